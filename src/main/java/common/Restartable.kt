/*
 * Callers rerun start-up through restart without knowing the model's type.
 */
package common

/** A model whose start-up work can be run again. */
interface Restartable {
    fun restart()
}
