/*
 * Exposes the container of the current request as an untyped, nullable value.
 */
package belvaza.request

/** Holds the target of the current skeleton request. */
interface RequestManager {
    val targetContainer: Any?
}
