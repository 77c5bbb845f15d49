// Stand-in for AppLovin MAX (com.applovin.mediation.nativeAds.MaxNativeAdListener): native load events, no-ops by default.
package com.applovin.mediation.nativeAds;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

/**
 * The SDK class also declares onNativeAdClicked, which this stub lacks.
 */
public abstract class MaxNativeAdListener {
    public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {}

    public void onNativeAdLoadFailed(String adUnitId, MaxError error) {}
}
