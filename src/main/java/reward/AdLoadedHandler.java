package reward;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;
import timber.log.Timber;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.yandex.metrica.YandexMetrica;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import kotlin.jvm.internal.Intrinsics;

/**
 * Max callback for a finished rewarded-ad load. It reports and logs the event, caches the loaded
 * MaxRewardedAd in the api's maxRewardedAds map under the unit id, and completes the waiting
 * coroutine.
 */
public final class AdLoadedHandler extends Lambda implements Function1 {
    /**
     * Held as a shared Ref rather than a plain value, so the ad object can be assigned after this
     * handler is created and is read only when the callback fires.
     */
    public final Ref.ObjectRef<MaxRewardedAd> rewardedAd;
    public final CancellableContinuation<Unit> continuation;
    public final RewardAdApiImpl api;
    public final String adUnitId;

    private void invoke(MaxAd ad) {
        Intrinsics.checkNotNullParameter(ad, "it");
        HashMap<String, Object> params = new HashMap<>();
        params.put("RewardAd", "onAdLoaded");
        Timber.Forest log = Timber.Forest;
        log.tag("RewardAd");
        log.i("onAdLoaded");
        YandexMetrica.reportEvent("AD", params);
        MaxRewardedAd loadedAd = this.rewardedAd.element;
        // If the Ref was never filled, nothing is cached, but the coroutine below still resumes
        // successfully.
        if (loadedAd != null) {
            // Cache the loaded ad under its unit id
            this.api.maxRewardedAds.put(this.adUnitId, loadedAd);
        }

        this.continuation.resumeWith(Unit.INSTANCE);
    }

    @Override
    public final Object invoke(Object value) {
        this.invoke((MaxAd)value);
        return Unit.INSTANCE;
    }

    public AdLoadedHandler(Ref.ObjectRef<MaxRewardedAd> rewardedAd, CancellableContinuation<? super Unit> continuation, RewardAdApiImpl api, String adUnitId) {
        super(1);
        this.rewardedAd = rewardedAd;
        this.continuation = (CancellableContinuation<Unit>) continuation;
        this.api = api;
        this.adUnitId = adUnitId;
    }
}
