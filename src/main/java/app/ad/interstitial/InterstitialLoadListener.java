package app.ad.interstitial;

import a9.Unit;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.yandex.metrica.YandexMetrica;

import dc.CancellableContinuation;

import vc.Logger2;

/**
 * AdMob load callback. Success stores the ad under the AdMob id. Failure passes the same
 * continuation to the AppLovin load rather than failing it.
 */
public final class InterstitialLoadListener extends InterstitialAdLoadCallback {

  public final InterstitialAdApiImpl loader;
  public final CancellableContinuation<Unit> continuation;
  public final InterstitialAdController.UnitIds unitIds;

  public InterstitialLoadListener(
      InterstitialAdApiImpl loader,
      CancellableContinuation<? super Unit> continuation,
      InterstitialAdController.UnitIds unitIds) {

    this.loader = loader;
    this.continuation = (CancellableContinuation<Unit>) continuation;
    this.unitIds = unitIds;
  }

  @Override
  public final void onAdFailedToLoad(LoadAdError error) {

    super.onAdFailedToLoad(error);
    // The continuation is not resumed on this path. The AppLovin callbacks complete it.
    loader.loading = false;

    YandexMetrica.reportEvent("AD", "{\"InterstitialAd\":\"Failed to load\"}");

    // Fall back to the AppLovin unit
    InterstitialAdApiImpl.loadMaxInterstitial(loader, continuation, unitIds.applovinUnitId);
  }

  @Override
  public final void onAdLoaded(InterstitialAd ad) {

    super.onAdLoaded(ad);
    loader.loading = false;

    YandexMetrica.reportEvent("AD", "{\"InterstitialAd\":\"Ad Loaded\"}");

    Logger2.INSTANCE.setTag("InterstitialAd");
    Logger2.INSTANCE.log("ad loaded");
    // This map is keyed by the AdMob id. AppLovin ads go in a separate map under their own id.
    loader.interstitialAds.put(unitIds.admobUnitId, ad);
    CancellableContinuation<Unit> cont = continuation;

    if (cont.isActive()) {

      Unit unit = Unit.INSTANCE;
      cont.resumeWith(unit);
    }
  }
}
