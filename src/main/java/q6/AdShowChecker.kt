/*
 * The unchecked cast lets the block see the subclass type S; failures are logged under the runtime
 * subclass's simple name.
 */
package q6

/**
 * Runs a check with the use case as receiver; a thrown error is logged and comes back as a failed
 * Result.
 */
abstract class AdShowChecker<T>(val useCaseLogger: UseCaseLogger) {

    @Suppress("UNCHECKED_CAST")
    suspend operator fun <S : AdShowChecker<T>> invoke(block: S.() -> T): Result<T> =
        (this as S).runCatching(block).onFailure { useCaseLogger.log(this::class.java.simpleName, it) }
}
