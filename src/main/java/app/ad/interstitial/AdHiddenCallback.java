/*
 * Runs when a shown interstitial is dismissed. It removes the unit's cached ad, puts the shared
 * state back to EMPTY, and resumes the waiting coroutine with Unit, which ends the wait without an
 * error. It then reports and logs.
 */
package app.ad.interstitial;

import kotlin.Unit;

import com.yandex.metrica.YandexMetrica;

import kotlinx.coroutines.CancellableContinuation;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

public final class AdHiddenCallback extends Lambda implements Function1 {

  public final InterstitialAdApiImpl adApi;
  public final String adUnitId;
  public final CancellableContinuation<Unit> continuation;

  public AdHiddenCallback(
      InterstitialAdApiImpl adApi,
      String adUnitId,
      CancellableContinuation<? super Unit> continuation) {
    super(1);
    this.adApi = adApi;
    this.adUnitId = adUnitId;
    this.continuation = (CancellableContinuation<Unit>) continuation;
  }

  @Override
  public final Object invoke(Object ad) {

    adApi.clearMaxInterstitial(adUnitId);
    adApi.adStateMutable.setValue(AdState.EMPTY);

    // Skipped when the continuation is already resumed or cancelled, because a second resume would
    // throw.
    if (continuation.isActive()) {

      continuation.resumeWith(Unit.INSTANCE);
    }
    YandexMetrica.reportEvent("AD", "{\"App Open Ad\":\"Ad Hidden\"}");

    Timber.Forest.tag("InterstitialAd");
    Timber.Forest.d("ad hidden");
    return Unit.INSTANCE;
  }
}
