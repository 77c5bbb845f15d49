/*
 * Loads remote configuration in two requests: it first asks the server for a file link, then
 * downloads the JSON at the returned href, prefixed with the "mods.server" system property or its
 * default base URL. getConfig serializes callers with a mutex, so only one fetch runs at a time
 * and later callers get the cached copy. If the fetch fails, getConfig returns
 * RemoteConfigDefaults.defaults instead. getLink resolves any file name the same way and returns
 * an empty string on failure. getOtherApps chains getConfig and getLink to load the app list and
 * returns an empty list on failure.
 */
package config

import app.download.ModsApi
import app.download.ModsApiHandler
import com.fensalio.furniture.mods.domain.OtherApp
import com.fensalio.furniture.mods.domain.RemoteConfigJson
import com.yandex.metrica.YandexMetrica
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withTimeout
import timber.log.Timber

class RemoteConfigRepo(private val api: ModsApiHandler) {
    private val lock = Mutex()
    var cachedConfig: RemoteConfigJson? = null
        private set

    private suspend fun fetchRemoteConfig(caller: String): RemoteConfigJson {
        val startMillis = System.currentTimeMillis()
        val linkApi = api.currentApi()
        api.ensureValidStateChecked()
        val linkUrl =  System.getProperty("mods.server", "https://config-host.example/") + "api/app/mobile/filelink?idApp=APP_ID_PLACEHOLDER&filename=config130.json"


        val response =  linkApi.fetchRemoteConfig(linkUrl)

        // The API handle is read again for the second request rather than reusing linkApi.
        val configApi: ModsApi = api.currentApi()
        api.ensureValidState()
        val config =configApi.fetchRemoteConfigJson(System.getProperty("mods.server", "https://config-host.example/") + response.href)

        // The cache is only set after both requests succeed; a failure throws before this line, so
        // the cache stays null and the next getConfig retries.
        cachedConfig = config
        val endMillis = System.currentTimeMillis()
        val params = HashMap<String, Any>()
        // Integer division keeps whole seconds only, so 2500 ms is reported as 2.
        params["time"] = ((endMillis - startMillis) / 1000).toInt()
        YandexMetrica.reportEvent("Fetch remote config", params)
        Timber.tag("FETCH")
        Timber.i("$caller cache.toString = $cachedConfig")
        return config
    }

    suspend fun getConfig(): RemoteConfigJson {
        // The lock is held for the whole fetch, up to the 10-second timeout, so callers waiting on
        // it then take the cached branch.
        lock.lock()
        try {
        val cached = cachedConfig
        if (cached == null) {
            val result: Result<RemoteConfigJson> = api.performAction({
                withTimeout(10_000L) {
                    fetchRemoteConfig("getConfig")
                }
            }, { throwable: Throwable ->
                Timber.tag("RemoteConfigRepo")
                Timber.e(throwable)
            })
            // Falls back to the bundled defaults when fetching fails
            return result.getOrDefault(RemoteConfigDefaults.defaults)
        } else {
            Timber.tag("FETCH")
            Timber.i("getConfig return cache.toString = %s", cachedConfig.toString())
            return cached
        }
        }finally {
            // The null owner matches the owner-less lock() call above.
            lock.unlock(null)
        }
    }

    suspend fun getLink(fileName: String): String {
        val result: Result<String> = api.performAction({
            val currentApi = api.currentApi()
            api.ensureValidStateChecked()
            val response =  currentApi.fetchHref(System.getProperty("mods.server", "https://config-host.example/") + "api/app/mobile/filelink?idApp=APP_ID_PLACEHOLDER&filename=" + fileName)
            api.ensureValidState()
            System.getProperty("mods.server", "https://config-host.example/") + response.href
        })
        return result.getOrNull() ?: ""
    }

    suspend fun getOtherApps(): List<OtherApp> {
        val result: Result<List<OtherApp>> = api.performAction({
            val currentApi = api.currentApi()
            val config = getConfig()
            // The config's app_links value is the file name whose link holds the app list.
            currentApi.fetchOtherApps(getLink(config.app_links)).links
        })
        return result.getOrNull() ?: emptyList()
    }
}
