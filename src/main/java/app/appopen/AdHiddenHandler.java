/*
 * Callback run when an app open ad is hidden. It reports and logs the event, calls removeAd on the
 * cache for its key, and then resumes the waiting coroutine successfully with Unit.
 */
package app.appopen;

import kotlin.Unit;
import timber.log.Timber;

import com.yandex.metrica.YandexMetrica;

import kotlinx.coroutines.CancellableContinuation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class AdHiddenHandler extends Lambda implements Function1 {

    public final AppOpenAdCache cache;

    public final String cacheKey;

    /**
     * Continuation of the coroutine that is suspended until this callback or another ad callback
     * ends it.
     */
    public final CancellableContinuation<Unit> continuation;

    public AdHiddenHandler(
        AppOpenAdCache adCache,
        String adCacheKey,
        CancellableContinuation<? super Unit> continuation
    ) {
        super(1);
        this.cache = adCache;
        this.cacheKey = adCacheKey;
        this.continuation = (CancellableContinuation<Unit>) continuation;
    }

    @Override
    public Object invoke(Object ad) {
        Intrinsics.checkNotNullParameter(ad, "it");

        YandexMetrica.reportEvent("AD", "{\"App Open Ad\":\"Ad Hidden\"}");

        Timber.Forest logger = Timber.Forest;
        logger.tag("AppOpenAdModImpl");
        logger.d("ad hidden");

        cache.removeAd(cacheKey);
        // Normal completion, so the suspended caller returns rather than throws, unlike the
        // display-failed and load-failed handlers.
        continuation.resumeWith(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
