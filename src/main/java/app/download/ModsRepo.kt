/*
 * ModsRepo serves mod listings, single mods, game versions and file downloads through
 * modsApiHandler, and each public call returns a Result built by performAction. Server records
 * become Mod values through toMod, which fills in missing fields and puts the "mods.server" base
 * address in front of relative paths. loadMods fills a concurrent cache keyed by mod id, and
 * getMod reads that cache before it calls the network. The version list is kept after the first
 * successful fetch, and loadRelatedMods builds on loadMods.
 */
package app.download

import android.content.Context
import app.mods.data.DownloadFile
import app.mods.data.DownloadState
import app.mods.data.Mod
import app.mods.data.ModsPage
import com.fensalio.furniture.mods.data.mods.ResponseMod
import com.yandex.metrica.YandexMetrica
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import java.util.concurrent.ConcurrentHashMap

class ModsRepo (
    private val modsApiHandler: ModsApiHandler,
    val context: Context
) {
    /**
     * A concurrent map is used because blocks run on the Default and IO dispatchers. Only loadMods
     * writes to it, so a mod that getMod fetches directly is fetched again on every call.
     */
    private val modCache: MutableMap<String, Mod> = ConcurrentHashMap()
    private var totalCount = 0
    private var cacheCleared = false
    private var cachedVersions: List<String>? = null

    /**
     * Null strings become empty strings. The type maps to a number: addons is 1, maps is 2,
     * textures is 3 and anything else is 0. A version of "1.20, 1.19" splits into two entries.
     * ensureValidState is checked before each URL is built.
     */
    private fun ResponseMod.toMod(): Mod {
            return Mod(
                id ?: "",
                name ?: "",
                description ?: "",
                shortDesc ?: "",
                run {
                    modsApiHandler.ensureValidState()
                    "${System.getProperty("mods.server", "https://mods-host.example/")}${poster?.path ?: ""}"
                },
                files?.map { file ->
                    modsApiHandler.ensureValidState()
                    DownloadFile(
                        file.id ?: "",
                        file.name ?: "",
                        file.description ?: "",
                        file.size ?: "",
                        "${System.getProperty("mods.server", "https://mods-host.example/")}${file.path ?: ""}"
                    )
                } ?: listOf(),
                screens.map { modsApiHandler.ensureValidState(); "${System.getProperty("mods.server", "https://mods-host.example/")}${it.path}" },
                recipes.map { modsApiHandler.ensureValidState(); "${System.getProperty("mods.server", "https://mods-host.example/")}${it.path}" },
                instructions ?: "",
                when (type ?: "") {
                    "addons" -> 1
                    "maps" -> 2
                    "textures" -> 3
                    else -> 0
                },
                version?.split(", ") ?: emptyList()
            )
    }


    /**
     * The body request runs inside performAction, so a failed request gives a failed Result. The
     * flow runs saveFileToDownloads on IO only when it is collected, and distinctUntilChanged
     * drops a state that repeats the one before it.
     */
    suspend fun downloadFile(file: DownloadFile): Result<Flow<DownloadState>> {
        return modsApiHandler.performAction(context = Dispatchers.Default, block = {
            val body = modsApiHandler.currentApi().downloadBody(file.url)
            flow<DownloadState> {
                saveFileToDownloads(body, file, context)
            }.flowOn(Dispatchers.IO).distinctUntilChanged()
        })
    }

    /**
     * A cache hit returns without a request, and a miss does not add the mod to the cache.
     */
    suspend fun getMod(id: String): Result<Mod> {
        return modsApiHandler.performAction(context = Dispatchers.IO, block = {
            modCache[id] ?: modsApiHandler.currentApi().getMod(modId = id).toMod()
        })
    }

    suspend fun loadMods(page: Int, pageSize: Int, versions: Collection<String>): Result<ModsPage> {
        return modsApiHandler.performAction(context = Dispatchers.Default, block = {
            if (!cacheCleared && modCache.isNotEmpty() && totalCount > 0) {
                cacheCleared = true
                // Builds a snapshot of the cached mods that is not used further
                modCache.values.toList()
            }

            val params = buildList {
                add("idApp" to "YOUR_APP_ID")
                add("page" to page.toString())
                add("offset" to pageSize.toString())
                add("sortBy" to "weight")
                add("sortBy" to "createdAt")
                versions.forEach { version ->
                    add("versions" to version)
                }
            }.map { "${it.first}=${it.second}" }
            modsApiHandler.ensureValidState()
            val url = System.getProperty("mods.server", "https://mods-host.example/") + "api/appmod/mobile?" + params.joinToString("&")


            val response = withContext(Dispatchers.IO) {
                modsApiHandler.currentApi().fetchGeneral(url)
            }

            val modsList = response.data.map {
                it.toMod()
            }

            for (mod in modsList) {
                // A later page overwrites entries that have the same id, and a null total is
                // stored as 0.
                modCache[mod.id] = mod
            }
            totalCount = response.total ?: 0

            return@performAction ModsPage(
                modsList,
                response.total ?: 0
            )
        }, error = {
            val map = mutableMapOf<String, Any>()
            map["Exception"] = it.message.toString()
            YandexMetrica.reportEvent("ModsRepo-ModPage", map)
            map["FuncName"] = "ModsRepo.load"
            map["Exception"] = it.message.toString()
            YandexMetrica.reportEvent("ServerException", map)
        }
        )
    }

    suspend fun loadRelatedMods(
        page: Int,
        offset: Int,
        versions: List<String>
    ): Result<ModsPage> {
        // If the requested page fails or is empty, page 1 is loaded instead. For example, page 5
        // with no mods falls back to page 1. getOrThrow rethrows a failure, and runCatching turns
        // it back into a Result.
        return runCatching {
            withContext(Dispatchers.IO) {
                val firstPage = loadMods(page = page, pageSize = offset, versions = versions)
                if (firstPage.getOrNull()?.mods.isNullOrEmpty()) {
                    loadMods(page = 1, pageSize = offset, versions = versions)
                } else {
                    firstPage
                }.getOrThrow()
            }
        }
    }

    /**
     * Only a successful fetch is stored. The sort compares strings, so "1.9" comes before "1.20".
     */
    suspend fun fetchVersions(): Result<List<String>> {
        return modsApiHandler.performAction(context = Dispatchers.IO, block = {
            cachedVersions ?: modsApiHandler
                .currentApi()
                .getVersion(idApp = "YOUR_APP_ID")
                .mapVersions()
                .sortedDescending()
                .also { versions -> cachedVersions = versions }
        })
    }


}
