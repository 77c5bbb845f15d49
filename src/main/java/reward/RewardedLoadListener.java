/*
 * AdMob load callback that lets RewardAdApiImpl try AdMob first and AppLovin second. A successful
 * AdMob load stores the RewardedAd in the api's rewardedAds map under the AdMob unit id and
 * completes the coroutine. A failed load reports the error and passes the same continuation to
 * loadMaxAd with the AppLovin unit id, so the Max handlers finish the wait instead.
 */
package reward;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;
import timber.log.Timber;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.yandex.metrica.YandexMetrica;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class RewardedLoadListener extends RewardedAdLoadCallback {
    public final RewardAdApiImpl api;
    public final CancellableContinuation<Unit> continuation;
    public final RewardedAdController.RewardUnitIds unitIds;

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // String.valueOf uses the LoadAdError's own text form, which is then quoted and escaped
        // for the JSON payload.
        final String json = "{\"Reward\":{  \"Failed to load\": {  \"error\": " + JSONObject.quote(String.valueOf(error)) + "}}}";
        Timber.Forest log = Timber.Forest;
        log.tag("RewardAd");
        log.i("onRewardAdFailedToLoad");
        YandexMetrica.reportEvent("AD", json);
        // Fall back to the AppLovin unit
        api.loadMaxAd(continuation, unitIds.applovinUnitId);
    }

    @Override
    public final void onAdLoaded(RewardedAd ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        HashMap<String, Object> params = new HashMap<>();
        params.put("RewardAd", "onAdLoaded");
        Timber.Forest log = Timber.Forest;
        log.tag("RewardAd");
        log.i("onAdLoaded");
        YandexMetrica.reportEvent("AD", params);
        this.api.rewardedAds.put(this.unitIds.adMobUnitId, ad);
        // Resumes only while the continuation is still active, so a wait that was cancelled or
        // already completed is not resumed a second time.
        if (this.continuation.isActive()) {
            this.continuation.resumeWith(Unit.INSTANCE);
        }

    }

    public RewardedLoadListener(RewardAdApiImpl api, CancellableContinuation<? super Unit> continuation, RewardedAdController.RewardUnitIds unitIds) {
        super();
        this.api = api;
        this.continuation = (CancellableContinuation<Unit>) continuation;
        this.unitIds = unitIds;
    }
}
