package reward;

import a9.o_2;

import com.applovin.mediation.MaxAd;
import com.yandex.metrica.YandexMetrica;

import n9.l_2;

import o1.qj;

/**
 * Only records state and logs; it resumes no continuation.
 */
public final class AdDisplayedHandler extends l_2 implements m9.l_2 {
    public final RewardAdApiImpl api;

    private void invoke(MaxAd it) {
        qj.k(it, "it");
        // Marks an ad as on screen; the hidden and display-failed handlers reset this flag.
        this.api.isShowing = true;
        YandexMetrica.reportEvent("AD", "{\"RewardAd\":\"Ad Displayed\"}");
        vc.a_2.b_2 log = vc.a_2.a;
        String tag = "RewardAd";
        log.k(tag);
        log.f("ad displayed");
    }

    @Override
    public final Object invoke(Object value) {
        this.invoke((MaxAd)value);
        return o_2.a;
    }

    public AdDisplayedHandler(RewardAdApiImpl api) {
        super(1);
        this.api = api;
    }
}
