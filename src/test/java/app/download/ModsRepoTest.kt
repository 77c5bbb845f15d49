/*
 * Robolectric tests of the mods data layer. They page through the Hilt-built repository and paging
 * source against the local API server, save a download body to a file and parse version tags.
 */
package app.download

import androidx.paging.PagingSource
import app.presentation.hilt.BaseApplication
import app.presentation.hilt.SingletonComponentImpl
import app.state.AppEntryPoint
import com.fensalio.furniture.data.ResponseCategory
import com.fensalio.furniture.data.ResponseTag
import com.fensalio.furniture.data.ResponseType
import com.fensalio.furniture.data.ResponseVersion
import com.fensalio.furniture.mods.AppTestSupport
import app.mods.data.DownloadFile
import app.mods.data.DownloadState
import app.mods.data.Mod
import dagger.hilt.EntryPoints
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.asResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class ModsRepoTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun componentRepoGetsFirstPageOfOneVersionWithTotal() = runBlocking<Unit> {
        // Reading server starts it once and sets mods.server before the repository is built.
        AppTestSupport.server
        val repo = ((app as BaseApplication).generatedComponent() as SingletonComponentImpl).modsRepo.get()
        val page = repo.loadMods(1, 10, listOf("1.20")).getOrThrow()
        // total counts every 1.20 mod, here six, all fitting on the first page of ten.
        assertEquals(6, page.total)
        assertEquals(listOf("m1", "m2", "m6", "m7", "m10", "m11"), page.mods.map { it.id })
    }

    @Test
    fun pagingAsksForNextPageUntilTheLast() = runBlocking<Unit> {
        AppTestSupport.server
        val source = EntryPoints.get(app, AppEntryPoint::class.java).modsPagingSource
        val first = source.load(PagingSource.LoadParams.Refresh(null, 10, false)) as PagingSource.LoadResult.Page<Int, Mod>
        // A full first page of ten points at page 2.
        assertEquals(10 to 2, first.data.size to first.nextKey)
        val last = source.load(PagingSource.LoadParams.Append(2, 10, false)) as PagingSource.LoadResult.Page<Int, Mod>
        assertEquals(4, last.data.size)
        // Page 2 holds the remaining four of 14 mods and has no next key.
        assertNull(last.nextKey)
    }

    @Test
    fun downloadOfUnknownLengthReportsNoPercentageThenFinishes() = runBlocking<Unit> {
        // Content length -1 means the size is unknown, so no percentage can be computed.
        val body = Buffer().write(ByteArray(20_000)).asResponseBody(null, -1)
        val states = flow { saveFileToDownloads(body, DownloadFile("f1", "house.mcaddon", "", "", ""), app) }.toList()
        // Every state but the last is Progress, and there is exactly one of them, at 0.
        assertEquals(listOf(0), states.dropLast(1).map { (it as DownloadState.Progress).progress })
        assertEquals(20_000L, File((states.last() as DownloadState.Finished).filePath).length())
    }

    @Test
    fun versionsAreSplitDistinctAndSortedDescending() = runBlocking<Unit> {
        // Tags are comma-separated lists: the trailing empty entry is dropped and the repeated
        // 1.19 is kept once.
        val tags = listOf(ResponseTag("1.20, 1.19"), ResponseTag("1.19, "), ResponseTag("1.9"))
        val response = ResponseVersion(listOf(ResponseType(listOf(ResponseCategory(tags)))))
        val api = Proxy.newProxyInstance(ModsApi::class.java.classLoader, arrayOf(ModsApi::class.java)) { _, m, _ ->
            if (m.name == "getVersion") response else null
        } as ModsApi
        // The expected order is descending string order: 1.9 before 1.20 before 1.19, since 9
        // beats 2 at the third character, and 20 beats 19.
        assertEquals(listOf("1.9", "1.20", "1.19"), ModsRepo(ModsApiHandler(api, api), app).fetchVersions().getOrThrow())
    }
}
