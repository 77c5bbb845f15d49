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
 * Load-failure callback for the AppLovin ad. No further fallback follows, so the load call ends
 * with an error.
 */
public final class AdLoadFailedHandler extends l_2 implements p_2 {

    public final AppOpenAdCache cache;

    public final String cacheKey;

    public final i<o_2> continuation;

    public AdLoadFailedHandler(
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
    public Object invoke(Object adUnitId, Object error) {
        qj.k(adUnitId, "<anonymous parameter 0>");
        qj.k(error, "error");

        YandexMetrica.reportEvent("AD", "{\"App Open Ad\":\"Ad Load Failed\"}");

        vc.a_2.b_2 logger = vc.a_2.a;
        logger.k("AppOpenAdModImpl");
        logger.f("ad load failed, error: " + ((MaxError) error).getMessage());

        // The cache entry for this key is cleared before the caller sees the failure.
        AppOpenAdCache.removeAd(cache, cacheKey);

        String message = ((MaxError) error).getMessage();
        qj.j(message, "error.message");
        String code = String.valueOf(((MaxError) error).getCode());
        // The numeric error code becomes a string. -1 marks a load failure; display failures use
        // -4.
        DomainException domainException = new DomainException(message, code, -1);
        // Resumes the waiting caller with the exception rather than a result.
        continuation.resumeWith(f6.h_2.g(domainException));
        return o_2.a;
    }
}
