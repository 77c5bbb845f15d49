/*
 * Unit tests for ModsApiHandler's failover between a main and a fallback ModsApi. The action
 * passed to performAction decides what fails. The tests then check which api currentApi reports,
 * the Result returned and how many times the error callback ran.
 */
package app.download

import app.mods.data.DownloadException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.lang.reflect.Proxy
import java.net.ConnectException

class ModsApiHandlerTest {
    private val main = api()
    private val fallback = api()
    private val handler = ModsApiHandler(main, fallback)

    /**
     * A dynamic proxy whose every method returns null; the tests only compare the two instances by
     * identity.
     */
    private fun api() = Proxy.newProxyInstance(ModsApi::class.java.classLoader, arrayOf(ModsApi::class.java)) { _, _, _ -> null } as ModsApi

    @Test
    fun connectionFailureSwitchesToFallbackForGood() = runBlocking<Unit> {
        val used = mutableListOf<String>()
        fun current() = if (handler.currentApi() === main) "main" else "fallback"
        val result = handler.performAction({
            used += current()
            // Only the first attempt throws, so the retry runs on the fallback and yields ok.
            if (used.size == 1) throw ConnectException("refused")
            "ok"
        })
        assertEquals("ok", result.getOrThrow())
        assertEquals(listOf("main", "fallback"), used)
        // A later action still starts on the fallback, so the switch is permanent.
        handler.performAction({ used += current() })
        assertEquals("fallback", used.last())
    }

    @Test
    fun retryableFailureTwiceGivesDownloadException() = runBlocking<Unit> {
        val errors = mutableListOf<Throwable>()
        val result = handler.performAction({ throw ConnectException("refused") }, { errors += it })
        assertTrue(result.exceptionOrNull() is DownloadException)
        assertEquals(1, errors.size)
    }

    @Test
    fun otherFailureGivesFetchExceptionAndStaysOnMain() = runBlocking<Unit> {
        val errors = mutableListOf<Throwable>()
        val result = handler.performAction({ throw IllegalStateException("bad") }, { errors += it })
        assertTrue(result.exceptionOrNull() is ModsApiHandler.FetchException)
        assertEquals(2, errors.size)
        assertTrue(handler.currentApi() === main)
    }
}
