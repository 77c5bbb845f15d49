/*
 * Max callback for a rewarded ad that failed to load. It reports the error text to YandexMetrica
 * as a JSON string and clears the cached Max ad for the unit this handler was built with. It then
 * fails the waiting coroutine with a DomainException.
 */
package reward;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;
import timber.log.Timber;
import kotlin.ResultKt;

import com.applovin.mediation.MaxError;
import com.yandex.metrica.YandexMetrica;

import ads.error.DomainException;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class AdLoadFailedHandler extends Lambda implements Function2 {
    public final RewardAdApiImpl api;
    public final String adUnitId;
    public final CancellableContinuation<Unit> continuation;

    private void invoke(String unitId, MaxError error) {
        Intrinsics.checkNotNullParameter(unitId, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(error, "error");
        // JSONObject.quote adds the surrounding quotes and escapes characters such as quotes and
        // backslashes, so a message like bad "id" still yields valid JSON.
        final String json = "{\"Reward\":{  \"Failed to load\": {  \"error\": " + JSONObject.quote(error.getMessage()) + "}}}";
        Timber.Forest log = Timber.Forest;
        log.tag("RewardAd");
        log.i("onRewardAdFailedToLoad");
        YandexMetrica.reportEvent("AD", json);
        api.clearMaxAd(adUnitId);
        String message = error.getMessage();
        Intrinsics.checkNotNullExpressionValue(message, "error.message");
        String code = String.valueOf(error.getCode());
        // The load path uses -1, distinct from the -4 that AdDisplayFailedHandler passes for a
        // display failure.
        DomainException exception = new DomainException(message, code, -1);
        continuation.resumeWith(ResultKt.createFailure(exception));
    }

    @Override
    public final Object invoke(Object first, Object second) {
        this.invoke((String)first, (MaxError)second);
        return Unit.INSTANCE;
    }

    public AdLoadFailedHandler(RewardAdApiImpl api, String adUnitId, CancellableContinuation<? super Unit> continuation) {
        super(2);
        this.api = api;
        this.adUnitId = adUnitId;
        this.continuation = (CancellableContinuation<Unit>) continuation;
    }
}
