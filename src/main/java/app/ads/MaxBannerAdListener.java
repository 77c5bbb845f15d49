/*
 * Reports each AppLovin MAX banner callback to YandexMetrica under the "AD" event, with the
 * callback name stored under "Banner", and keeps the shared handler's modeFlow in step. A load or
 * a display sets modeFlow to MAX. A load failure, a display failure or hiding sets it to null.
 * Clicks, expands and collapses are only reported. Unlike the failure path in BannerAdListener, a
 * MAX failure records no error details and starts no further load.
 */
package app.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.yandex.metrica.YandexMetrica;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class MaxBannerAdListener implements MaxAdViewAdListener {
    public final BannerAdHandler controller;

    public MaxBannerAdListener(BannerAdHandler controller) {
        this.controller = controller;
    }

    /**
     * Only the callback name is reported; the MaxError is checked for null but its contents are
     * not sent.
     */
    @Override
    public final void onAdDisplayFailed(
            MaxAd ad,
            MaxError error
    ) {
        // If the SDK passes null, these checks throw before anything is reported or modeFlow
        // changes.
        Intrinsics.checkNotNullParameter(ad, "ad");
        Intrinsics.checkNotNullParameter(error, "error");
        final Map<String, Object> eventAttributes = new HashMap<String, Object>();
        eventAttributes.put("Banner", "onAdDisplayFailed");
        YandexMetrica.reportEvent("AD", eventAttributes);
        controller.modeFlow.setValue(null);
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        final Map<String, Object> eventAttributes = new HashMap<String, Object>();
        eventAttributes.put("Banner", "onAdDisplayed");
        YandexMetrica.reportEvent("AD", eventAttributes);
        // onAdLoaded and onAdDisplayed both set MAX, so whichever arrives second writes the same
        // value again.
        controller.modeFlow.setValue(BannerAdHandler.BannerType.MAX);
    }

    @Override
    public final void onAdHidden(MaxAd ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        final Map<String, Object> eventAttributes = new HashMap<String, Object>();
        eventAttributes.put("Banner", "onAdHidden");
        YandexMetrica.reportEvent("AD", eventAttributes);
        controller.modeFlow.setValue(null);
    }

    /**
     * adUnitId is checked for null but is not used in the report.
     */
    @Override
    public final void onAdLoadFailed(
            String adUnitId,
            MaxError error
    ) {
        Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
        Intrinsics.checkNotNullParameter(error, "error");
        final Map<String, Object> eventAttributes = new HashMap<String, Object>();
        eventAttributes.put("Banner", "onAdLoadFailed");
        YandexMetrica.reportEvent("AD", eventAttributes);
        controller.modeFlow.setValue(null);
    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        final Map<String, Object> eventAttributes = new HashMap<String, Object>();
        eventAttributes.put("Banner", "onAdLoaded");
        YandexMetrica.reportEvent("AD", eventAttributes);
        // A reload after a failure sets MAX again here, undoing the null written by
        // onAdLoadFailed.
        controller.modeFlow.setValue(BannerAdHandler.BannerType.MAX);
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        final Map<String, Object> eventAttributes = new HashMap<String, Object>();
        eventAttributes.put("Banner", "onAdClicked");
        YandexMetrica.reportEvent("AD", eventAttributes);
    }

    @Override
    public final void onAdCollapsed(MaxAd ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        final Map<String, Object> eventAttributes = new HashMap<String, Object>();
        eventAttributes.put("Banner", "onAdCollapsed");
        YandexMetrica.reportEvent("AD", eventAttributes);
    }

    @Override
    public final void onAdExpanded(MaxAd ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        final Map<String, Object> eventAttributes = new HashMap<String, Object>();
        eventAttributes.put("Banner", "onAdExpanded");
        YandexMetrica.reportEvent("AD", eventAttributes);
    }
}
