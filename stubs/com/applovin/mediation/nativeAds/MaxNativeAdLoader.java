// Stand-in for AppLovin MAX (com.applovin.mediation.nativeAds.MaxNativeAdLoader): loads test-network native ads (no view is
// passed on load) and renders one into a MaxNativeAdView with placeholder content ("Test ad", solid colour icon and media).
// Fill switch: AppLovinSdk.setTestFill.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import com.applovin.mediation.MaxAd;
import com.applovin.sdk.AppLovinSdk;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxNativeAdListener listener;
    private boolean destroyed;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AppLovinSdk.finishLoad(() -> {
            if (listener != null && !destroyed) listener.onNativeAdLoaded(null, new MaxAd(adUnitId));
        }, error -> {
            if (listener != null && !destroyed) listener.onNativeAdLoadFailed(adUnitId, error);
        });
    }

    public boolean render(MaxNativeAdView view, MaxAd ad) {
        // Unlike the real MAX loader, which fills the view from the loaded ad's own assets, this
        // render ignores what the ad holds and returns true for any non-null view and ad until
        // destroy is called.
        if (destroyed || view == null || ad == null) return false;
        if (view.getTitleTextView() != null) view.getTitleTextView().setText("Test ad");
        if (view.getBodyTextView() != null) view.getBodyTextView().setText("Test ad body");
        if (view.getCallToActionButton() != null) view.getCallToActionButton().setText("Open");
        if (view.getIconImageView() != null) view.getIconImageView().setImageDrawable(new ColorDrawable(0xFF26A69A));
        ViewGroup media = view.getMediaContentViewGroup();
        if (media != null) {
            View image = new View(view.getContext());
            image.setBackgroundColor(0xFF90A4AE);
            media.removeAllViews();
            media.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
