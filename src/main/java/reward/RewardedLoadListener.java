package reward;

import a9.o_2;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.yandex.metrica.YandexMetrica;

import java.util.HashMap;

import o1.qj;

import org.json.JSONObject;

/**
 * AdMob load callback: success caches the ad under the AdMob unit id, and failure retries with the
 * AppLovin unit on the same continuation.
 */
public final class RewardedLoadListener extends RewardedAdLoadCallback {
    public final RewardAdApiImpl api;
    public final dc.i<o_2> continuation;
    public final RewardedAdController.RewardUnitIds unitIds;

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        qj.k(error, "error");
        // Quoting keeps the event valid JSON whatever the error text holds.
        final String json = "{\"Reward\":{  \"Failed to load\": {  \"error\": " + JSONObject.quote(String.valueOf(error)) + "}}}";
        vc.a_2.b_2 log = vc.a_2.a;
        log.k("RewardAd");
        log.i("onRewardAdFailedToLoad");
        YandexMetrica.reportEvent("AD", json);
        // Fall back to the AppLovin unit
        RewardAdApiImpl.loadMaxAd(api, continuation, unitIds.applovinUnitId);
    }

    @Override
    public final void onAdLoaded(RewardedAd ad) {
        qj.k(ad, "ad");
        HashMap<String, Object> params = new HashMap<>();
        params.put("RewardAd", "onAdLoaded");
        vc.a_2.b_2 log = vc.a_2.a;
        log.k("RewardAd");
        log.i("onAdLoaded");
        YandexMetrica.reportEvent("AD", params);
        this.api.rewardedAds.put(this.unitIds.adMobUnitId, ad);
        // Resumes only while the caller is still waiting, so a cancelled load is not resumed.
        if (this.continuation.isActive()) {
            this.continuation.resumeWith(o_2.a);
        }

    }

    public RewardedLoadListener(RewardAdApiImpl api, dc.i<? super o_2> continuation, RewardedAdController.RewardUnitIds unitIds) {
        super();
        this.api = api;
        this.continuation = (dc.i<o_2>) continuation;
        this.unitIds = unitIds;
    }
}
