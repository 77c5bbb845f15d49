package app.ad.interstitial;

import a9.Unit;

import com.yandex.metrica.YandexMetrica;

import m9.Function1;

import n9.Lambda;

import vc.Logger2;

/**
 * AppLovin display callback. It publishes SHOWN so state observers see the ad on screen, then
 * logs.
 */
public final class AdDisplayedCallback extends Lambda implements Function1 {

  public final InterstitialAdApiImpl loader;

  public AdDisplayedCallback(InterstitialAdApiImpl loader) {
    super(1);
    this.loader = loader;
  }

  @Override
  public final Object invoke(Object ad) {

    loader.adStateMutable.setValue(AdState.SHOWN);

    YandexMetrica.reportEvent("AD", "{\"App Open Ad\":\"Ad Displayed\"}");
    Logger2.INSTANCE.setTag("InterstitialAd");
    Logger2.INSTANCE.log("ad displayed");
    return Unit.INSTANCE;
  }
}
