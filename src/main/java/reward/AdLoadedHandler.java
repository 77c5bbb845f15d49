package reward;

import a9.o_2;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.yandex.metrica.YandexMetrica;

import java.util.HashMap;

import n9.l_2;
import n9.w_2;

import o1.qj;

/**
 * Called with the loaded MaxAd; it logs the event, caches the ad and resumes the waiting load
 * call.
 */
public final class AdLoadedHandler extends l_2 implements m9.l_2 {
    public final w_2<MaxRewardedAd> rewardedAd;
    public final dc.i<o_2> continuation;
    public final RewardAdApiImpl api;
    public final String adUnitId;

    private void invoke(MaxAd it) {
        qj.k(it, "it");
        HashMap<String, Object> params = new HashMap<>();
        params.put("RewardAd", "onAdLoaded");
        vc.a_2.b_2 log = vc.a_2.a;
        String tag = "RewardAd";
        log.k(tag);
        log.i("onAdLoaded");
        YandexMetrica.reportEvent("AD", params);
        // The ad is read from the shared holder when the callback runs; if it is null, nothing is
        // cached but the caller is still resumed.
        MaxRewardedAd ad = this.rewardedAd.b;
        if (ad != null) {
            // Cache the loaded ad under its unit id
            RewardAdApiImpl owner = this.api;
            String unitId = this.adUnitId;
            owner.ads.put(unitId, ad);
        }

        this.continuation.resumeWith(o_2.a);
    }

    @Override
    public final Object invoke(Object value) {
        // The untyped entry point casts, so its argument must be a MaxAd.
        this.invoke((MaxAd)value);
        return o_2.a;
    }

    public AdLoadedHandler(w_2<MaxRewardedAd> rewardedAd, dc.i<? super o_2> continuation, RewardAdApiImpl api, String adUnitId) {
        super(1);
        this.rewardedAd = rewardedAd;
        this.continuation = (dc.i<o_2>) continuation;
        this.api = api;
        this.adUnitId = adUnitId;
    }
}
