// Stand-in for Google Mobile Ads (com.google.android.gms.ads.interstitial.InterstitialAd): a test-network interstitial.
// load finishes later with onAdLoaded or onAdFailedToLoad (no-fill, code 3; switch: MobileAds.setTestFill).
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenTestAd;
import com.google.android.gms.ads.MobileAds;

public class InterstitialAd extends FullScreenTestAd {
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        MobileAds.finishLoad(() -> callback.onAdLoaded(new InterstitialAd()), callback::onAdFailedToLoad);
    }

    public void show(Activity activity) {
        // Activity ignored: nothing drawn, only callbacks posted, unlike the SDK's full-screen
        // display.
        present(null);
    }
}
