/*
 * Handles an interstitial that failed to show. It drops the cached ad for its unit, resets the
 * shared ad state to EMPTY, and fails the waiting coroutine with a DomainException built from the
 * MaxError message and code. It then reports an analytics event and logs.
 */
package app.ad.interstitial;

import kotlin.Unit;

import com.applovin.mediation.MaxError;
import com.yandex.metrica.YandexMetrica;

import ads.error.DomainException;

import kotlinx.coroutines.CancellableContinuation;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

public final class AdDisplayFailedCallback extends Lambda implements Function2 {

  public final InterstitialAdApiImpl adApi;
  public final String adUnitId;
  public final CancellableContinuation<Unit> continuation;

  public AdDisplayFailedCallback(
      InterstitialAdApiImpl adApi,
      String adUnitId,
      CancellableContinuation<? super Unit> continuation) {
    super(2);
    this.adApi = adApi;
    this.adUnitId = adUnitId;
    this.continuation = (CancellableContinuation<Unit>) continuation;
  }

  @Override
  public final Object invoke(Object ad, Object maxError) {

    MaxError error = (MaxError) maxError;
    adApi.clearMaxInterstitial(adUnitId);
    adApi.adStateMutable.setValue(AdState.EMPTY);

    String errorMessage = error.getMessage();

    String errorCode = String.valueOf(error.getCode());
    // The third argument, -4, sets a display failure apart from a load failure, which passes -1.
    DomainException exception = new DomainException(errorMessage, errorCode, -4);

    // Skipped when the continuation is already resumed or cancelled, because resuming it a second
    // time would throw.
    if (continuation.isActive()) {

      continuation.resumeWith(ResultKt.createFailure(exception));
    }
    YandexMetrica.reportEvent("AD", "{\"App Open Ad\":\"Ad Display Failed\"}");

    Timber.Forest.tag("InterstitialAd");
    Timber.Forest.d("ad display failed");

    return Unit.INSTANCE;
  }
}
