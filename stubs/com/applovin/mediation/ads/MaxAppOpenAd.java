// Stand-in for AppLovin MAX (com.applovin.mediation.ads.MaxAppOpenAd): a test-network app-open ad
// (fill switch: AppLovinSdk.setTestFill).
package com.applovin.mediation.ads;

import android.content.Context;

public class MaxAppOpenAd extends MaxFullscreenTestAd {
    public MaxAppOpenAd(String adUnitId, Context context) {
        super(adUnitId);
    }
}
