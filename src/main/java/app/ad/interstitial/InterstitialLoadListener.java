/*
 * Listens for a Google Mobile Ads interstitial load and falls back to AppLovin. On success it
 * caches the ad under the AdMob unit id and resumes the waiting coroutine. On failure it does not
 * resume the coroutine itself. Instead it passes the same continuation to loadMaxInterstitial with
 * the AppLovin unit id. Both paths clear the shared isLoading flag.
 */
package app.ad.interstitial;

import kotlin.Unit;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.yandex.metrica.YandexMetrica;

import kotlinx.coroutines.CancellableContinuation;

import timber.log.Timber;

public final class InterstitialLoadListener extends InterstitialAdLoadCallback {

  public final InterstitialAdApiImpl adApi;
  public final CancellableContinuation<Unit> continuation;
  public final InterstitialAdController.UnitIds unitIds;

  public InterstitialLoadListener(
      InterstitialAdApiImpl adApi,
      CancellableContinuation<? super Unit> continuation,
      InterstitialAdController.UnitIds unitIds) {

    this.adApi = adApi;
    this.continuation = (CancellableContinuation<Unit>) continuation;
    this.unitIds = unitIds;
  }

  @Override
  public final void onAdFailedToLoad(LoadAdError error) {

    super.onAdFailedToLoad(error);
    adApi.isLoading = false;

    YandexMetrica.reportEvent("AD", "{\"InterstitialAd\":\"Failed to load\"}");

    // Fall back to the AppLovin unit
    adApi.loadMaxInterstitial(continuation, unitIds.applovinUnitId);
  }

  @Override
  public final void onAdLoaded(InterstitialAd ad) {

    super.onAdLoaded(ad);
    adApi.isLoading = false;

    YandexMetrica.reportEvent("AD", "{\"InterstitialAd\":\"Ad Loaded\"}");

    Timber.Forest.tag("InterstitialAd");
    Timber.Forest.d("ad loaded");
    // Keyed by the AdMob id, in a map separate from maxInterstitialAds, which holds the AppLovin
    // ads.
    adApi.interstitialAds.put(unitIds.admobUnitId, ad);

    if (continuation.isActive()) {

      // Only resumed while still active, since a second resume of a cancellable continuation
      // throws.
      continuation.resumeWith(Unit.INSTANCE);
    }
  }
}
