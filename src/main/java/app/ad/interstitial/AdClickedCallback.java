/*
 * Shared, stateless click handler for an interstitial: it ignores the ad argument, sends one
 * analytics event and a debug log line, and returns Unit.
 */
package app.ad.interstitial;

import kotlin.Unit;

import com.yandex.metrica.YandexMetrica;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

public final class AdClickedCallback extends Lambda implements Function1 {

  public static final AdClickedCallback instance = new AdClickedCallback();

  public AdClickedCallback() {
    super(1);
  }

  @Override
  public final Object invoke(Object ad) {

    YandexMetrica.reportEvent("AD", "{\"App Open Ad\":\"Ad Clicked\"}");
    // The tag only applies to the next log call, so it has to stay directly before d.
    Timber.Forest.tag("InterstitialAd");
    Timber.Forest.d("ad clicked");
    return Unit.INSTANCE;
  }
}
