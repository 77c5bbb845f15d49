/*
 * Callback for an AppLovin Max ad click. It logs under the RewardAd tag and reports an AD event to
 * YandexMetrica with the map {RewardAd: onClicked}. It holds no state, so the single shared
 * INSTANCE serves every call.
 */
package reward;

import kotlin.Unit;
import timber.log.Timber;

import com.applovin.mediation.MaxAd;
import com.yandex.metrica.YandexMetrica;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class AdClickedHandler extends Lambda implements Function1 {
   public static final AdClickedHandler INSTANCE = new AdClickedHandler();

   private void invoke(MaxAd ad) {
      Intrinsics.checkNotNullParameter(ad, "it");
      HashMap<String, Object> params = new HashMap<>();
      params.put("RewardAd", "onClicked");
      Timber.Forest log = Timber.Forest;
      log.tag("RewardAd");
      log.i("onClicked");
      YandexMetrica.reportEvent("AD", params);
   }

   /**
    * Generic Function1 entry point: it casts the argument to MaxAd, so an argument of any other
    * type throws ClassCastException, and it always returns Unit.
    */
   @Override
   public final Object invoke(Object value) {
      this.invoke((MaxAd)value);
      return Unit.INSTANCE;
   }

   public AdClickedHandler() {
      super(1);
   }
}
