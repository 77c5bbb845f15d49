/*
 * Handles an AppLovin Max rewarded ad that failed to show. It clears the api's isShowing flag,
 * reports and logs the failure, and drops the cached Max ad for this unit. It then fails the
 * waiting coroutine with a DomainException built from the MaxError.
 */
package reward;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;
import timber.log.Timber;
import kotlin.ResultKt;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.yandex.metrica.YandexMetrica;

import ads.error.DomainException;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class AdDisplayFailedHandler extends Lambda implements Function2 {
    public final RewardAdApiImpl api;
    public final String adUnitId;
    public final CancellableContinuation<Unit> continuation;

    private void invoke(MaxAd ad, MaxError error) {
        Intrinsics.checkNotNullParameter(ad, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(error, "error");
        this.api.isShowing = false;
        YandexMetrica.reportEvent("AD", "{\"RewardAd\":\"Ad Display Failed\"}");
        Timber.Forest log = Timber.Forest;
        log.tag("RewardAd");
        log.d("ad display failed");
        // The ad is cleared before the continuation resumes, so by the time the coroutine catches
        // the exception the unit is already reset.
        this.api.clearMaxAd(this.adUnitId);
        String message = error.getMessage();
        Intrinsics.checkNotNullExpressionValue(message, "error.message");
        String code = String.valueOf(error.getCode());
        // The third argument is -4 here, while AdLoadFailedHandler passes -1, so callers can tell
        // a display failure from a load failure. The MaxError's numeric code is passed as a
        // string.
        DomainException exception = new DomainException(message, code, -4);
        this.continuation.resumeWith(ResultKt.createFailure(exception));
    }

    @Override
    public final Object invoke(Object first, Object second) {
        this.invoke((MaxAd)first, (MaxError)second);
        return Unit.INSTANCE;
    }

    public AdDisplayFailedHandler(RewardAdApiImpl api, String adUnitId, CancellableContinuation<? super Unit> continuation) {
        super(2);
        this.api = api;
        this.adUnitId = adUnitId;
        this.continuation = (CancellableContinuation<Unit>) continuation;
    }
}
