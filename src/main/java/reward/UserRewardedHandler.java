package reward;

import a9.o_2;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;
import com.yandex.metrica.YandexMetrica;

import m9.p_2;

import n9.l_2;

import o1.qj;

/**
 * Only reports the reward; the show call is completed by the hidden handler, not here.
 */
public final class UserRewardedHandler extends l_2 implements p_2 {
   public static final UserRewardedHandler INSTANCE = new UserRewardedHandler();

   private void invoke(MaxAd ad, MaxReward reward) {
      // Neither the ad nor the reward amount is read.
      qj.k(ad, "<anonymous parameter 0>");
      qj.k(reward, "<anonymous parameter 1>");
      YandexMetrica.reportEvent("AD", "{\"RewardAd\":\"User Rewarded\"}");
      vc.a_2.b_2 log = vc.a_2.a;
      String tag = "RewardAd";
      log.k(tag);
      log.f("ad rewarded");
   }

   @Override
   public final Object invoke(Object first, Object second) {
      this.invoke((MaxAd)first, (MaxReward)second);
      return o_2.a;
   }

   public UserRewardedHandler() {
      super(2);
   }
}
