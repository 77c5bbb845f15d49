/*
 * Callback run when an AppLovin app open ad loads. It reports and logs the load, stores the ad
 * held in the shared reference into the cache's maxAds map under its key, and then resumes the
 * waiting coroutine with success.
 */
package app.appopen;

import kotlin.Unit;
import timber.log.Timber;

import com.applovin.mediation.ads.MaxAppOpenAd;
import com.yandex.metrica.YandexMetrica;

import kotlinx.coroutines.CancellableContinuation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import kotlin.jvm.internal.Intrinsics;

public final class AdLoadedHandler extends Lambda implements Function1 {

    /**
     * Mutable reference read only when the callback runs, so it sees whatever ad was assigned
     * after this handler was built.
     */
    public final Ref.ObjectRef<MaxAppOpenAd> adRef;

    public final CancellableContinuation<Unit> continuation;

    public final AppOpenAdCache cache;

    public final String cacheKey;

    public AdLoadedHandler(
        Ref.ObjectRef<MaxAppOpenAd> adRef,
        CancellableContinuation<? super Unit> continuation,
        AppOpenAdCache cache,
        String cacheKey
    ) {
        super(1);
        this.adRef = adRef;
        this.continuation = (CancellableContinuation<Unit>) continuation;
        this.cache = cache;
        this.cacheKey = cacheKey;
    }

    @Override
    public Object invoke(Object ad) {
        Intrinsics.checkNotNullParameter(ad, "it");

        YandexMetrica.reportEvent("AD", "{\"App Open Ad\":\"Ad Loaded\"}");

        Timber.Forest logger = Timber.Forest;
        logger.tag("AppOpenAdModImpl");
        logger.d("ad loaded");

        MaxAppOpenAd loadedAd = adRef.element;
        // A null reference skips caching, but the coroutine is still resumed below.
        if (loadedAd != null) {
            cache.maxAds.put(cacheKey, loadedAd);
        }

        continuation.resumeWith(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
