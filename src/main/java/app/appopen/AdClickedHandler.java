package app.appopen;

import a9.o_2;

import com.yandex.metrica.YandexMetrica;

import n9.l_2;

import o1.qj;

/**
 * Click callback. It only reports and logs and resumes nothing, so a click doesn't end a show
 * call.
 */
public final class AdClickedHandler extends l_2 implements m9.l_2 {

    /**
     * Stateless, so one shared instance is used.
     */
    public static final AdClickedHandler instance = new AdClickedHandler();

    public AdClickedHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object ad) {
        qj.k(ad, "it");

        YandexMetrica.reportEvent("AD", "{\"App Open Ad\":\"Ad Clicked\"}");

        vc.a_2.b_2 logger = vc.a_2.a;
        logger.k("AppOpenAdModImpl");
        logger.f("ad clicked");

        return o_2.a;
    }
}
