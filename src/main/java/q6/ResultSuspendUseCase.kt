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
}
