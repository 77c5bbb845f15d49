/*
 * Loads and shows rewarded ads through either Google Mobile Ads or AppLovin MAX, turning their
 * callback APIs into suspend calls with suspendCancellableCoroutine. Remote config flags choose
 * the network at load time. Loaded ads are cached in two maps keyed by unit id. showAd tries the
 * AdMob cache first, then a ready MAX entry, and fails with DomainException when neither holds an
 * ad, so loadAd should run first. A finished or failed AdMob show removes its cache entry, so the
 * next show needs a new load, and isShowing tracks whether AdMob full-screen content is on screen.
 */
package reward

import utils.ActivityProvider
import ads.error.DomainException
import com.applovin.mediation.ads.MaxRewardedAd
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.yandex.metrica.YandexMetrica
import config.RemoteConfigRepo
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import listeners.MaxAdFactory
import org.json.JSONObject
import timber.log.Timber

class RewardAdApiImpl(
  private val remoteConfigRepo: RemoteConfigRepo
) : RewardedAdController {

  /**
   * Keyed by AdMob unit id; an entry makes loadAd skip loading and makes showAd take the AdMob
   * path.
   */
  @JvmField val rewardedAds = mutableMapOf<String, RewardedAd>()
  /**
   * Keyed by AppLovin unit id; an entry makes loadMaxAd skip loading, and clearMaxAd removes it
   * together with its listener.
   */
  @JvmField val maxRewardedAds = mutableMapOf<String, MaxRewardedAd>()
  /**
   * Set true when AdMob content appears and false on dismissal or show failure; read by
   * isAdShowing.
   */
  @JvmField var isShowing = false

  override suspend fun loadAd(unitIds: RewardedAdController.RewardUnitIds) {
    // The config is read before suspending; admob_ad is checked first, so it wins when both flags
    // are set.
    val remoteConfig = remoteConfigRepo.getConfig()
    return suspendCancellableCoroutine { continuation ->
      when {
        remoteConfig.admob_ad -> {
          if (rewardedAds[unitIds.adMobUnitId] == null) {
            val context = ActivityProvider.currentActivity()?.applicationContext
              ?: return@suspendCancellableCoroutine failNoActivity(continuation)
            val adRequest = AdRequest.Builder().build()
            RewardedAd.load(
              context,
              unitIds.adMobUnitId,
              adRequest,
              RewardedLoadListener(this, continuation, unitIds)
            )
          } else {
            // The guard skips resuming a continuation that was cancelled or already resumed.
            if (continuation.isActive) {
              continuation.resume(Unit)
            }
          }
        }
        remoteConfig.yandex_ad -> {
          loadMaxAd(continuation, unitIds.applovinUnitId)
        }
        else -> {
          // With neither network enabled, loadAd returns without loading anything.
          continuation.resume(Unit)
        }
      }
    }
  }

  fun loadMaxAd(continuation: CancellableContinuation<Unit>, adUnitId: String) {
    if (maxRewardedAds[adUnitId] == null) {
      // MAX needs a started activity, not just the current one used for AdMob.
      val activity = ActivityProvider.startedActivity()
        ?: return failNoActivity(continuation)

      // Holds the ad instance for the load callback; set once loading has been started.
      val rewardedAd = Ref.ObjectRef<MaxRewardedAd>()
      val listener = MaxAdFactory.createRewardedListener(
        onAdLoaded = AdLoadedHandler(rewardedAd, continuation, this, adUnitId),
        onLoadFailed = AdLoadFailedHandler(this, adUnitId, continuation)
      )
      MaxRewardedAd.getInstance(adUnitId, activity).also {
        // The listener is attached before loadAd so the load callbacks reach the handlers.
        it.setListener(listener)
        it.loadAd()
        rewardedAd.element = it
      }
    } else {
      if (continuation.isActive) {
        continuation.resume(Unit)
      }
    }
  }

  /**
   * Suspends until the ad is closed or fails; a cached AdMob ad is used whatever the config says
   * now.
   */
  override suspend fun showAd(unitIds: RewardedAdController.RewardUnitIds) {
    return suspendCancellableCoroutine { continuation ->
      val rewardedAd = rewardedAds[unitIds.adMobUnitId]
      if (rewardedAd != null) {
        val activity = ActivityProvider.currentActivity()
          ?: return@suspendCancellableCoroutine failNoActivity(continuation)
        // The callback is replaced on each show, and dismissal or failure clears the cache entry,
        // so an ad is shown at most once.
        rewardedAd.fullScreenContentCallback = object : FullScreenContentCallback() {
          override fun onAdDismissedFullScreenContent() {
            isShowing = false
            val map = HashMap<String, Any>()
            map["RewardAd"] = "onComplete"
            Timber.tag("RewardAd")
            Timber.i("onComplete")
            YandexMetrica.reportEvent("AD", map)
            clearRewardedAd(unitIds.adMobUnitId)
            // Resumes with Unit whether or not a reward was earned; the reward is only logged by
            // UserEarnedRewardListener.
            continuation.resume(Unit)
          }

          override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            isShowing = false
            // JSONObject.quote escapes the message, so a message like a"b is written as "a\"b" and
            // the event stays valid JSON.
            val event = """{"Reward":{  "onShowFailed": {  "error": ${JSONObject.quote(adError.message)}}}}"""
            Timber.tag("RewardAd")
            Timber.i("onShowFailed")
            YandexMetrica.reportEvent("AD", event)
            clearRewardedAd(unitIds.adMobUnitId)

            // Code -1 marks show failures, as opposed to -2 for a missing activity.
            val exception = DomainException(adError.message, adError.domain, -1)
            Timber.tag("RewardAd")
            Timber.e(exception)
            if (continuation.isActive) {
              continuation.resumeWithException(exception)
            }
          }

          override fun onAdShowedFullScreenContent() {
            super.onAdShowedFullScreenContent()
            isShowing = true
            val map = HashMap<String, Any>()
            map["RewardAd"] = "onShown"
            Timber.tag("RewardAd")
            Timber.i("onShown")
            YandexMetrica.reportEvent("AD", map)
          }

          override fun onAdClicked() {
            val map = HashMap<String, Any>()
            map["RewardAd"] = "onClicked"
            Timber.tag("RewardAd")
            Timber.i("onClicked")
            YandexMetrica.reportEvent("AD", map)
          }

          override fun onAdImpression() {
            val map = HashMap<String, Any>()
            map["RewardAd"] = "onAdImpression"
            Timber.tag("RewardAd")
            Timber.i("onAdImpression")
            YandexMetrica.reportEvent("AD", map)
          }
        }
        rewardedAd.show(activity, UserEarnedRewardListener)
      } else {
        val maxRewardedAd = maxRewardedAds[unitIds.applovinUnitId]
        // A cached MAX ad that is not ready yet falls through to the not-loaded error.
        if (maxRewardedAd != null && maxRewardedAd.isReady) {
          // This replaces the load listener; the hidden and display-failed handlers get the unit
          // id and continuation, so they end this suspension.
          val listener = MaxAdFactory.createRewardedListener(
            onAdDisplayed = AdDisplayedHandler(this),
            onAdHidden = AdHiddenHandler(this, unitIds.applovinUnitId, continuation),
            onAdClicked = AdClickedHandler.INSTANCE,
            onAdDisplayFailed = AdDisplayFailedHandler(
              this,
              unitIds.applovinUnitId,
              continuation
            ),
            onUserRewarded = UserRewardedHandler.INSTANCE
          )
          maxRewardedAd.setListener(listener)
          maxRewardedAd.showAd()
        } else {
          val exception = DomainException("The ad is not loaded", "", -1)
          Timber.tag("RewardAd")
          Timber.e(exception)
          if (continuation.isActive) {
            continuation.resumeWithException(exception)
          }
        }
      }
    }
  }

  override fun isLoaded(): Boolean {
    // Not per unit: a cached ad for unit A makes this true even while showAd for unit B would
    // fail.
    return rewardedAds.isNotEmpty() || maxRewardedAds.isNotEmpty()
  }

  override fun isAdShowing(): Boolean {
    return isShowing
  }

  private fun clearRewardedAd(adUnitId: String) {
    // The callback is detached before removal so the dropped ad no longer calls into this
    // instance.
    rewardedAds[adUnitId]?.fullScreenContentCallback = null
    rewardedAds.remove(adUnitId)
  }

  fun clearMaxAd(adUnitId: String) {
    maxRewardedAds[adUnitId]?.setListener(null)
    maxRewardedAds.remove(adUnitId)
  }

  /**
   * Returns Unit, so callers can use it directly as a return value inside the coroutine lambdas.
   */
  fun failNoActivity(continuation: CancellableContinuation<Unit>) {
    val e = DomainException(
      "ad cannot be loaded when there is no active activity",
      "",
      -2
    )
    Timber.tag("RewardAd")
    Timber.e(e)
    if (continuation.isActive) {
      continuation.resumeWithException(e)
    }
  }

  object UserEarnedRewardListener : OnUserEarnedRewardListener {
    /**
     * The reward is only logged here; showAd's result does not depend on it.
     */
    override fun onUserEarnedReward(reward: RewardItem) {
      Timber.tag("RewardAd")
      Timber.d("User earned the reward.")
    }
  }
}
