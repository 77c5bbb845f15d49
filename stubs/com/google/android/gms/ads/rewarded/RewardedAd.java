// Stand-in for Google Mobile Ads (com.google.android.gms.ads.rewarded.RewardedAd): a test-network rewarded ad. show reports
// showed, then the reward (1 "coins"), then dismissed. Load fill switch: MobileAds.setTestFill.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenTestAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd extends FullScreenTestAd {
    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        MobileAds.finishLoad(() -> callback.onAdLoaded(new RewardedAd()), callback::onAdFailedToLoad);
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        // Always rewards before dismissal, unlike the SDK, which rewards only a completed view.
        present(() -> listener.onUserEarnedReward(new RewardItem(1, "coins")));
    }
}
