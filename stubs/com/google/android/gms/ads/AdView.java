// Stand-in for Google Mobile Ads (com.google.android.gms.ads.AdView): a banner of the test network. A filled load shows a
// coloured placeholder with the text "Ad". XML ad attributes (adSize, adUnitId) are ignored. Fill: MobileAds.setTestFill.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    /**
     * No ad size or unit id is checked here, while the SDK's AdView throws IllegalStateException
     * when they are unset at load time.
     */
    public void loadAd(AdRequest request) {
        MobileAds.finishLoad(() -> {
            removeAllViews();
            TextView placeholder = new TextView(getContext());
            placeholder.setText("Ad");
            placeholder.setTextColor(Color.WHITE);
            placeholder.setBackgroundColor(0xFF5C6BC0);
            placeholder.setGravity(Gravity.CENTER);
            placeholder.setMinHeight((int) (50 * getResources().getDisplayMetrics().density));
            addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            if (adListener != null) {
                adListener.onAdLoaded();
                adListener.onAdImpression();
            }
        }, error -> {
            if (adListener != null) adListener.onAdFailedToLoad(error);
        });
    }

    public void destroy() {
        removeAllViews();
        adListener = null;
    }
}
