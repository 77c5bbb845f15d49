/*
 * Sets the shared ad state to SHOWN when an interstitial appears on screen, then sends an
 * analytics event and a debug log. It leaves any waiting coroutine untouched.
 */
package app.ad.interstitial;

import kotlin.Unit;

import com.yandex.metrica.YandexMetrica;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

public final class AdDisplayedCallback extends Lambda implements Function1 {

  public final InterstitialAdApiImpl adApi;

  public AdDisplayedCallback(InterstitialAdApiImpl adApi) {
    super(1);
    this.adApi = adApi;
  }

  @Override
  public final Object invoke(Object ad) {

    adApi.adStateMutable.setValue(AdState.SHOWN);

    YandexMetrica.reportEvent("AD", "{\"App Open Ad\":\"Ad Displayed\"}");
    Timber.Forest.tag("InterstitialAd");
    Timber.Forest.d("ad displayed");
    return Unit.INSTANCE;
  }
}
