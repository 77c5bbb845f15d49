/*
 * Completes a successful AppLovin interstitial load. It clears the loading flag and reads the ad
 * from a shared reference cell. It caches that ad in the api's map under the unit id, then resumes
 * the waiting coroutine with Unit.
 */
package app.ad.interstitial;

import kotlin.Unit;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.yandex.metrica.YandexMetrica;

import kotlinx.coroutines.CancellableContinuation;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

import timber.log.Timber;

public final class AdLoadedCallback extends Lambda implements Function1 {

  public final InterstitialAdApiImpl adApi;
  /**
   * The cell is read when invoke runs, not at construction, so whatever ad it holds at that moment
   * is the one cached.
   */
  public final ObjectRef<MaxInterstitialAd> adRef;
  public final CancellableContinuation<Unit> continuation;
  public final String adUnitId;

  public AdLoadedCallback(
      InterstitialAdApiImpl adApi,
      ObjectRef<MaxInterstitialAd> adRef,
      CancellableContinuation<? super Unit> continuation,
      String adUnitId) {
    super(1);
    this.adApi = adApi;
    this.adRef = adRef;
    this.continuation = (CancellableContinuation<Unit>) continuation;
    this.adUnitId = adUnitId;
  }

  @Override
  public final Object invoke(Object ad) {

    adApi.isLoading = false;
    YandexMetrica.reportEvent("AD", "{\"App Open Ad\":\"Ad Loaded\"}");
    Timber.Forest.tag("InterstitialAd");
    Timber.Forest.d("ad loaded");
    MaxInterstitialAd interstitialAd = adRef.element;

    // When the cell is null nothing is cached, yet the coroutine is still resumed as a success.
    if (interstitialAd != null) {

      adApi.maxInterstitialAds.put(adUnitId, interstitialAd);
    }

    if (continuation.isActive()) {

      continuation.resumeWith(Unit.INSTANCE);
    }
    return Unit.INSTANCE;
  }
}
