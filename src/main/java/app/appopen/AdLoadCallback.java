/*
 * AdMob load callback for an app open ad that either ends the waiting coroutine or hands it on to
 * AppLovin. On success it reports and logs the load, stores the ad in the cache's adMobAds map
 * under the AdMob unit id, and resumes the continuation if it is still active. On failure it
 * reports the failure, logs a DomainException built from the error's message and domain, and calls
 * cache.loadMaxAd with the same continuation and the AppLovin unit id.
 */
package app.appopen;

import androidx.annotation.NonNull;

import kotlin.Unit;
import timber.log.Timber;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.yandex.metrica.YandexMetrica;

import kotlinx.coroutines.CancellableContinuation;

import kotlin.jvm.internal.Intrinsics;

import ads.error.DomainException;

public final class AdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

    public final AppOpenAdCache cache;

    public final CancellableContinuation<Unit> continuation;

    /**
     * Carries both ids: the AdMob unit id is the key for a loaded ad, and the AppLovin unit id is
     * used only on failure.
     */
    public final AppOpenAdController.AppOpenUnitIds unitIds;

    public AdLoadCallback(
        AppOpenAdCache adCache,
        CancellableContinuation<? super Unit> continuation,
        AppOpenAdController.AppOpenUnitIds unitIds
    ) {
        super();

        this.cache = adCache;
        this.continuation = (CancellableContinuation<Unit>) continuation;
        this.unitIds = unitIds;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");

        super.onAdFailedToLoad(adError);

        YandexMetrica.reportEvent("AD", "{\"App Open Ad\":\"Failed to load\"}");

        String message = adError.getMessage();
        Intrinsics.checkNotNullExpressionValue(message, "adError.message");
        String domain = adError.getDomain();
        Intrinsics.checkNotNullExpressionValue(domain, "adError.domain");
        DomainException domainException = new DomainException(message, domain, -1);

        Timber.Forest logger = Timber.Forest;
        logger.tag("AppOpenAdModImpl");
        // The exception is logged, not thrown or passed to the continuation; the coroutine is left
        // to the fallback load.
        logger.e(domainException);

        // fall back to the AppLovin unit when AdMob fails to load
        cache.loadMaxAd(continuation, unitIds.applovinUnitId);
    }

    @Override
    public void onAdLoaded(@NonNull AppOpenAd ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        super.onAdLoaded(ad);

        YandexMetrica.reportEvent("AD", "{\"App Open Ad\":\"Ad Loaded\"}");

        Timber.Forest logger = Timber.Forest;
        logger.tag("AppOpenAdModImpl");
        logger.d("ad loaded");

        cache.adMobAds.put(unitIds.adMobUnitId, ad);

        // Skips resuming when the coroutine was cancelled or already resumed; resuming an
        // already-resumed continuation would throw IllegalStateException.
        if (continuation.isActive()) {
            continuation.resumeWith(Unit.INSTANCE);
        }
    }
}
