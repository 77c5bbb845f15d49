package reward;

import a9.o_2;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.yandex.metrica.YandexMetrica;

import ads.error.DomainException;

import m9.p_2;

import n9.l_2;

import o1.qj;

public final class AdDisplayFailedHandler extends l_2 implements p_2 {
    public final RewardAdApiImpl api;
    public final String adUnitId;
    public final dc.i<o_2> continuation;

    private void invoke(MaxAd ad, MaxError error) {
        // The ad argument is unused; only the error is reported.
        qj.k(ad, "<anonymous parameter 0>");
        qj.k(error, "error");
        // Resets the showing flag and the cached ad before failing the show call, as the hidden
        // path does.
        this.api.isShowing = false;
        YandexMetrica.reportEvent("AD", "{\"RewardAd\":\"Ad Display Failed\"}");
        vc.a_2.b_2 log = vc.a_2.a;
        log.k("RewardAd");
        log.f("ad display failed");
        RewardAdApiImpl.clearMaxAd(this.api, this.adUnitId);
        String message = error.getMessage();
        qj.j(message, "error.message");
        String code = String.valueOf(error.getCode());
        // -4 sets display failures apart from load failures, which use -1.
        DomainException exception = new DomainException(message, code, -4);
        this.continuation.resumeWith(f6.h_2.g(exception));
    }

    @Override
    public final Object invoke(Object first, Object second) {
        this.invoke((MaxAd)first, (MaxError)second);
        return o_2.a;
    }

    public AdDisplayFailedHandler(RewardAdApiImpl api, String adUnitId, dc.i<? super o_2> continuation) {
        super(2);
        this.api = api;
        this.adUnitId = adUnitId;
        this.continuation = (dc.i<o_2>) continuation;
    }
}
