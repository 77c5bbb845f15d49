// Stand-in for Google Mobile Ads (com.google.android.gms.ads.appopen.AppOpenAd): a test-network app-open ad.
// load finishes later with onAdLoaded or onAdFailedToLoad (no-fill, code 3; switch: MobileAds.setTestFill).
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenTestAd;
import com.google.android.gms.ads.MobileAds;

public class AppOpenAd extends FullScreenTestAd {
    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback callback) {
        // Context, unit id and request are ignored; each fill yields a fresh test ad.
        MobileAds.finishLoad(() -> callback.onAdLoaded(new AppOpenAd()), callback::onAdFailedToLoad);
    }

    public void show(Activity activity) {
        present(null);
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {}
}
