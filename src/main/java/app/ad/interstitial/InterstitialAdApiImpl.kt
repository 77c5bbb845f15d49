/*
 * Loads and shows interstitial ads through two SDKs, Google Mobile Ads (AdMob) and AppLovin MAX,
 * caching each loaded ad in a map keyed by its unit id. load picks the provider from the remote
 * config and fills one of the maps; show prefers a cached AdMob ad, falls back to a ready MAX ad,
 * and otherwise fails. Both suspend functions wrap SDK callbacks in suspendCancellableCoroutine,
 * and every resume is guarded by isActive so a late or repeated callback does nothing. An ad is
 * removed from its map after it is dismissed or fails to show, so each show must be preceded by a
 * new load for that unit.
 */
package app.ad.interstitial

import utils.ActivityProvider
import ads.error.DomainException
import ads.max.maxAdListener
import android.app.Activity
import app.ad.interstitial.InterstitialAdController.UnitIds
import com.applovin.mediation.ads.MaxInterstitialAd
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.fensalio.furniture.mods.domain.RemoteConfigJson
import config.RemoteConfigRepo
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber

class InterstitialAdApiImpl(
    private val remoteConfigRepo: RemoteConfigRepo,
) : InterstitialAdController {

    /**
     * One flag shared by all AdMob unit ids. While it is true, a load for an uncached unit returns
     * without sending a request. It is set just before InterstitialAd.load and reset in either
     * load callback.
     */
    @JvmField var isLoading = false

    /**
     * Keyed by admobUnitId. An entry means a loaded AdMob ad that has not yet been dismissed or
     * failed to show; clearInterstitial removes it.
     */
    @JvmField val interstitialAds: MutableMap<String, InterstitialAd?> = mutableMapOf()
    /**
     * Keyed by applovinUnitId and filled only by the load-success callback in loadMaxInterstitial.
     */
    @JvmField val maxInterstitialAds: MutableMap<String, MaxInterstitialAd?> = mutableMapOf()

    /**
     * Set to SHOWN when an ad appears and to EMPTY on hide, dismissal, show failure or AdMob load
     * failure. getState exposes only the read-only view on the next line.
     */
    @JvmField val adStateMutable = MutableStateFlow(AdState.EMPTY)
    private val adState = adStateMutable.asStateFlow()

    /**
     * The MAX ad is consulted only when there is no AdMob entry for admobUnitId. For MAX the call
     * resumes when the ad is hidden or fails to display. For AdMob it resumes as soon as the ad is
     * shown, so the caller continues while the ad is still on screen.
     */
    override suspend fun show(unitIds: UnitIds) {
        suspendCancellableCoroutine<Unit> { continuation ->
            val interstitialAd = interstitialAds[unitIds.admobUnitId]
            if (interstitialAd == null) {
                val unitId = unitIds.applovinUnitId
                val maxInterstitialAd = maxInterstitialAds[unitId]
                // The MAX ad must be both cached and isReady; otherwise control falls to the
                // not-loaded error branch.
                if (maxInterstitialAd != null && maxInterstitialAd.isReady) {
                    // Replaces the listener installed during loading, so from here on only these
                    // display callbacks fire for this ad object.
                    maxInterstitialAd.setListener(
                        maxAdListener(
                            adDisplayedCallback = {
                                adStateMutable.value = AdState.SHOWN
                            },
                            adHiddenCallback = {
                                adStateMutable.value = AdState.EMPTY
                                clearMaxInterstitial(unitId)
                                if (continuation.isActive) {
                                    continuation.resume(Unit)
                                }
                            },
                            adClickedCallback = {},
                            adDisplayFailedCallback = { _, _ ->
                                adStateMutable.value = AdState.EMPTY
                                clearMaxInterstitial(unitId)
                                if (continuation.isActive) {
                                    continuation.resume(Unit)
                                }
                            }
                        )
                    )
                    maxInterstitialAd.showAd()
                } else {
                    // Reached when neither provider has a usable ad for the given unit ids; the
                    // caller receives this exception.
                    val exception = DomainException("The ad is not loaded", "", -1)
                    Timber.tag("InterstitialAd")
                    Timber.e(exception)
                    if (continuation.isActive) {
                        continuation.resumeWithException(exception)
                    }
                }
            } else {
                // Showing an AdMob ad needs an Activity, unlike loading, which only uses the
                // application context.
                val activity: Activity? = ActivityProvider.currentActivity()
                if (activity == null) {
                    failNoActivity(continuation)
                } else {
                    // The callback is attached on each show and detached again in
                    // clearInterstitial.
                    interstitialAd.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            adStateMutable.value = AdState.EMPTY
                            if (continuation.isActive) {
                                continuation.resume(Unit)
                            }
                            clearInterstitial(unitIds.admobUnitId)
                            Timber.tag("InterstitialAd")
                            Timber.d("ad dismissed")
                        }

                        // A show failure still resumes the caller normally with Unit; the error is
                        // only logged, not thrown.
                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            adStateMutable.value = AdState.EMPTY
                            if (continuation.isActive) {
                                continuation.resume(Unit)
                            }
                            clearInterstitial(unitIds.admobUnitId)
                            val exception = DomainException(adError.message, adError.domain, -1)
                            Timber.tag("InterstitialAd")
                            Timber.e(exception)
                            if (continuation.isActive) {
                                continuation.resume(Unit)
                            }
                        }

                        // This is where the AdMob path of show returns to its caller; later
                        // dismissal finds the continuation already completed.
                        override fun onAdShowedFullScreenContent() {
                            Timber.tag("InterstitialAd")
                            Timber.d("ad showed")
                            adStateMutable.value = AdState.SHOWN
                            if (continuation.isActive) {
                                continuation.resume(Unit)
                            }
                            super.onAdShowedFullScreenContent()
                        }
                    }
                    interstitialAd.show(activity)
                }
            }
        }
    }

    /**
     * The config is read before suspending. admob_ad takes precedence over yandex_ad when both are
     * set. When neither is set, the call returns at once and nothing is loaded.
     */
    override suspend fun load(unitIds: UnitIds) {
        val config: RemoteConfigJson = remoteConfigRepo.getConfig()
        suspendCancellableCoroutine<Unit> { continuation ->
            when {
                config.admob_ad -> {
                    // A cached ad means no new request is made.
                    if (interstitialAds[unitIds.admobUnitId] != null) {
                        if (continuation.isActive) {
                            continuation.resume(Unit)
                        }
                    } else {
                        val activity: Activity? = ActivityProvider.currentActivity()
                        if (activity == null) {
                            failNoActivity(continuation)
                        } else if (isLoading) {
                            if (continuation.isActive) {
                                continuation.resume(Unit)
                            }
                        } else {
                            isLoading = true

                            val callback = object : InterstitialAdLoadCallback() {
                                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                                    Timber.tag("InterstitialAd")
                                    Timber.d("ad loaded")
                                    isLoading = false

                                    // Cached here so that show can find it under the same
                                    // admobUnitId.
                                    interstitialAds[unitIds.admobUnitId] = interstitialAd

                                    if (continuation.isActive) {
                                        continuation.resume(Unit)
                                    }

                                    super.onAdLoaded(interstitialAd)
                                }

                                override fun onAdFailedToLoad(adError: LoadAdError) {
                                    adStateMutable.value = AdState.EMPTY
                                    isLoading = false
                                    val exception = DomainException(adError.message, adError.domain, -1)

                                    Timber.tag("InterstitialAd")
                                    Timber.e(exception)

                                    if (continuation.isActive) {
                                        continuation.resumeWithException(exception)
                                    }

                                    super.onAdFailedToLoad(adError)
                                }
                            }

                            // A plain request with no targeting extras.
                            val adRequest = AdRequest.Builder().build()

                            // The activity is used only for its applicationContext here; its
                            // presence check above still makes load fail when no activity exists.
                            InterstitialAd.load(
                                activity.applicationContext,
                                unitIds.admobUnitId,
                                adRequest,
                                callback
                            )
                        }
                    }
                }

                config.yandex_ad -> {
                    // The continuation is handed over, and loadMaxInterstitial becomes responsible
                    // for resuming it.
                    loadMaxInterstitial(continuation, unitIds.applovinUnitId)
                }

                else -> {
                    continuation.resume(Unit)
                }
            }
        }
    }

    /**
     * The callback is nulled before removal so the discarded ad no longer holds a reference to a
     * finished continuation.
     */
    private fun clearInterstitial(unitId: String) {
        interstitialAds[unitId]?.fullScreenContentCallback = null
        interstitialAds.remove(unitId)
    }

    /**
     * Detaches the listener and drops the entry, so the next show for this unit needs a fresh
     * load.
     */
    fun clearMaxInterstitial(unitId: String) {
        maxInterstitialAds[unitId]?.setListener(null)
        maxInterstitialAds.remove(unitId)
    }

    /**
     * Follows the same pattern as the AdMob branch of load: return if cached, fail if there is no
     * activity, otherwise request an ad and resume from its callbacks.
     */
    fun loadMaxInterstitial(continuation: CancellableContinuation<Unit>, unitId: String) {
        if (maxInterstitialAds[unitId] != null) {
            if (continuation.isActive) {
                continuation.resume(Unit)
            }
        } else {
            val activity = ActivityProvider.currentActivity()
            if (activity == null) {
                failNoActivity(continuation)
            } else {
                // Assigned after loading starts; read by the load callback
                var interstitialAd: MaxInterstitialAd? = null

                // On success the ad is stored under unitId. On failure any entry for unitId is
                // cleared, and the continuation fails with the MAX error message and code.
                val listener = maxAdListener(
                    adLoadedCallback = {
                        maxInterstitialAds[unitId] = interstitialAd
                        if (continuation.isActive) {
                            continuation.resume(Unit)
                        }
                    },
                    adLoadFailedCallback = { _, maxError ->
                        clearMaxInterstitial(unitId)
                        val exception = DomainException(maxError.message, "", maxError.code)
                        Timber.tag("InterstitialAd")
                        Timber.e(exception)
                        if (continuation.isActive) {
                            continuation.resumeWithException(exception)
                        }
                    }
                )

                // Unlike the AdMob load, a MAX ad is created with the current activity itself.
                val newAd = MaxInterstitialAd(unitId, activity)

                newAd.setListener(listener)

                newAd.loadAd()

                interstitialAd = newAd
            }
        }
    }

    override fun getState(): StateFlow<AdState> {
        return adState
    }

    /**
     * Fails the [continuation] with a [DomainException] because there is no active activity.
     * */
    private fun failNoActivity(continuation: CancellableContinuation<Unit>) {
        // Uses code -2, where the other not-loaded and SDK errors in this class use -1 or the MAX
        // error code.
        val exception = DomainException(
            "ad cannot be loaded when there is no active activity",
            "",
            -2
        )
        Timber.tag("InterstitialAd")
        Timber.e(exception)

        if (continuation.isActive) {
            continuation.resumeWithException(exception)
        }
    }

    /**
     * Returns true if any unit of either provider is cached; it does not check any particular unit
     * id.
     */
    override fun isLoaded(): Boolean {
        return interstitialAds.isNotEmpty() || maxInterstitialAds.isNotEmpty()

    }
}
