/*
 * Two-argument callback run when an app open ad fails to display. It reports the failure to
 * AppMetrica, logs it and calls removeAd on the cache for its key. It then resumes the waiting
 * coroutine with a failure built from the error's message and numeric code. The cache, key and
 * continuation are fixed at construction and shared with no other state.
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

public final class AdDisplayFailedHandler extends Lambda implements Function2 {

    public final AppOpenAdCache cache;

    public final String cacheKey;

    public final CancellableContinuation<Unit> continuation;

    public AdDisplayFailedHandler(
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
    public Object invoke(Object ad, Object error) {
        // The first argument is only null-checked; the second must be a MaxError, or the casts
        // below throw ClassCastException.
        Intrinsics.checkNotNullParameter(ad, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(error, "error");

        YandexMetrica.reportEvent("AD", "{\"App Open Ad\":\"Ad Display Failed\"}");

        Timber.Forest logger = Timber.Forest;
        logger.tag("AppOpenAdModImpl");
        logger.d("ad display failed");

        cache.removeAd(cacheKey);

        String message = ((MaxError) error).getMessage();
        Intrinsics.checkNotNullExpressionValue(message, "error.message");
        // The integer code is turned into text, so a code of 3 becomes "3" for the exception's
        // second argument.
        String code = String.valueOf(((MaxError) error).getCode());
        DomainException domainException = new DomainException(message, code, -4);
        // Resuming with a failure result makes the suspended caller throw this exception instead
        // of returning normally.
        continuation.resumeWith(ResultKt.createFailure(domainException));
        return Unit.INSTANCE;
    }
}
