// Stand-in for AppLovin MAX (com.applovin.mediation.ads.MaxRewardedAd): a test-network rewarded ad, one instance per ad
// unit. showAd reports displayed, then onUserRewarded (1 "coins"), then hidden. Fill switch: AppLovinSdk.setTestFill.
package com.applovin.mediation.ads;

import android.content.Context;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd extends MaxFullscreenTestAd {
    private static final Map<String, MaxRewardedAd> INSTANCES = new HashMap<>();

    private MaxRewardedAd(String adUnitId) {
        super(adUnitId);
    }

    public static synchronized MaxRewardedAd getInstance(String adUnitId, Context context) {
        return INSTANCES.computeIfAbsent(adUnitId, MaxRewardedAd::new);
    }

    @Override
    protected void beforeHidden(MaxAd shown) {
        // The SDK's setListener takes only MaxRewardedAdListener; here other listeners are
        // accepted and get no reward.
        if (getListener() instanceof MaxRewardedAdListener)
            ((MaxRewardedAdListener) getListener()).onUserRewarded(shown, new MaxReward("coins", 1));
    }
}
