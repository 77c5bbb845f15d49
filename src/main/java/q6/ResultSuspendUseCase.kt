package q6

abstract class ResultSuspendUseCase<Type, Params>(
    val useCaseLogger: UseCaseLogger
) {

    // Runs the block, logging any failure under the use case's class name and wrapping it in a Result.
    suspend fun <T, P> runCatching(
        params: T,
        block: suspend (T) -> P
    ): Result<P> {
        return try {
            Result.success(block(params))
        } catch (e: Throwable) {
            // The log tag is the runtime subclass's simple name, not ResultSuspendUseCase.
            useCaseLogger.log(this::class.java.simpleName, e)
            Result.failure(e)
        }
    }

    // Each use case overrides one of the two entry points; the other forwards to it.
    open suspend operator fun invoke(params: Params): Result<Type> = execute(params)

    open suspend fun execute(params: Params): Result<Type> = invoke(params)

    protected suspend fun <R> safeCall(block: suspend () -> R): Result<R> = runCatching(Unit) { block() }
}
