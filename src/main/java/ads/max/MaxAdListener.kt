/*
 * Builds MAX listeners from lambdas, so a caller such as AppOpenAdCache passes only the callbacks
 * it needs and each override forwards its arguments unchanged.
 */
package ads.max

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError

/**
 * A MAX listener that hands each callback to the matching function; unset ones do nothing.
 */
fun maxAdListener(
    adLoadedCallback: (MaxAd) -> Unit = {},
    adLoadFailedCallback: (String, MaxError) -> Unit = { _, _ -> },
    adDisplayedCallback: (MaxAd) -> Unit = {},
    adHiddenCallback: (MaxAd) -> Unit = {},
    adClickedCallback: (MaxAd) -> Unit = {},
    adDisplayFailedCallback: (MaxAd, MaxError) -> Unit = { _, _ -> },
): MaxAdListener = object : MaxAdListener {
    override fun onAdLoaded(ad: MaxAd) = adLoadedCallback(ad)
    // Load failure is the only callback keyed by the unit id string instead of a MaxAd, so it is
    // forwarded as the pair of unit id and error.
    override fun onAdLoadFailed(adUnitId: String, error: MaxError) = adLoadFailedCallback(adUnitId, error)
    override fun onAdDisplayed(ad: MaxAd) = adDisplayedCallback(ad)
    override fun onAdHidden(ad: MaxAd) = adHiddenCallback(ad)
    override fun onAdClicked(ad: MaxAd) = adClickedCallback(ad)
    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) = adDisplayFailedCallback(ad, error)
}
