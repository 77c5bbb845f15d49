/*
 * Two-argument callback run when an AppLovin app open ad fails to load. It reports the failure to
 * AppMetrica, logs the error message and calls removeAd on the cache for its key. It then resumes
 * the waiting coroutine with a DomainException built from the error's message and numeric code, so
 * the suspended caller throws it instead of returning.
 */
package app.appopen;

import kotlin.Unit;
import timber.log.Timber;
import kotlin.ResultKt;

import com.applovin.mediation.MaxError;
import com.yandex.metrica.YandexMetrica;

import kotlinx.coroutines.CancellableContinuation;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import ads.error.DomainException;

public final class AdLoadFailedHandler extends Lambda implements Function2 {

    public final AppOpenAdCache cache;

    public final String cacheKey;

    public final CancellableContinuation<Unit> continuation;

    public AdLoadFailedHandler(
        AppOpenAdCache adCache,
        String adCacheKey,
        CancellableContinuation<? super Unit> continuation
    ) {
        super(2);
        this.cache = adCache;
        this.cacheKey = adCacheKey;
        this.continuation = (CancellableContinuation<Unit>) continuation;
    }

    @Override
    public Object invoke(Object adUnitId, Object error) {
        // The first argument is only null-checked; the second must be a MaxError, or the casts
        // below throw ClassCastException.
        Intrinsics.checkNotNullParameter(adUnitId, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(error, "error");

        YandexMetrica.reportEvent("AD", "{\"App Open Ad\":\"Ad Load Failed\"}");

        Timber.Forest logger = Timber.Forest;
        logger.tag("AppOpenAdModImpl");
        logger.d("ad load failed, error: " + ((MaxError) error).getMessage());

        cache.removeAd(cacheKey);

        String message = ((MaxError) error).getMessage();
        Intrinsics.checkNotNullExpressionValue(message, "error.message");
        // The integer code is turned into text, so a code of 3 becomes "3" for the exception's
        // second argument.
        String code = String.valueOf(((MaxError) error).getCode());
        DomainException domainException = new DomainException(message, code, -1);
        // Resuming with a failure result ends the wait: the caller gets the exception rather than
        // Unit.
        continuation.resumeWith(ResultKt.createFailure(domainException));
        return Unit.INSTANCE;
    }
}
