// Stand-in plumbing for AppLovin MAX (no SDK class of this name): the load/show logic shared by the test network's
// MaxInterstitialAd, MaxRewardedAd and MaxAppOpenAd. Listener events are read at the time they fire. Prints a line when an ad shows.
package com.applovin.mediation.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

public abstract class MaxFullscreenTestAd {
    private final String adUnitId;
    private MaxAdListener listener;
    private MaxAd ad;

    protected MaxFullscreenTestAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    protected MaxAdListener getListener() {
        return listener;
    }

    public void loadAd() {
        AppLovinSdk.finishLoad(() -> {
            ad = new MaxAd(adUnitId);
            if (listener != null) listener.onAdLoaded(ad);
        }, error -> {
            if (listener != null) listener.onAdLoadFailed(adUnitId, error);
        });
    }

    public boolean isReady() {
        return ad != null;
    }

    /** Displayed, then (in a later turn of the looper) rewarded for rewarded ads, then hidden; not ready: display failed. */
    public void showAd() {
        MaxAd shown = ad;
        ad = null;
        if (shown == null) {
            AppLovinSdk.post(() -> {
                if (listener != null) listener.onAdDisplayFailed(new MaxAd(adUnitId), new MaxError(MaxError.FULLSCREEN_AD_NOT_READY, "Ad is not ready"));
            });
            return;
        }
        AppLovinSdk.post(() -> {
            System.out.println("full-screen ad shown: " + getClass().getSimpleName().replace("Max", "") + " from AppLovin MAX");
            if (listener != null) listener.onAdDisplayed(shown);
            // Hidden follows one looper turn later with nobody closing the ad; the SDK reports
            // onAdHidden only when the user dismisses it.
            AppLovinSdk.post(() -> {
                beforeHidden(shown);
                if (listener != null) listener.onAdHidden(shown);
            });
        });
    }

    protected void beforeHidden(MaxAd shown) {}
}
