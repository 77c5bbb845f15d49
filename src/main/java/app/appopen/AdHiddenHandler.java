package app.appopen;

import a9.o_2;

import com.yandex.metrica.YandexMetrica;

import dc.i;

import n9.l_2;

import o1.qj;

/**
 * Runs when the shown AppLovin ad is dismissed. This is the normal end of a show call.
 */
public final class AdHiddenHandler extends l_2 implements m9.l_2 {

    public final AppOpenAdCache cache;

    public final String cacheKey;

    public final i<o_2> continuation;

    public AdHiddenHandler(
        AppOpenAdCache adCache,
        String adCacheKey,
        i<? super o_2> continuation
    ) {
        super(1);
        this.cache = adCache;
        this.cacheKey = adCacheKey;
        this.continuation = (i<o_2>) continuation;
    }

    @Override
    public Object invoke(Object ad) {
        qj.k(ad, "it");

        YandexMetrica.reportEvent("AD", "{\"App Open Ad\":\"Ad Hidden\"}");

        vc.a_2.b_2 logger = vc.a_2.a;
        logger.k("AppOpenAdModImpl");
        logger.f("ad hidden");

        // Removing the entry before resuming means it is gone by the time showAd returns.
        AppOpenAdCache.removeAd(cache, cacheKey);
        continuation.resumeWith(o_2.a);
        return o_2.a;
    }
}
