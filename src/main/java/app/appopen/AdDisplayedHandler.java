package app.appopen;

import a9.o_2;

import com.yandex.metrica.YandexMetrica;

import n9.l_2;

import o1.qj;

/**
 * Display callback for the AppLovin ad. It only reports and logs; the show call ends on hidden or
 * display-failed.
 */
public final class AdDisplayedHandler extends l_2 implements m9.l_2 {

    /**
     * Holds no state, so one shared instance serves every ad.
     */
    public static final AdDisplayedHandler instance = new AdDisplayedHandler();

    public AdDisplayedHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object ad) {
        qj.k(ad, "it");

        YandexMetrica.reportEvent("AD", "{\"App Open Ad\":\"Ad Displayed\"}");

        vc.a_2.b_2 logger = vc.a_2.a;
        logger.k("AppOpenAdModImpl");
        logger.f("ad displayed");

        return o_2.a;
    }
}
