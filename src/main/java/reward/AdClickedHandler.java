package reward;

import a9.o_2;

import com.applovin.mediation.MaxAd;
import com.yandex.metrica.YandexMetrica;

import java.util.HashMap;

import n9.l_2;

import o1.qj;

public final class AdClickedHandler extends l_2 implements m9.l_2 {
   /**
    * Keeps no state, so one shared instance serves every ad.
    */
   public static final AdClickedHandler INSTANCE = new AdClickedHandler();

   /**
    * Only logs the click; the showing flag and the caller's continuation are left untouched.
    */
   private void invoke(MaxAd it) {
      qj.k(it, "it");
      HashMap<String, Object> params = new HashMap<>();
      params.put("RewardAd", "onClicked");
      vc.a_2.b_2 log = vc.a_2.a;
      String tag = "RewardAd";
      log.k(tag);
      log.i("onClicked");
      YandexMetrica.reportEvent("AD", params);
   }

   @Override
   public final Object invoke(Object value) {
      this.invoke((MaxAd)value);
      return o_2.a;
   }

   public AdClickedHandler() {
      super(1);
   }
}
