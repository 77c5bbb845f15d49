/*
 * One sink for caught errors; implementations decide where they go.
 */
package q6

/**
 * Receives the failures that the use cases catch, under the use case's class name.
 */
interface UseCaseLogger {
    fun log(tag: String, e: Throwable)
}
