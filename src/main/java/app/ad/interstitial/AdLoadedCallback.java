package app.ad.interstitial;

import a9.Unit;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.yandex.metrica.YandexMetrica;

import dc.CancellableContinuation;

import m9.Function1;

import n9.Lambda;
import n9.ObjectRef;

import vc.Logger2;

/**
 * AppLovin load-success callback. It stores the loaded ad under adUnitId and resumes the pending
 * load.
 */
public final class AdLoadedCallback extends Lambda implements Function1 {

  public final InterstitialAdApiImpl loader;
  public final ObjectRef<MaxInterstitialAd> request;
  public final CancellableContinuation<Unit> continuation;
  public final String adUnitId;

  public AdLoadedCallback(
      InterstitialAdApiImpl loader,
      ObjectRef<MaxInterstitialAd> request,
      CancellableContinuation<? super Unit> continuation,
      String adUnitId) {
    super(1);
    this.loader = loader;
    this.request = request;
    this.continuation = (CancellableContinuation<Unit>) continuation;
    this.adUnitId = adUnitId;
  }

  @Override
  public final Object invoke(Object ad) {

    loader.loading = false;
    YandexMetrica.reportEvent("AD", "{\"App Open Ad\":\"Ad Loaded\"}");
    Logger2.INSTANCE.setTag("InterstitialAd");
    Logger2.INSTANCE.log("ad loaded");
    MaxInterstitialAd interstitialAd = request.element;

    // The ref may still be null. Then nothing is cached, but the load still completes normally.
    if (interstitialAd != null) {

      InterstitialAdApiImpl adApi = loader;
      String unitId = adUnitId;
      adApi.maxInterstitialAds.put(unitId, interstitialAd);
    }
    CancellableContinuation<Unit> cont = continuation;

    // The continuation may already be cancelled or resumed. Resuming only while it is active
    // avoids a second resume, which would throw.
    if (cont.isActive()) {

      Unit unit = Unit.INSTANCE;
      cont.resumeWith(unit);
    }
    return Unit.INSTANCE;
  }
}
