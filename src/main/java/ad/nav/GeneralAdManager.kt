/*
 * Decides whether app-open, reward and interstitial ads may show, and triggers the app-open and
 * interstitial ones. Each check gates on a remote config frequency, where a counter passes at 0 or
 * at any multiple of that frequency. getConfig is called on every check. Of the three counters,
 * only the open-app and interstitial ones are advanced here, by showAppOpenAd and
 * showForwardInter.
 */
package ad.nav

import app.appopen.AppOpenAdController
import interstitial.CheckIsInterstitialAdShownUseCase
import interstitial.InterstitialAdPlacement
import interstitial.ShowInterstitialAdUseCase
import app.reward.usecase.IsRewardAdReadyAction
import app.reward.usecase.IsRewardAdReadyUseCase
import app.reward.usecase.IsRewardAdShowingAction
import app.reward.usecase.IsRewardAdShowingUseCase
import config.RemoteConfigRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class GeneralAdManager(
    private val remoteConfigRepo: RemoteConfigRepo,
    private val showInterstitialAdUseCase: ShowInterstitialAdUseCase,
    private val isRewardAdShowing: IsRewardAdShowingUseCase,
    private val isRewardAdReady: IsRewardAdReadyUseCase,
    private val checkIsInterstitialAdShown: CheckIsInterstitialAdShownUseCase,
    private val appOpenAdApi: AppOpenAdController
) {

    // Counters compared against the remote config frequencies
    var interstitialCount = 0
    var rewardCount = 0
    var openAppCount = 0


    /**
     * Example with open_app_frequency 3: openAppCount values 0, 3 and 6 pass the count gate, while
     * 1, 2 and 4 fail. This check never advances the counter itself.
     */
    suspend fun canOpenAdBeShown(): Boolean {
        val remoteConfig = remoteConfigRepo.getConfig()
        val openAppFrequency = remoteConfig.open_app_frequency
        val result =
            if (openAppFrequency == 0) false
            else {
                if (openAppCount == 0 || openAppCount % openAppFrequency == 0) {
                    // Even on a matching count, open_app_ad off, an ad showing for the placement,
                    // or a true isRewardAdShowing result blocks it; failed checks count as false.
                    if (!remoteConfig.open_app_ad) false
                    else {
                        val isShowingAdWithPlacement = checkIsInterstitialAdShown(
                            InterstitialAdPlacement.OPEN_AD
                        ).getOrDefault(false)
                        if (isShowingAdWithPlacement) false
                        else isRewardAdShowing(IsRewardAdShowingAction.INSTANCE).getOrDefault(false).not()
                    }
                }
                else false
            }
        return result
    }

    /**
     * Needs a ready reward ad plus count 0 or a multiple of reward_frequency (0 turns it off, as
     * for the other two ads); a failed readiness check counts as not ready.
     */
    suspend fun canRewardBeShown(): Boolean {
        // Readiness is queried before the config is read. With reward_frequency 2, rewardCount
        // values 0, 2 and 4 pass, while 1 and 3 fail.
        val isAdLoaded = isRewardAdReady(IsRewardAdReadyAction.INSTANCE).getOrDefault(false)
        val rewardFrequency = remoteConfigRepo.getConfig().reward_frequency
        return if (
            rewardFrequency != 0 && (rewardCount == 0 || rewardCount % rewardFrequency == 0) &&
            isAdLoaded
        ) true
        else false
    }

    /**
     * Mirrors showForwardInter's gate without advancing interstitialCount. With
     * interstitial_forward_frequency 3, counts 0, 3 and 6 give true, while 1 and 2 give false.
     */
    suspend fun isInterstitialAdWillBeShown(): Boolean {
        val remoteConfig = remoteConfigRepo.getConfig()
        val result =
            if (remoteConfig.interstitial_ad.not()) false
            else {
                if (
                    interstitialCount != 0 &&
                    interstitialCount % remoteConfig.interstitial_forward_frequency != 0
                ) false
                else true
            }
        return result
    }

    suspend fun loadAppOpenId(): Result<Unit> {
        // A thrown load error is logged and returned as a failed Result instead of propagating to
        // the caller.
        return runCatching {
            appOpenAdApi.loadAd(AppOpenAdController.AppOpenUnitIds())
        }.onFailure {
            Timber.tag("GeneralAdManager")
            Timber.e(it)
        }
    }

    suspend fun showAppOpenAd(): Result<Unit> {
        return runCatching {
            // If no ad is loaded, nothing is counted or shown, and the Result is still a success.
            if (appOpenAdApi.isLoaded())  {
                val unitIds = AppOpenAdController.AppOpenUnitIds()
                // Raised before showAd, so a show that throws still counts toward
                // open_app_frequency.
                openAppCount += 1
                appOpenAdApi.showAd(
                    unitIds
                )
            }
        }.onFailure {
            Timber.tag("GeneralAdManager")
            Timber.e(it)
        }
    }

    suspend fun showInterstitialAd(): Result<Unit> {
        // Runs the use case on the main dispatcher and returns its Result unchanged.
        return withContext(Dispatchers.Main) {
            showInterstitialAdUseCase(
                ShowInterstitialAdUseCase.Params()
            )
        }
    }

    suspend fun showForwardInter() {
        val remoteConfig = remoteConfigRepo.getConfig()
        if (remoteConfig.interstitial_ad) {
            if (remoteConfig.interstitial_forward_frequency != 0) {
                if (
                    interstitialCount == 0 ||
                    interstitialCount % remoteConfig.interstitial_forward_frequency == 0
                ) {
                    showInterstitialAd()
                }
                // The counter advances on every call while interstitial_ad is on and the frequency
                // is non-zero, whether or not an ad shows. With frequency 3, calls at counts 0
                // through 3 show only at 0 and 3. The show Result is ignored.
                interstitialCount++
            }
        }
    }
}
