/*
 * Pages mods for Paging 3. Each load reads the remote config for the page size and the stored
 * versions, asks ModsRepo for that page, and turns a failed result into LoadResult.Error. Keys are
 * 1-based page numbers, and a refresh restarts near the anchored item's page.
 */
package app.download

import app.mods.data.Mod
import androidx.paging.PagingSource
import androidx.paging.PagingState
import config.PrefsStore
import config.RemoteConfigRepo

class ModsPagingSource(
    private val modsRepo: ModsRepo,
    private val prefs: PrefsStore,
    private val remoteConfigRepo: RemoteConfigRepo
) : PagingSource<Int, Mod>() {

    override fun getRefreshKey(state: PagingState<Int, Mod>): Int? {
        val pos = state.anchorPosition ?: return null
        val page = state.closestPageToPosition(pos)
        // The page before the anchor's page plus one, or the next page minus one, gives the anchor
        // page's own number; the result is null when no page is loaded there.
        return page?.prevKey?.plus(1)
            ?: state.closestPageToPosition(pos)?.nextKey?.minus(1)
    }



    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Mod> {
        val remoteConfig = remoteConfigRepo.getConfig()
        val pageNumber = params.key ?: 1
        val prevKey = if (pageNumber == 1) null else pageNumber - 1
        val res = modsRepo.loadMods(
            page = pageNumber,
            pageSize = remoteConfig.offset,
            versions = prefs.getVersions()
        )
        res.exceptionOrNull()?.let { throwable ->
            return LoadResult.Error(throwable)
        }
        val pageOffset = remoteConfig.offset * pageNumber
        val data = res.getOrThrow()
        // With offset 20 on page 3, pageOffset is 60: `data.total` 60 requests page 4, 59 ends
        // paging.
        val nextKey = if (data.total >= pageOffset) pageNumber.plus(1) else null


        return LoadResult.Page(
            prevKey = prevKey,
            data = data.mods,
            nextKey = nextKey,
        )
    }


}
