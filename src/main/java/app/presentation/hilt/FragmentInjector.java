/*
 * Fragment-level component that fills the fields of each screen from the singleton component's
 * providers and borrows the activity component's view-model factory. Every inject method reads
 * singletonComponent, whose DoubleCheck providers give all fragments the same repository, config
 * and ad objects, while createNavWithAd builds a fresh NavWithAd per call from three of them. It
 * keeps no state of its own beyond the two components passed to its constructor.
 */
package app.presentation.hilt;

import com.fensalio.furniture.mods.presentation.NoInternetFragment;
import com.fensalio.furniture.mods.presentation.ScreenshotViewerFragment;
import com.fensalio.furniture.mods.presentation.StartFragment;
import com.fensalio.furniture.mods.presentation.WebFragment;
import com.fensalio.furniture.mods.presentation.prinolia.PrinoLiaFragment;
import com.fensalio.furniture.mods.presentation.desc.DescFragment;
import com.fensalio.furniture.mods.presentation.installation.InstallationFragment;
import com.fensalio.furniture.mods.presentation.mods.ModsFragment;
import com.fensalio.furniture.mods.presentation.splash.SplashFragment;

import java.util.Objects;

import ad.nav.NavWithAd;

import app.dialog.next.NextDialog;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

public final class FragmentInjector extends FragmentComponentBase {
    public final ActivityCImpl activityComponent;
    public final SingletonComponentImpl singletonComponent;

    public FragmentInjector(SingletonComponentImpl singletonComponentImpl, ActivityCImpl activityComponent) {
        this.singletonComponent = singletonComponentImpl;
        this.activityComponent = activityComponent;
    }

    @Override
    public final void injectScreenshotViewer(ScreenshotViewerFragment screenshotViewerFragment) {
        screenshotViewerFragment.modsRepo = this.singletonComponent.modsRepo.get();
        screenshotViewerFragment.helper = this.singletonComponent.storageHelper.get();
    }

    @Override
    public final void injectStartFragment(StartFragment startFragment) {
        startFragment.remoteConfigRepo = this.singletonComponent.remoteConfigRepo.get();
        startFragment.nativeAdHandler = this.singletonComponent.nativeAdHandler.get();
        startFragment.navWithAd = createNavWithAd();
    }

    @Override
    public final void injectSplashFragment(SplashFragment splashFragment) {
        splashFragment.navWithAd = createNavWithAd();
    }

    @Override
    public final void injectWebFragment(WebFragment webFragment) {
        webFragment.remoteConfigRepo = this.singletonComponent.remoteConfigRepo.get();
    }

    @Override
    public final void injectNoInternetFragment(NoInternetFragment noInternetFragment) {
        // The result is discarded; the call only makes sure the ConnectivityHelper singleton
        // exists before the fragment is filled.
        this.singletonComponent.connectivityHelper.get();
        // A null fragment throws NullPointerException here, before any field is set.
        Objects.requireNonNull(noInternetFragment);
        noInternetFragment.modsRepo = this.singletonComponent.modsRepo.get();
    }

    /**
     * Not cached: each call yields a new NavWithAd, so two fragments never share one, though all
     * of them share the same config repo, ad manager and native ad handler.
     */
    public final NavWithAd createNavWithAd() {
        return new NavWithAd(this.singletonComponent.remoteConfigRepo.get(), this.singletonComponent.generalAdManager.get(), this.singletonComponent.nativeAdHandler.get());
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Fragments reuse the activity's view-model factory setup instead of building their own.
        return this.activityComponent.getHiltInternalFactoryFactory();
    }

    /**
     * The no-argument inject sets nothing and returns at once.
     */
    @Override
    public final void inject() {
    }

    @Override
    public final void inject(NextDialog nextDialog) {
        nextDialog.nativeAdHandler = this.singletonComponent.nativeAdHandler.get();
    }

    @Override
    public final void inject(PrinoLiaFragment prinoLiaFragment) {
        // The PrinoLia screen gets the same pair as DescFragment and InstallationFragment: its own
        // NavWithAd and the shared native ad handler.
        prinoLiaFragment.navWithAd = createNavWithAd();
        prinoLiaFragment.nativeAdHandler = this.singletonComponent.nativeAdHandler.get();
    }

    @Override
    public final void injectFragment(InstallationFragment installationFragment) {
        installationFragment.navWithAd = createNavWithAd();
        installationFragment.nativeAdHandler = this.singletonComponent.nativeAdHandler.get();
        // A new NotificationWorkerManager is made for each injection, from the application
        // context, the shared config repo and the shared PrefsStore.
        installationFragment.notificationWorkerManager = new NotificationWorkerManager(
                ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonComponent.applicationModule),
                this.singletonComponent.remoteConfigRepo.get(), this.singletonComponent.preferences.get());
    }

    @Override
    public final void inject(ModsFragment modsFragment) {
        // Like the other screens, the mods screen gets its own NavWithAd.
        modsFragment.navWithAd = createNavWithAd();
        modsFragment.prefs = this.singletonComponent.preferences.get();
        modsFragment.remoteConfigRepo = this.singletonComponent.remoteConfigRepo.get();
        // The result is discarded; the call only builds the native ad handler singleton if it is
        // not yet made.
        this.singletonComponent.nativeAdHandler.get();
    }

    @Override
    public final void injectVersionDialog(VersionDialog versionDialog) {
        versionDialog.modsRepo = this.singletonComponent.modsRepo.get();
    }

    @Override
    public final void injectDescFragment(DescFragment descFragment) {
        descFragment.navWithAd = createNavWithAd();
        descFragment.nativeAdHandler = this.singletonComponent.nativeAdHandler.get();
    }
}
