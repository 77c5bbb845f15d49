package app.appopen;

import a9.o_2;

import com.applovin.mediation.MaxError;
import com.yandex.metrica.YandexMetrica;

import dc.i;

import m9.p_2;

import n9.l_2;

import o1.qj;

import ads.error.DomainException;

/**
 * Runs when the AppLovin ad cannot be shown. It ends the show call with an error in place of the
 * hidden callback.
 */
public final class AdDisplayFailedHandler extends l_2 implements p_2 {

    public final AppOpenAdCache cache;

    public final String cacheKey;

    public final i<o_2> continuation;

    public AdDisplayFailedHandler(
        AppOpenAdCache adCache,
        String adCacheKey,
        i<? super o_2> continuation
    ) {
        super(2);
        this.cache = adCache;
        this.cacheKey = adCacheKey;
        this.continuation = (i<o_2>) continuation;
    }

    @Override
    public Object invoke(Object ad, Object error) {
        qj.k(ad, "<anonymous parameter 0>");
        qj.k(error, "error");

        YandexMetrica.reportEvent("AD", "{\"App Open Ad\":\"Ad Display Failed\"}");

        vc.a_2.b_2 logger = vc.a_2.a;
        logger.k("AppOpenAdModImpl");
        logger.f("ad display failed");

        // The failed ad is dropped from the cache.
        AppOpenAdCache.removeAd(cache, cacheKey);

        String message = ((MaxError) error).getMessage();
        qj.j(message, "error.message");
        String code = String.valueOf(((MaxError) error).getCode());
        // -4 marks a display failure, distinct from the -1 used for load failures. Message and
        // code come from the MaxError.
        DomainException domainException = new DomainException(message, code, -4);
        continuation.resumeWith(f6.h_2.g(domainException));
        return o_2.a;
    }
}
