package app.download

import app.mods.data.DownloadException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.UnknownHostException
import kotlin.coroutines.CoroutineContext

class ModsApiHandler(
    private val modsApi: ModsApi,
    private val fallbackModsApi: ModsApi
) {

    /**
     * All fields are fixed, so every FetchException compares equal to every other.
     */
    class FetchException : Exception("no value fetched") {
        override val message: String = "no value fetched"
        val domain: String = ""
        val code: Int = -1

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FetchException) return false
            return message == other.message && domain == other.domain && code == other.code
        }

        override fun hashCode(): Int =
            (message.hashCode() * 31 + domain.hashCode()) * 31 + code

        override fun toString(): String =
            "domain: $domain, code: $code, message: $message"
    }

    // Main API retrofit instance is determined using enum type
    private var state = State.MAIN_API

    /**
     * Only HTTP 500, refused connections and DNS failures count; other HTTP codes never switch
     * APIs.
     */
    private fun isRetryable(throwable: Throwable): Boolean {
        return (throwable is HttpException && throwable.code() == 500
                || throwable is ConnectException
                || throwable is UnknownHostException)
    }


    /**
     * The exhaustive `when` turns a new State constant into a compile error here.
     */
    fun ensureValidState() {
        return when (state) {
            State.MAIN_API, State.FALLBACK_API -> Unit
        }
    }

    /**
     * Blocks should call this on every run so the retry reaches the fallback API.
     */
    fun currentApi(): ModsApi = when (state) {
        State.MAIN_API -> modsApi
        State.FALLBACK_API -> fallbackModsApi
    }

    fun checkState() {
        return when (state) {
            State.MAIN_API, State.FALLBACK_API -> Unit
        }
    }

    /** RemoteConfigRepo's name for checkState. */
    fun ensureValidStateChecked() = checkState()

    /**
     * On MAIN_API any failure gets one more attempt; once on FALLBACK_API there is a single
     * attempt. A second retryable failure returns DownloadException without calling `error`. Other
     * failures call `error`, then return FetchException. A cancelled caller gets its cancellation
     * back.
     */
    suspend fun <T> performAction(
        block: suspend () -> T,
        error: (Throwable) -> Unit = {},
        context: CoroutineContext = Dispatchers.IO
    ): Result<T> = withContext(context) {
        if (state == State.MAIN_API) {
            try {
                return@withContext Result.success(block())
            } catch (e: Exception) {
                // Passes the caller's cancellation on; a timeout inside the block stays a failure.
                ensureActive()
                // A connection-level failure switches to the other API before retrying
                if (isRetryable(e)) {
                    // Inside this branch this always selects FALLBACK_API; nothing in this class
                    // sets MAIN_API again.
                    state = if (state == State.MAIN_API) State.FALLBACK_API else State.MAIN_API
                }
                error(e)
            }
        }
        try {
            return@withContext Result.success(block())
        } catch (e: Exception) {
            ensureActive()
            if (isRetryable(e)) {
                return@withContext Result.failure(DownloadException())
            } else {
                error(e)
                Result.failure(FetchException())
            }
        }
    }

    private enum class State {
        MAIN_API, FALLBACK_API
    }
}
