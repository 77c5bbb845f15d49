package config

import app.download.ModsApi
import app.download.ModsApiHandler
import com.fensalio.furniture.mods.domain.OtherApp
import com.fensalio.furniture.mods.domain.RemoteConfigJson
import com.yandex.metrica.YandexMetrica
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withTimeout
import timber.log.Timber

/**
 * Keeps the first successfully fetched config for the object's lifetime; a failed fetch leaves the
 * cache empty, so the next call retries.
 */
class RemoteConfigRepo(private val api: ModsApiHandler) {
    private val lock = Mutex()
    var cachedConfig: RemoteConfigJson? = null
        private set

    /**
     * Two requests: the first returns an href, and the JSON is then read from the host plus that
     * href.
     */
    private suspend fun fetchRemoteConfig(str: String): RemoteConfigJson {
        val currentTimeMillis = System.currentTimeMillis()
        val currentApi = api.currentApi()
        api.ensureValidStateChecked()
        val fetchRemoteConfig =  System.getProperty("mods.server", "https://config-host.example/") + "api/app/mobile/filelink?idApp=APP_ID_PLACEHOLDER&filename=config130.json"


        val response =  currentApi.fetchRemoteConfig(fetchRemoteConfig)

        val currentApi2: ModsApi = api.currentApi()
        api.ensureValidState()
        val fetchRemoteConfigJson =currentApi2.fetchRemoteConfigJson(System.getProperty("mods.server", "https://config-host.example/") + response.href)

        cachedConfig = fetchRemoteConfigJson
        val currentTimeMillis2 = System.currentTimeMillis()
        val hashMap = HashMap<String, Any>()
        // Elapsed time in whole seconds, truncated: 2500 ms reports 2.
        hashMap["time"] = ((currentTimeMillis2 - currentTimeMillis) / 1000).toInt()
        YandexMetrica.reportEvent("Fetch remote config", hashMap)
        Timber.tag("FETCH")
        Timber.i("$str cache.toString = $cachedConfig")
        return fetchRemoteConfigJson
    }

    suspend fun getConfig(): RemoteConfigJson {
        // Held across the network fetch so concurrent callers wait and then read the cache instead
        // of fetching again.
        lock.lock()
        try {
        val cached = cachedConfig
        if (cached == null) {
            val performAction: Result<RemoteConfigJson> = api.performAction({
                withTimeout(10_000L) {
                    fetchRemoteConfig("getConfig")
                }
            }, { th: Throwable ->
                Timber.tag("RemoteConfigRepo")
                Timber.e(th)
            })
            // Falls back to the bundled defaults when fetching fails
            return performAction.getOrDefault(RemoteConfigDefaults.defaults)
        } else {
            Timber.tag("FETCH")
            Timber.i("getConfig return cache.toString = %s", cachedConfig.toString())
            return cached
        }
        }finally {
            // Released in finally so a thrown fetch never leaves the lock held.
            lock.unlock(null)
        }
    }

    suspend fun getLink(fetchRemoteLinks: String): String {
        val performAction: Result<String> = api.performAction({
            val currentApi = api.currentApi()
            api.ensureValidStateChecked()
            val response =  currentApi.fetchHref(System.getProperty("mods.server", "https://config-host.example/") + "api/app/mobile/filelink?idApp=APP_ID_PLACEHOLDER&filename=" + fetchRemoteLinks)
            api.ensureValidState()
            System.getProperty("mods.server", "https://config-host.example/") + response.href
        })
        // Any failure yields an empty string rather than an exception.
        return performAction.getOrNull() ?: ""
    }

    suspend fun getOtherApps(): List<OtherApp> {
        val performAction: Result<List<OtherApp>> = api.performAction({
            val currentApi = api.currentApi()
            val config = getConfig()
            currentApi.fetchOtherApps(getLink(config.app_links)).links
        })
        // Any failure, including a failed link lookup, yields an empty list.
        return performAction.getOrNull() ?: emptyList()
    }
}
