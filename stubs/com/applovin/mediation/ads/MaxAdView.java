// Stand-in for AppLovin MAX (com.applovin.mediation.ads.MaxAdView): a test-network banner, declared in XML (its adUnitId
// attribute is read, in any namespace; other ad attributes are ignored). A filled load shows a coloured placeholder with
// the text "Ad" and reports onAdLoaded. Fill switch: AppLovinSdk.setTestFill.
package com.applovin.mediation.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.sdk.AppLovinSdk;
import java.util.HashMap;
import java.util.Map;

public class MaxAdView extends FrameLayout {
    private final Map<String, String> extraParameters = new HashMap<>();
    private String adUnitId = "";
    private MaxAdViewAdListener listener;

    public MaxAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("adUnitId".equals(attrs.getAttributeName(i))) adUnitId = attrs.getAttributeValue(i);
        }
    }

    public void setExtraParameter(String key, String value) {
        // Stored but never read, so extra parameters change nothing here, unlike the SDK, which
        // sends them with the banner request.
        extraParameters.put(key, value);
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AppLovinSdk.finishLoad(() -> {
            removeAllViews();
            TextView placeholder = new TextView(getContext());
            placeholder.setText("Ad");
            placeholder.setTextColor(Color.WHITE);
            placeholder.setBackgroundColor(0xFF26A69A);
            placeholder.setGravity(Gravity.CENTER);
            placeholder.setMinHeight((int) (50 * getResources().getDisplayMetrics().density));
            addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            if (listener != null) listener.onAdLoaded(new MaxAd(adUnitId));
        }, error -> {
            if (listener != null) listener.onAdLoadFailed(adUnitId, error);
        });
    }

    public void destroy() {
        removeAllViews();
        listener = null;
    }
}
