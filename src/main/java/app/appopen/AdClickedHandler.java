/*
 * Callback for an app open ad click: it only null-checks the ad, reports an AD event to
 * AppMetrica, writes a debug log line and returns Unit.
 */
package app.appopen;

import kotlin.Unit;
import timber.log.Timber;

import com.yandex.metrica.YandexMetrica;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class AdClickedHandler extends Lambda implements Function1 {

    /**
     * One shared instance holds no state, so the same handler can be reused for every ad.
     */
    public static final AdClickedHandler instance = new AdClickedHandler();

    public AdClickedHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object ad) {
        Intrinsics.checkNotNullParameter(ad, "it");

        YandexMetrica.reportEvent("AD", "{\"App Open Ad\":\"Ad Clicked\"}");

        Timber.Forest logger = Timber.Forest;
        logger.tag("AppOpenAdModImpl");
        logger.d("ad clicked");

        return Unit.INSTANCE;
    }
}
