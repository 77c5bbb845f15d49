/*
 * Reports each Google Mobile Ads banner callback to YandexMetrica under the "AD" event, and
 * mirrors the banner state into the shared handler's modeFlow. A load sets modeFlow to BANNER. A
 * close or a load failure sets it to null, and a load failure also calls the handler's
 * loadMaxBanner. Clicks, impressions, opens and swipe clicks are only reported.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.yandex.metrica.YandexMetrica;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class BannerAdListener extends AdListener {
    public final BannerAdHandler controller;

    public BannerAdListener(BannerAdHandler controller) {
        this.controller = controller;
    }

    @Override
    public final void onAdClicked() {
        final Map<String, Object> eventAttributes = new HashMap<String, Object>();
        eventAttributes.put("Banner", "Clicked");
        YandexMetrica.reportEvent("AD", eventAttributes);
    }

    @Override
    public final void onAdClosed() {
        final Map<String, Object> eventAttributes = new HashMap<String, Object>();
        eventAttributes.put("Banner", "onAdClosed");
        YandexMetrica.reportEvent("AD", eventAttributes);
        // Closing resets modeFlow to null, the same value that a load failure sets.
        controller.modeFlow.setValue(null);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // JSONObject.quote escapes the error message so that quotes inside it keep the JSON valid.
        // For example, a message of No fill yields {"Banner":{"Failed to load":"No fill"}}.
        YandexMetrica.reportEvent("AD", "{\"Banner\":{\"Failed to load\":" + JSONObject.quote(error.getMessage()) + "}}");
        controller.modeFlow.setValue(null);
        // modeFlow is cleared before loadMaxBanner runs, so anything that call writes to modeFlow
        // is not overwritten here.
        controller.loadMaxBanner();
    }

    @Override
    public final void onAdImpression() {
        final Map<String, Object> eventAttributes = new HashMap<String, Object>();
        eventAttributes.put("Banner", "onAdImpression");
        YandexMetrica.reportEvent("AD", eventAttributes);
    }

    @Override
    public final void onAdLoaded() {
        final Map<String, Object> eventAttributes = new HashMap<String, Object>();
        eventAttributes.put("Banner", "onAdLoaded");
        YandexMetrica.reportEvent("AD", eventAttributes);
        // This is the only place that sets BANNER; MaxBannerAdListener writes MAX to the same
        // modeFlow.
        controller.modeFlow.setValue(BannerAdHandler.BannerType.BANNER);
    }

    @Override
    public final void onAdOpened() {
        final Map<String, Object> eventAttributes = new HashMap<String, Object>();
        eventAttributes.put("Banner", "onAdOpened");
        YandexMetrica.reportEvent("AD", eventAttributes);
    }

    @Override
    public final void onAdSwipeGestureClicked() {
        final Map<String, Object> eventAttributes = new HashMap<String, Object>();
        eventAttributes.put("Banner", "onAdSwipeGestureClicked");
        YandexMetrica.reportEvent("AD", eventAttributes);
    }
}
