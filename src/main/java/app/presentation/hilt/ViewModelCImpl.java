/*
 * Maps each view-model class name to a provider that builds that view model on demand from the
 * singleton component's providers and this component's SavedStateHandle. Making the map builds
 * nothing: each lambda calls the providers' get only when its key is asked for. The two helper
 * methods create fresh objects on every call, and several lambdas share them. Because the handle
 * is fixed at construction, every view model from one component receives the same handle.
 */
package app.presentation.hilt;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.fensalio.furniture.mods.presentation.common.dialogs.next.NextViewModel;
import com.fensalio.furniture.mods.presentation.desc.DescViewModel;
import com.fensalio.furniture.mods.presentation.installation.InstallationViewModel;
import com.fensalio.furniture.mods.presentation.main.MainViewModel;
import com.fensalio.furniture.mods.presentation.mods.ModsViewModel;
import com.fensalio.furniture.mods.presentation.prinolia.AddonsViewModel;
import com.fensalio.furniture.mods.presentation.reward.RewardViewModel;
import com.fensalio.furniture.mods.presentation.splash.SplashViewModel;
import com.fensalio.furniture.mods.presentation.splash.dialogs.AgeViewModel;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import app.review.usecase.ReviewLoadUseCase;
import app.review.usecase.ReviewSubmitUseCase;
import app.reward.usecase.LoadRewardAdUseCase;
import app.reward.usecase.ShowRewardAdUseCase;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import interstitial.LoadInterstitialAdUseCase;

/**
 * The view-model component: each entry builds its view model from the singleton providers and the
 * SavedStateHandle that ViewModelCBuilder was given. The keys are the ones that
 * ActivityCImpl lists.
 */
public final class ViewModelCImpl extends ViewModelComponentBase {
    /**
     * This class adds no caching of its own, so whether a provider's get returns a shared instance
     * is decided by that provider.
     */
    public final SingletonComponentImpl singletonComponent;
    /**
     * Only the addons, description, installation and reward view models take it; the others are
     * built without it.
     */
    public final SavedStateHandle savedStateHandle;

    public ViewModelCImpl(SingletonComponentImpl singletonComponentImpl, SavedStateHandle savedStateHandle) {
        this.singletonComponent = singletonComponentImpl;
        this.savedStateHandle = savedStateHandle;
    }

    /**
     * Returns a new use case on every call, so each view model that needs one gets its own
     * instance around the singleton's controller and logger.
     */
    public LoadInterstitialAdUseCase loadInterstitialAdUseCase() {
        return new LoadInterstitialAdUseCase(singletonComponent.interstitialAdController.get(), singletonComponent.useCaseLogger.get());
    }

    /**
     * Resolves the application context through the Hilt context module on each call rather than
     * caching it, then builds a new manager.
     */
    public NotificationWorkerManager notificationWorkerManager() {
        SingletonComponentImpl singleton = singletonComponent;
        return new NotificationWorkerManager(ApplicationContextModule_ProvideContextFactory.provideContext(singleton.applicationModule), singleton.remoteConfigRepo.get(), singleton.preferences.get());
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        // The lambdas capture these locals; those that call loadInterstitialAdUseCase or
        // notificationWorkerManager also capture this component.
        SingletonComponentImpl singleton = singletonComponent;
        SavedStateHandle handle = savedStateHandle;
        // Each call builds a fresh map of nine entries, and no view model exists until a
        // provider's get runs.
        Map<String, Provider<ViewModel>> map = new HashMap<>();
        // Each get builds a new view model, a new reward-load use case and a fresh interstitial
        // use case.
        map.put("com.fensalio.furniture.mods.presentation.prinolia.AddonsViewModel", () -> new AddonsViewModel(
                new LoadRewardAdUseCase(singleton.rewardedAdController.get(), singleton.useCaseLogger.get()), loadInterstitialAdUseCase(), singleton.modsRepo.get(), singleton.remoteConfigRepo.get(),
                singleton.generalAdManager.get(), singleton.nativeAdHandler.get(), singleton.preferences.get(), handle));
        map.put("com.fensalio.furniture.mods.presentation.splash.dialogs.AgeViewModel", () -> new AgeViewModel(
                singleton.remoteConfigRepo.get(), singleton.preferences.get()));
        map.put("com.fensalio.furniture.mods.presentation.desc.DescViewModel", () -> new DescViewModel(
                singleton.modsRepo.get(), singleton.remoteConfigRepo.get(), singleton.nativeAdHandler.get(), singleton.generalAdManager.get(),
                singleton.remoteConfigRepo.get(), loadInterstitialAdUseCase(), singleton.interstitialAdController.get(), singleton.preferences.get(), handle));
        map.put("com.fensalio.furniture.mods.presentation.installation.InstallationViewModel", () -> new InstallationViewModel(
                singleton.remoteConfigRepo.get(), singleton.modsRepo.get(), singleton.preferences.get(), handle,
                new ReviewSubmitUseCase(null, singleton.useCaseLogger.get()), new ReviewLoadUseCase(null, singleton.useCaseLogger.get()),
                singleton.interstitialAdController.get(), singleton.generalAdManager.get(), loadInterstitialAdUseCase()));
        // Takes a worker manager built on the spot and a check made by the singleton's static
        // factory from the singleton itself.
        map.put("com.fensalio.furniture.mods.presentation.main.MainViewModel", () -> new MainViewModel(
                singleton.generalAdManager.get(), notificationWorkerManager(), SingletonComponentImpl.createCheckIsInterstitialAdShown(singleton), singleton.preferences.get()));
        map.put("com.fensalio.furniture.mods.presentation.mods.ModsViewModel", () -> new ModsViewModel(
                loadInterstitialAdUseCase(), singleton.preferences.get(), singleton.remoteConfigRepo.get(), singleton.nativeAdHandler.get(),
                singleton.generalAdManager.get(), singleton.remoteConfigRepo.get(), singleton.interstitialAdController.get()));
        map.put("com.fensalio.furniture.mods.presentation.common.dialogs.next.NextViewModel", () -> new NextViewModel(
                singleton.remoteConfigRepo.get()));
        map.put("com.fensalio.furniture.mods.presentation.reward.RewardViewModel", () -> new RewardViewModel(
                new ShowRewardAdUseCase(singleton.rewardedAdController.get(), singleton.useCaseLogger.get()), singleton.generalAdManager.get(),
                singleton.modsRepo.get(), singleton.preferences.get(), singleton.remoteConfigRepo.get(), handle));
        // Splash needs the widest set: repositories, several ad controllers, the ad initializer
        // and the consent checker, all resolved on each get.
        map.put("com.fensalio.furniture.mods.presentation.splash.SplashViewModel", () -> new SplashViewModel(
                singleton.modsRepo.get(), singleton.preferences.get(), singleton.generalAdManager.get(), singleton.remoteConfigRepo.get(), singleton.appLovinInitializer.get(),
                loadInterstitialAdUseCase(), singleton.interstitialAdController.get(), singleton.appOpenAdController.get(), singleton.nativeAdHandler.get(),
                singleton.consentChecker.get()));
        return map;
    }
}
