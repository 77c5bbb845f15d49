/*
 * Has a single method and no state of its own, so each implementer decides what disposal frees.
 */
package belvaza.memory

/** Releases what a request holds on its view target. */
interface ViewTargetDisposable {
    fun dispose()
}
