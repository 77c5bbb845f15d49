// Stand-in for Google Mobile Ads (com.google.android.gms.ads.nativead.NativeAd): a test-network native ad with placeholder
// assets (text "Test ad", solid colour icon and media image).
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import com.google.android.gms.ads.MediaContent;

public class NativeAd {
    private boolean destroyed;

    public String getHeadline() {
        return destroyed ? null : "Test ad";
    }

    public String getBody() {
        return destroyed ? null : "Test ad body";
    }

    public String getCallToAction() {
        return destroyed ? null : "Open";
    }

    public Image getIcon() {
        return destroyed ? null : new Image(new ColorDrawable(0xFF26A69A));
    }

    public MediaContent getMediaContent() {
        return destroyed ? null : () -> new ColorDrawable(0xFF90A4AE);
    }

    public void destroy() {
        destroyed = true;
    }

    /**
     * This Image holds only a drawable, while the real NativeAd.Image also reports a uri and a
     * scale.
     */
    public static class Image {
        private final Drawable drawable;

        Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
