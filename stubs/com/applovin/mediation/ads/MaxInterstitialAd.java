// Stand-in for AppLovin MAX (com.applovin.mediation.ads.MaxInterstitialAd): a test-network interstitial
// (fill switch: AppLovinSdk.setTestFill).
package com.applovin.mediation.ads;

import android.content.Context;

public class MaxInterstitialAd extends MaxFullscreenTestAd {
    public MaxInterstitialAd(String adUnitId, Context context) {
        super(adUnitId);
    }
}
