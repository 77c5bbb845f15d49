package app.appopen;

import a9.o_2;

import com.applovin.mediation.ads.MaxAppOpenAd;
import com.yandex.metrica.YandexMetrica;

import dc.i;

import n9.l_2;
import n9.w_2;

import o1.qj;

/**
 * Load-success callback for the AppLovin app open ad. It caches the ad and resumes the waiting
 * load call.
 */
public final class AdLoadedHandler extends l_2 implements m9.l_2 {

    public final w_2<MaxAppOpenAd> adRef;

    public final i<o_2> continuation;

    public final AppOpenAdCache cache;

    public final String cacheKey;

    public AdLoadedHandler(
        w_2<MaxAppOpenAd> adRef,
        i<? super o_2> continuation,
        AppOpenAdCache cache,
        String cacheKey
    ) {
        super(1);
        this.adRef = adRef;
        this.continuation = (i<o_2>) continuation;
        this.cache = cache;
        this.cacheKey = cacheKey;
    }

    @Override
    public Object invoke(Object ad) {
        qj.k(ad, "it");

        YandexMetrica.reportEvent("AD", "{\"App Open Ad\":\"Ad Loaded\"}");

        vc.a_2.b_2 logger = vc.a_2.a;
        logger.k("AppOpenAdModImpl");
        logger.f("ad loaded");

        // If adRef is empty, nothing is cached, but the caller is still resumed.
        MaxAppOpenAd loadedAd = adRef.b;
        if (loadedAd != null) {
            cache.maxAds.put(cacheKey, loadedAd);
        }

        // Resuming with the unit value lets loadAd return normally.
        continuation.resumeWith(o_2.a);
        return o_2.a;
    }
}
