/*
 * Max callback for when a rewarded ad appears on screen. It sets the shared api's isShowing flag
 * to true, which AdHiddenHandler and AdDisplayFailedHandler later reset to false, then reports and
 * logs the event.
 */
package reward;

import kotlin.Unit;
import timber.log.Timber;

import com.applovin.mediation.MaxAd;
import com.yandex.metrica.YandexMetrica;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class AdDisplayedHandler extends Lambda implements Function1 {
    public final RewardAdApiImpl api;

    private void invoke(MaxAd ad) {
        Intrinsics.checkNotNullParameter(ad, "it");
        this.api.isShowing = true;
        YandexMetrica.reportEvent("AD", "{\"RewardAd\":\"Ad Displayed\"}");
        Timber.Forest log = Timber.Forest;
        log.tag("RewardAd");
        log.d("ad displayed");
    }

    @Override
    public final Object invoke(Object value) {
        this.invoke((MaxAd)value);
        return Unit.INSTANCE;
    }

    public AdDisplayedHandler(RewardAdApiImpl api) {
        super(1);
        this.api = api;
    }
}
