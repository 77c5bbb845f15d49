/*
 * Caches loaded app open ads in two maps keyed by unit id and turns the ad SDKs' callbacks into
 * suspending load and show calls. Remote config picks the network at each load; show prefers a
 * cached AdMob ad and otherwise needs a ready AppLovin ad. Each suspension is ended by a callback
 * or by failNoActivity, and an ad leaves its map once it is closed or fails to show.
 */
package app.appopen

import ads.error.DomainException
import ads.max.maxAdListener
import com.applovin.mediation.ads.MaxAppOpenAd
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd
import config.RemoteConfigRepo
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber
import utils.ActivityProvider

/**
 * Keeps at most one app open ad per unit id for each network. AdMob is loaded first; its load
 * callback (AdLoadCallback) falls back to the AppLovin unit, whose handlers resume the caller.
 */
class AppOpenAdCache(
    private val remoteConfigRepo: RemoteConfigRepo
) : AppOpenAdController {

    /**
     * Nothing in this class adds entries here; removeAdMobAd takes them out after the ad is closed
     * or fails to show.
     */
    @JvmField val adMobAds = mutableMapOf<String, AppOpenAd>()
    @JvmField val maxAds = mutableMapOf<String, MaxAppOpenAd>()

    /**
     * Config is read before suspending, so the network choice is fixed for this call. admob_ad
     * wins when both flags are set; with neither, the call returns at once without loading.
     */
    override suspend fun loadAd(unitIds: AppOpenAdController.AppOpenUnitIds) {
        val config = remoteConfigRepo.getConfig()
        suspendCancellableCoroutine<Unit> { continuation ->
            when {
                config.admob_ad -> {
                    if (adMobAds[unitIds.adMobUnitId] != null) {
                        continuation.resume(Unit)
                    } else {
                        // The AdMob load uses the application context of the current activity;
                        // with no activity, failNoActivity ends the call with code -2.
                        val context = ActivityProvider.currentActivity()?.applicationContext
                            ?: return@suspendCancellableCoroutine failNoActivity(continuation)
                        // No resume happens here: the continuation and both ids go to
                        // AdLoadCallback, so the caller stays suspended until that callback acts.
                        AppOpenAd.load(context, unitIds.adMobUnitId, AdRequest.Builder().build(), AdLoadCallback(this, continuation, unitIds))
                    }
                }
                config.yandex_ad -> loadMaxAd(continuation, unitIds.applovinUnitId)
                else -> continuation.resume(Unit)
            }
        }
    }

    /**
     * Takes the caller's continuation instead of suspending itself, so it can run from a callback
     * as well as from loadAd. The isActive checks skip resuming a continuation that already
     * finished or was cancelled.
     */
    fun loadMaxAd(continuation: CancellableContinuation<Unit>, adUnitId: String) {
        if (maxAds[adUnitId] != null) {
            if (continuation.isActive) continuation.resume(Unit)
            return
        }
        val activity = ActivityProvider.currentActivity() ?: return failNoActivity(continuation)
        // Holds the ad for the load handler; set once loading has started.
        val adRef = Ref.ObjectRef<MaxAppOpenAd>()
        val appOpenAd = MaxAppOpenAd(adUnitId, activity)
        // The listener is set before loadAd, so the load callbacks have a receiver when loading
        // starts.
        appOpenAd.setListener(
            maxAdListener(
                adLoadedCallback = { AdLoadedHandler(adRef, continuation, this, adUnitId).invoke(it) },
                adLoadFailedCallback = { unitId, error -> AdLoadFailedHandler(this, adUnitId, continuation).invoke(unitId, error) }
            )
        )
        appOpenAd.loadAd()
        adRef.element = appOpenAd
    }

    /**
     * An AdMob ad cached for the unit comes first; otherwise the AppLovin ad must be ready. Suspends
     * until the ad is closed or fails to show.
     */
    override suspend fun showAd(unitIds: AppOpenAdController.AppOpenUnitIds) {
        suspendCancellableCoroutine<Unit> { continuation ->
            val adMobAd = adMobAds[unitIds.adMobUnitId]
            if (adMobAd != null) {
                val activity = ActivityProvider.currentActivity()
                    ?: return@suspendCancellableCoroutine failNoActivity(continuation)
                // The callback is replaced on every show, and both outcomes drop the ad from the
                // cache before resuming, so a later show does not pick the same ad.
                adMobAd.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        removeAdMobAd(unitIds.adMobUnitId)
                        if (continuation.isActive) continuation.resume(Unit)
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        removeAdMobAd(unitIds.adMobUnitId)
                        // Show failures surface as DomainException with code -4, carrying the
                        // AdMob message and domain.
                        if (continuation.isActive) continuation.resumeWithException(DomainException(adError.message, adError.domain, -4))
                    }
                }
                adMobAd.show(activity)
            } else {
                val key = unitIds.applovinUnitId
                val maxAd = maxAds[key]
                if (maxAd != null && maxAd.isReady) {
                    // Only the hidden and display-failed handlers get the key and continuation, so
                    // only they can end this call.
                    maxAd.setListener(
                        maxAdListener(
                            adDisplayedCallback = { AdDisplayedHandler.instance.invoke(it) },
                            adHiddenCallback = { AdHiddenHandler(this, key, continuation).invoke(it) },
                            adClickedCallback = { AdClickedHandler.instance.invoke(it) },
                            adDisplayFailedCallback = { ad, error -> AdDisplayFailedHandler(this, key, continuation).invoke(ad, error) }
                        )
                    )
                    maxAd.showAd()
                } else {
                    continuation.resumeWithException(DomainException("The ad is not loaded", "", -1))
                }
            }
        }
    }

    /**
     * True when either map holds any ad, whatever its unit id, so it cannot tell whether a given
     * unit is loaded.
     */
    override fun isLoaded(): Boolean = adMobAds.isNotEmpty() || maxAds.isNotEmpty()

    fun removeAd(key: String) {
        maxAds[key]?.setListener(null)
        maxAds.remove(key)
    }

    private fun removeAdMobAd(key: String) {
        adMobAds[key]?.fullScreenContentCallback = null
        adMobAds.remove(key)
    }

    /**
     * Shared by load and show: logs a code -2 error and resumes with it only if the caller is
     * still waiting.
     */
    private fun failNoActivity(continuation: CancellableContinuation<Unit>) {
        val e = DomainException("ad cannot be loaded when there is no active activity", "", -2)
        Timber.tag("AppOpenAdModImpl").e(e)
        if (continuation.isActive) continuation.resumeWithException(e)
    }
}
