package app.ad.interstitial;

import a9.Unit;

import com.yandex.metrica.YandexMetrica;

import m9.Function1;

import n9.Lambda;

import vc.Logger2;

/**
 * Holds no state, so one shared instance serves every ad. It only reports and logs the click.
 */
public final class AdClickedCallback extends Lambda implements Function1 {

  public static final AdClickedCallback instance = new AdClickedCallback();

  public AdClickedCallback() {
    super(1);
  }

  @Override
  public final Object invoke(Object ad) {

    YandexMetrica.reportEvent("AD", "{\"App Open Ad\":\"Ad Clicked\"}");
    Logger2.INSTANCE.setTag("InterstitialAd");
    Logger2.INSTANCE.log("ad clicked");
    return Unit.INSTANCE;
  }
}
