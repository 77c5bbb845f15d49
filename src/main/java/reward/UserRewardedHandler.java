/*
 * Max callback fired when the user earns the reward. It only reports a User Rewarded event and
 * logs it, leaving the api state and any continuation untouched. A single stateless INSTANCE is
 * shared, and the generic invoke casts its two arguments to MaxAd and MaxReward, throwing
 * ClassCastException on other types.
 */
package reward;

import kotlin.Unit;
import timber.log.Timber;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;
import com.yandex.metrica.YandexMetrica;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class UserRewardedHandler extends Lambda implements Function2 {
   public static final UserRewardedHandler INSTANCE = new UserRewardedHandler();

   private void invoke(MaxAd ad, MaxReward reward) {
      Intrinsics.checkNotNullParameter(ad, "<anonymous parameter 0>");
      Intrinsics.checkNotNullParameter(reward, "<anonymous parameter 1>");
      YandexMetrica.reportEvent("AD", "{\"RewardAd\":\"User Rewarded\"}");
      Timber.Forest log = Timber.Forest;
      log.tag("RewardAd");
      log.d("ad rewarded");
   }

   @Override
   public final Object invoke(Object first, Object second) {
      this.invoke((MaxAd)first, (MaxReward)second);
      return Unit.INSTANCE;
   }

   public UserRewardedHandler() {
      super(2);
   }
}
