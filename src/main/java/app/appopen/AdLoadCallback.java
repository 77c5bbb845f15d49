package app.appopen;

import androidx.annotation.NonNull;

import a9.o_2;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.yandex.metrica.YandexMetrica;

import dc.i;

import o1.qj;

import ads.error.DomainException;

/**
 * AdMob load callback. On success the AdMob ad is cached. On failure the AppLovin unit is loaded
 * with the same continuation, so the AppLovin handlers resume the caller.
 */
public final class AdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

    public final AppOpenAdCache cache;

    public final i<o_2> continuation;

    public final AppOpenAdMod.AppOpenUnitIds unitIds;

    public AdLoadCallback(
        AppOpenAdCache adCache,
        i<? super o_2> continuation,
        AppOpenAdMod.AppOpenUnitIds unitIds
    ) {
        super();

        this.cache = adCache;
        this.continuation = (i<o_2>) continuation;
        this.unitIds = unitIds;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        qj.k(adError, "adError");

        super.onAdFailedToLoad(adError);

        YandexMetrica.reportEvent("AD", "{\"App Open Ad\":\"Failed to load\"}");

        String message = adError.getMessage();
        qj.j(message, "adError.message");
        String domain = adError.getDomain();
        qj.j(domain, "adError.domain");
        // The error domain, not a code, fills the second field. -1 matches the AppLovin load
        // failure.
        DomainException domainException = new DomainException(message, domain, -1);

        vc.a_2.b_2 logger = vc.a_2.a;
        logger.k("AppOpenAdModImpl");
        logger.c(domainException);

        // fall back to the AppLovin unit when AdMob fails to load
        AppOpenAdCache.loadMaxAd(cache, continuation, unitIds.applovinUnitId);
    }

    @Override
    public void onAdLoaded(@NonNull AppOpenAd ad) {
        qj.k(ad, "ad");
        super.onAdLoaded(ad);

        YandexMetrica.reportEvent("AD", "{\"App Open Ad\":\"Ad Loaded\"}");

        vc.a_2.b_2 logger = vc.a_2.a;
        logger.k("AppOpenAdModImpl");
        logger.f("ad loaded");

        // Cached under the AdMob unit ID.
        cache.adMobAds.put(unitIds.adMobUnitId, ad);

        // Skips resuming when the continuation reports it is no longer active. The ad stays cached
        // either way.
        if (continuation.isActive()) {
            continuation.resumeWith(o_2.a);
        }
    }
}
