package reward;

import a9.o_2;

import com.applovin.mediation.MaxError;
import com.yandex.metrica.YandexMetrica;

import ads.error.DomainException;

import m9.p_2;

import n9.l_2;

import o1.qj;

import org.json.JSONObject;

public final class AdLoadFailedHandler extends l_2 implements p_2 {
    public final RewardAdApiImpl api;
    public final String adUnitId;
    public final dc.i<o_2> continuation;

    private void invoke(String unitId, MaxError error) {
        // The first argument is unused; only the error is reported.
        qj.k(unitId, "<anonymous parameter 0>");
        qj.k(error, "error");
        // Quoting the message keeps the event valid JSON even when it holds quotes or backslashes.
        final String json = "{\"Reward\":{  \"Failed to load\": {  \"error\": " + JSONObject.quote(error.getMessage()) + "}}}";
        vc.a_2.b_2 log = vc.a_2.a;
        log.k("RewardAd");
        log.i("onRewardAdFailedToLoad");
        YandexMetrica.reportEvent("AD", json);
        // clearMaxAd runs before the caller is resumed with the failure.
        RewardAdApiImpl.clearMaxAd(api, adUnitId);
        String message = error.getMessage();
        qj.j(message, "error.message");
        String valueOf = String.valueOf(error.getCode());
        // The code travels as a string; -1 here and -4 in the display-failure handler tell the two
        // failure paths apart.
        DomainException exception = new DomainException(message, valueOf, -1);
        continuation.resumeWith(f6.h_2.g(exception));
    }

    @Override
    public final Object invoke(Object first, Object second) {
        this.invoke((String)first, (MaxError)second);
        return o_2.a;
    }

    public AdLoadFailedHandler(RewardAdApiImpl api, String adUnitId, dc.i<? super o_2> continuation) {
        super(2);
        this.api = api;
        this.adUnitId = adUnitId;
        this.continuation = (dc.i<o_2>) continuation;
    }
}
