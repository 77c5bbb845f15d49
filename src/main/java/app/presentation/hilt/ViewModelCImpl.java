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
    public final SingletonComponentImpl singletonComponent;
    public final SavedStateHandle savedStateHandle;

    public ViewModelCImpl(SingletonComponentImpl singletonComponentImpl, SavedStateHandle savedStateHandle) {
        this.singletonComponent = singletonComponentImpl;
        this.savedStateHandle = savedStateHandle;
    }

    public LoadInterstitialAdUseCase loadInterstitialAdUseCase() {
        return new LoadInterstitialAdUseCase(singletonComponent.interstitialAdController.get(), singletonComponent.useCaseLogger.get());
    }

    public NotificationWorkerManager notificationWorkerManager() {
        SingletonComponentImpl s = singletonComponent;
        return new NotificationWorkerManager(ApplicationContextModule_ProvideContextFactory.provideContext(s.applicationModule), s.remoteConfigRepo.get(), s.preferences.get());
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        SingletonComponentImpl s = singletonComponent;
        SavedStateHandle h = savedStateHandle;
        Map<String, Provider<ViewModel>> map = new HashMap<>();
        map.put("com.fensalio.furniture.mods.presentation.prinolia.AddonsViewModel", () -> new AddonsViewModel(
                new LoadRewardAdUseCase(s.rewardedAdController.get(), s.useCaseLogger.get()), loadInterstitialAdUseCase(), s.modsRepo.get(), s.remoteConfigRepo.get(),
                s.generalAdManager.get(), s.nativeAdHandler.get(), s.preferences.get(), h));
        map.put("com.fensalio.furniture.mods.presentation.splash.dialogs.AgeViewModel", () -> new AgeViewModel(
                s.remoteConfigRepo.get(), s.preferences.get()));
        map.put("com.fensalio.furniture.mods.presentation.desc.DescViewModel", () -> new DescViewModel(
                s.modsRepo.get(), s.remoteConfigRepo.get(), s.nativeAdHandler.get(), s.generalAdManager.get(),
                s.remoteConfigRepo.get(), loadInterstitialAdUseCase(), s.interstitialAdController.get(), s.preferences.get(), h));
        map.put("com.fensalio.furniture.mods.presentation.installation.InstallationViewModel", () -> new InstallationViewModel(
                s.remoteConfigRepo.get(), s.modsRepo.get(), s.preferences.get(), h,
                new ReviewSubmitUseCase(null, s.useCaseLogger.get()), new ReviewLoadUseCase(null, s.useCaseLogger.get()),
                s.interstitialAdController.get(), s.generalAdManager.get(), loadInterstitialAdUseCase()));
        map.put("com.fensalio.furniture.mods.presentation.main.MainViewModel", () -> new MainViewModel(
                s.generalAdManager.get(), notificationWorkerManager(), SingletonComponentImpl.createCheckIsInterstitialAdShown(s), s.preferences.get()));
        map.put("com.fensalio.furniture.mods.presentation.mods.ModsViewModel", () -> new ModsViewModel(
                loadInterstitialAdUseCase(), s.preferences.get(), s.remoteConfigRepo.get(), s.nativeAdHandler.get(),
                s.generalAdManager.get(), s.remoteConfigRepo.get(), s.interstitialAdController.get()));
        map.put("com.fensalio.furniture.mods.presentation.common.dialogs.next.NextViewModel", () -> new NextViewModel(
                s.remoteConfigRepo.get()));
        map.put("com.fensalio.furniture.mods.presentation.reward.RewardViewModel", () -> new RewardViewModel(
                new ShowRewardAdUseCase(s.rewardedAdController.get(), s.useCaseLogger.get()), s.generalAdManager.get(),
                s.modsRepo.get(), s.preferences.get(), s.remoteConfigRepo.get(), h));
        map.put("com.fensalio.furniture.mods.presentation.splash.SplashViewModel", () -> new SplashViewModel(
                s.modsRepo.get(), s.preferences.get(), s.generalAdManager.get(), s.remoteConfigRepo.get(), s.appLovinInitializer.get(),
                loadInterstitialAdUseCase(), s.interstitialAdController.get(), s.appOpenAdController.get(), s.nativeAdHandler.get(),
                s.consentChecker.get()));
        return map;
    }
}
