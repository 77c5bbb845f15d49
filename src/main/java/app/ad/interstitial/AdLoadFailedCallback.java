/*
 * Handles a failed AppLovin interstitial load. It clears the shared isLoading flag, reports and
 * logs the error message, and discards the unit's cached ad. It then fails the waiting coroutine
 * with a DomainException that carries the MaxError message and its numeric code as a string.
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

public final class AdLoadFailedCallback extends Lambda implements Function2 {

  public final InterstitialAdApiImpl adApi;
  public final String adUnitId;
  public final CancellableContinuation<Unit> continuation;

  public AdLoadFailedCallback(
      InterstitialAdApiImpl adApi,
      String adUnitId,
      CancellableContinuation<? super Unit> continuation) {
    super(2);
    this.adApi = adApi;
    this.adUnitId = adUnitId;
    this.continuation = (CancellableContinuation<Unit>) continuation;
  }

  /**
   * The first argument is ignored; the adUnitId captured at construction picks the cache entry to
   * clear.
   */
  @Override
  public final Object invoke(Object unitId, Object maxError) {

    MaxError error = (MaxError) maxError;
    adApi.isLoading = false;

    YandexMetrica.reportEvent("AD", "{\"App Open Ad\":\"Ad Load Failed\"}");
    Timber.Forest.tag("InterstitialAd");

    Timber.Forest.d("ad load failed, error: " + error.getMessage());
    adApi.clearMaxInterstitial(adUnitId);
    String errorMessage = error.getMessage();

    String errorCode = String.valueOf(error.getCode());

    // Code -1 marks a load failure, whereas display failures use -4.
    DomainException exception = new DomainException(errorMessage, errorCode, -1);


    // Guards against resuming a continuation that was already completed or cancelled, which would
    // throw.
    if (continuation.isActive()) {

      continuation.resumeWith(ResultKt.createFailure(exception));
    }
    return Unit.INSTANCE;
  }
}
