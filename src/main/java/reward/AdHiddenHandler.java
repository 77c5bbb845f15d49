/*
 * Max callback for when a shown rewarded ad is closed. It clears isShowing, reports and logs the
 * event, drops the cached Max ad for the unit and completes the waiting coroutine normally.
 */
package reward;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;
import timber.log.Timber;

import com.applovin.mediation.MaxAd;
import com.yandex.metrica.YandexMetrica;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class AdHiddenHandler extends Lambda implements Function1 {
    public final RewardAdApiImpl api;
    public final String adUnitId;
    public final CancellableContinuation<Unit> continuation;

    private void invoke(MaxAd ad) {
        Intrinsics.checkNotNullParameter(ad, "it");
        this.api.isShowing = false;
        YandexMetrica.reportEvent("AD", "{\"RewardAd\":\"Ad Hidden\"}");
        Timber.Forest log = Timber.Forest;
        log.tag("RewardAd");
        log.d("ad hidden");
        this.api.clearMaxAd(this.adUnitId);
        // Resumes with success, the counterpart of the failure resume in AdDisplayFailedHandler,
        // so the suspended caller returns normally instead of throwing.
        this.continuation.resumeWith(Unit.INSTANCE);
    }

    @Override
    public final Object invoke(Object value) {
        this.invoke((MaxAd)value);
        return Unit.INSTANCE;
    }

    public AdHiddenHandler(RewardAdApiImpl api, String adUnitId, CancellableContinuation<? super Unit> continuation) {
        super(1);
        this.api = api;
        this.adUnitId = adUnitId;
        this.continuation = (CancellableContinuation<Unit>) continuation;
    }
}
