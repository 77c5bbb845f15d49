/*
 * Adapts lambdas to MAX's rewarded ad listener: each interface method forwards its arguments to
 * the matching lambda and discards the returned value, so callers name only the events they care
 * about.
 */
package listeners

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener

/**
 * Builds MAX rewarded listeners from the reward handlers (Java function objects, so their results
 * are Any?); unset callbacks do nothing.
 */
object MaxAdFactory {
    /**
     * Every parameter defaults to a no-op, so e.g. passing only onUserRewarded yields a listener
     * that ignores the other six events.
     */
    fun createRewardedListener(
        onAdLoaded: (MaxAd) -> Any? = {},
        onLoadFailed: (String, MaxError) -> Any? = { _, _ -> },
        onAdDisplayed: (MaxAd) -> Any? = {},
        onAdHidden: (MaxAd) -> Any? = {},
        onAdClicked: (MaxAd) -> Any? = {},
        onAdDisplayFailed: (MaxAd, MaxError) -> Any? = { _, _ -> },
        onUserRewarded: (MaxAd, MaxReward) -> Any? = { _, _ -> },
    ): MaxRewardedAdListener = object : MaxRewardedAdListener {
        override fun onAdLoaded(ad: MaxAd) { onAdLoaded.invoke(ad) }
        // The load-failure lambda gets the ad unit id rather than a MaxAd.
        override fun onAdLoadFailed(adUnitId: String, error: MaxError) { onLoadFailed.invoke(adUnitId, error) }
        override fun onAdDisplayed(ad: MaxAd) { onAdDisplayed.invoke(ad) }
        override fun onAdHidden(ad: MaxAd) { onAdHidden.invoke(ad) }
        override fun onAdClicked(ad: MaxAd) { onAdClicked.invoke(ad) }
        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) { onAdDisplayFailed.invoke(ad, error) }
        override fun onUserRewarded(ad: MaxAd, reward: MaxReward) { onUserRewarded.invoke(ad, reward) }
    }
}
