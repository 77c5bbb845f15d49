/*
 * Loads a banner through one of two ad views, chosen by remote config flags, and shows only the
 * view matching modeFlow. Both ad listeners receive this handler, and visibility tracks modeFlow
 * only while scope is active.
 */
package app.ads

import android.view.View
import com.applovin.mediation.ads.MaxAdView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import config.RemoteConfigRepo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class BannerAdHandler(
    val remoteConfigRepo: RemoteConfigRepo,
    scope: CoroutineScope,
    val adView: AdView,
    val maxAdView: MaxAdView
) {

    @JvmField
    val modeFlow: MutableStateFlow<BannerType?> = MutableStateFlow(null)

    init {
        // A null mode hides both views, so at most one view is ever visible.
        modeFlow.onEach { mode ->
            adView.visibility = if (mode == BannerType.BANNER) View.VISIBLE else View.GONE
            maxAdView.visibility = if (mode == BannerType.MAX) View.VISIBLE else View.GONE
        }.launchIn(scope)
    }

    suspend fun loadAd() = runCatching {
        val config = remoteConfigRepo.getConfig()
        // admob_ad wins when both flags are set; with neither set, nothing loads.
        if (config.admob_ad) {
            adView.adListener = BannerAdListener(this)
            val adRequest = AdRequest.Builder().build()
            adView.loadAd(adRequest)
        } else if (config.yandex_ad) {
            loadMaxBanner()
        }
    }.onFailure {
        Timber.tag("Banner")
        Timber.e(it)
    }

    fun loadMaxBanner() {
        maxAdView.setExtraParameter("adaptive_banner", "true")
        maxAdView.setListener(MaxBannerAdListener(this))
        maxAdView.loadAd()
    }

    enum class BannerType { BANNER, MAX }
}
