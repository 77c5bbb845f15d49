package reward;

import a9.o_2;

import com.applovin.mediation.MaxAd;
import com.yandex.metrica.YandexMetrica;

import n9.l_2;

import o1.qj;

public final class AdHiddenHandler extends l_2 implements m9.l_2 {
    public final RewardAdApiImpl api;
    public final String adUnitId;
    public final dc.i<o_2> continuation;

    private void invoke(MaxAd it) {
        qj.k(it, "it");
        // The flag and the cached ad are reset before resuming, so the caller sees the ad as
        // closed.
        this.api.isShowing = false;
        YandexMetrica.reportEvent("AD", "{\"RewardAd\":\"Ad Hidden\"}");
        vc.a_2.b_2 log = vc.a_2.a;
        String tag = "RewardAd";
        log.k(tag);
        log.f("ad hidden");
        RewardAdApiImpl.clearMaxAd(this.api, this.adUnitId);
        // Closing the ad completes the show call successfully, whether or not a reward was
        // granted.
        this.continuation.resumeWith(o_2.a);
    }

    @Override
    public final Object invoke(Object value) {
        this.invoke((MaxAd)value);
        return o_2.a;
    }

    public AdHiddenHandler(RewardAdApiImpl api, String adUnitId, dc.i<? super o_2> continuation) {
        super(1);
        this.api = api;
        this.adUnitId = adUnitId;
        this.continuation = (dc.i<o_2>) continuation;
    }
}
