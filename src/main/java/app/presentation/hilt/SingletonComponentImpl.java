/*
 * App-wide dependency container in which each Provider field is a DoubleCheck wrapper that builds
 * its object on the first get and returns that same object afterwards. Each wrapper holds a
 * ComponentProvider whose id picks one case of a switch, and a case builds its object from the
 * application context and from other providers of the same container. Asking for one object can
 * therefore pull up a chain: modsRepo needs modsApiHandler, which needs both ModsApi instances,
 * which need the shared OkHttpClient. The methods at the end hand these objects to the App, to
 * retained-component builders and to paging sources.
 */
package app.presentation.hilt;

import android.content.Context;

import com.fensalio.furniture.mods.presentation.App;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import com.google.gson.GsonBuilder;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import q6.UseCaseLogger;
import app.ad.common.impl.UseCaseLoggerImpl;
import app.ad.interstitial.InterstitialAdApiImpl;
import app.ad.interstitial.InterstitialAdController;
import interstitial.CheckIsInterstitialAdShownUseCase;
import interstitial.ShowInterstitialAdUseCase;
import app.appopen.AppOpenAdCache;
import app.appopen.AppOpenAdController;
import app.consent.ConsentChecker;
import app.download.ModsApi;
import app.download.ModsApiHandler;
import app.download.ModsPagingSource;
import app.download.ModsRepo;
import app.init.AppLovinInitializer;
import app.reward.usecase.IsRewardAdReadyUseCase;
import app.reward.usecase.IsRewardAdShowingUseCase;
import app.storage.StorageHelper;
import ads.nativead.NativeAdHandler;
import ad.nav.GeneralAdManager;
import config.ConnectivityHelper;
import config.PrefsStore;
import config.RemoteConfigRepo;
import reward.RewardAdApiImpl;
import reward.RewardedAdController;

public final class SingletonComponentImpl extends SingletonComponentBase {
    /**
     * Same object as this; handed to each ActivityRetainedCBuilder.
     */
    public final SingletonComponentImpl self = this;
    /**
     * Source of the application Context for every case that needs one.
     */
    public final ApplicationContextModule applicationModule;
    public Provider<OkHttpClient> okHttpClient;
    public Provider<ModsApi> modsApi;
    public Provider<ModsApi> secondaryModsApi;
    public Provider<ModsApiHandler> modsApiHandler;
    public Provider<ModsRepo> modsRepo;
    public Provider<PrefsStore> preferences;
    public Provider<RemoteConfigRepo> remoteConfigRepo;
    public Provider<AppLovinInitializer> appLovinInitializer;
    public Provider<ConnectivityHelper> connectivityHelper;
    public Provider<StorageHelper> storageHelper;
    public Provider<NativeAdHandler> nativeAdHandler;
    /**
     * The four raw ComponentProvider fields are not cached: each get on one of them builds a new
     * object, unlike the DoubleCheck field beside it.
     */
    public ComponentProvider interstitialAdControllerProvider;
    public Provider<InterstitialAdController> interstitialAdController;
    public ComponentProvider useCaseLoggerProvider;
    public Provider<UseCaseLogger> useCaseLogger;
    public ComponentProvider rewardedAdControllerProvider;
    public Provider<RewardedAdController> rewardedAdController;
    public ComponentProvider appOpenAdControllerProvider;
    public Provider<AppOpenAdController> appOpenAdController;
    public Provider<GeneralAdManager> generalAdManager;
    public Provider<ConsentChecker> consentChecker;

    /**
     * Builds the object for one id. The ids match the constructor, e.g. 3 for okHttpClient and 0
     * for modsRepo.
     */
    public static final class ComponentProvider<T> implements Provider<T> {
        public final SingletonComponentImpl singletonComponent;
        public final int id;

        public ComponentProvider(SingletonComponentImpl singletonComponentImpl, int id) {
            this.singletonComponent = singletonComponentImpl;
            this.id = id;
        }

        @Override
        public final T get() {
            // Each get builds a new object; caching comes only from the DoubleCheck wrapper around
            // it, which calls this get at most once per field.
            switch (this.id) {
                case 0: {
                    // Reading modsApiHandler may in turn build both ModsApi instances and the
                    // OkHttpClient if they are not yet made.
                    ModsApiHandler modsApiHandler = singletonComponent.modsApiHandler.get();
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationModule);
                    return (T) new ModsRepo(modsApiHandler, context);
                }
                case 1: {
                    ModsApi modsApi = singletonComponent.modsApi.get();
                    ModsApi secondaryModsApi = singletonComponent.secondaryModsApi.get();
                    // Both APIs are null-checked before use, so a null one fails here rather than
                    // later inside ModsApiHandler.
                    Intrinsics.checkNotNullParameter(modsApi, "modsApi");
                    Intrinsics.checkNotNullParameter(secondaryModsApi, "secondaryModsApi");
                    return (T) new ModsApiHandler(modsApi, secondaryModsApi);
                }
                case 2: {
                    OkHttpClient client = singletonComponent.okHttpClient.get();
                    Intrinsics.checkNotNullParameter(client, "okHttpClient");
                    // The base URL comes from the system property mods.server when it is set,
                    // otherwise from the built-in default; Gson turns the JSON bodies into objects
                    // and the shared client carries the calls.
                    Object api = new Retrofit.Builder().baseUrl(System.getProperty("mods.server", "https://mods-api.example/"))
                            .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().create())).client(client)
                            .build().create(ModsApi.class);
                    Intrinsics.checkNotNullExpressionValue(api, "Builder()\n        .baseU\u2026eate(ModsApi::class.java)");
                    return (T) api;
                }
                case 3: {
                    // One client shared by both ModsApi instances; its 25-second ping interval
                    // makes it ping HTTP/2 and web-socket connections every 25 seconds and fail
                    // those that stop answering.
                    OkHttpClient client = new OkHttpClient.Builder().pingInterval(25L, TimeUnit.SECONDS).build();
                    Intrinsics.checkNotNullExpressionValue(client, "Builder()\n        .pingI\u2026SECONDS)\n        .build()");
                    return (T) client;
                }
                case 4: {
                    // Built the same way as id 2 but as a separate instance, stored under
                    // secondaryModsApi; both share the one OkHttpClient.
                    OkHttpClient client = singletonComponent.okHttpClient.get();
                    Intrinsics.checkNotNullParameter(client, "okHttpClient");
                    Object api = new Retrofit.Builder().baseUrl(System.getProperty("mods.server", "https://mods-api.example/"))
                            .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().create())).client(client)
                            .build().create(ModsApi.class);
                    Intrinsics.checkNotNullExpressionValue(api, "Builder()\n        .baseU\u2026eate(ModsApi::class.java)");
                    return (T) api;
                }
                case 5: {
                    // As in every case here, the context is the application's, so no singleton
                    // holds an activity.
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationModule);
                    return (T) new PrefsStore(context);
                }
                case 6: {
                    // RemoteConfigRepo shares the same ModsApiHandler singleton as ModsRepo.
                    ModsApiHandler modsApiHandler = singletonComponent.modsApiHandler.get();
                    Intrinsics.checkNotNullParameter(modsApiHandler, "modsApiHandler");
                    return (T) new RemoteConfigRepo(modsApiHandler);
                }
                case 7: {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationModule);
                    return (T) new AppLovinInitializer(context);
                }
                case 8: {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationModule);
                    return (T) new ConnectivityHelper(context);
                }
                case 9: {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationModule);
                    return (T) new StorageHelper(context);
                }
                case 10: {
                    // The native ad handler depends on remote config, so its first get may also
                    // build the whole config chain.
                    RemoteConfigRepo remoteConfigRepo = singletonComponent.remoteConfigRepo.get();
                    return (T) new NativeAdHandler(remoteConfigRepo);
                }
                case 11: {
                    // GeneralAdManager takes six inputs: the config repo, three use cases built
                    // here, the interstitial shown check and the AppOpenAdController.
                    RemoteConfigRepo remoteConfigRepo = singletonComponent.remoteConfigRepo.get();
                    InterstitialAdController interstitialAdController = singletonComponent.interstitialAdController.get();
                    // Every logger read from useCaseLogger is the one cached UseCaseLoggerImpl.
                    UseCaseLogger interstitialLogger = singletonComponent.useCaseLogger.get();
                    // Each use case pairs its ad controller with a UseCaseLogger from
                    // useCaseLogger.
                    ShowInterstitialAdUseCase showInterstitialAdUseCase = new ShowInterstitialAdUseCase(interstitialAdController, interstitialLogger);
                    RewardedAdController rewardedAdController = singletonComponent.rewardedAdController.get();
                    UseCaseLogger showRewardLogger = singletonComponent.useCaseLogger.get();
                    IsRewardAdShowingUseCase isRewardAdShowingUseCase = new IsRewardAdShowingUseCase(rewardedAdController, showRewardLogger);
                    // Returns the same cached RewardedAdController as the lines above, so both
                    // reward use cases share one controller.
                    RewardedAdController readyRewardedAdController = singletonComponent.rewardedAdController.get();
                    UseCaseLogger readyRewardLogger = singletonComponent.useCaseLogger.get();
                    IsRewardAdReadyUseCase isRewardAdReadyUseCase = new IsRewardAdReadyUseCase(readyRewardedAdController, readyRewardLogger);
                    // Builds a new CheckIsInterstitialAdShownUseCase each time, from the interstitial
                    // controller and the use-case logger.
                    CheckIsInterstitialAdShownUseCase checkIsInterstitialAdShown = SingletonComponentImpl.createCheckIsInterstitialAdShown(singletonComponent);
                    AppOpenAdController appOpenAdController = singletonComponent.appOpenAdController.get();
                    return (T) new GeneralAdManager(remoteConfigRepo, showInterstitialAdUseCase, isRewardAdShowingUseCase, isRewardAdReadyUseCase, checkIsInterstitialAdShown, appOpenAdController);
                }
                case 12: {
                    RemoteConfigRepo remoteConfigRepo = singletonComponent.remoteConfigRepo.get();
                    // interstitialAdController holds this InterstitialAdApiImpl; like ids 14 and
                    // 15 it is built only from the remote config repo.
                    return (T) new InterstitialAdApiImpl(remoteConfigRepo);
                }
                case 13:
                    // Needs no inputs; once cached, one logger serves all use cases.
                    return (T) new UseCaseLoggerImpl();
                case 14: {
                    RemoteConfigRepo remoteConfigRepo = singletonComponent.remoteConfigRepo.get();
                    // Stored under rewardedAdController.
                    return (T) new RewardAdApiImpl(remoteConfigRepo);
                }
                case 15: {
                    RemoteConfigRepo remoteConfigRepo = singletonComponent.remoteConfigRepo.get();
                    // Stored under appOpenAdController.
                    return (T) new AppOpenAdCache(remoteConfigRepo);
                }
                case 18: {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationModule);
                    // Stored under consentChecker and built only from the application context.
                    return (T) new ConsentChecker(context);
                }
                // An id outside 0–15 and 18 has no matching case and fails with an AssertionError
                // carrying that id.
                default: {
                    throw new AssertionError(this.id);
                }
            }
        }
    }

    /**
     * Not stored: every call creates a new CheckIsInterstitialAdShownUseCase.
     */
    public static CheckIsInterstitialAdShownUseCase createCheckIsInterstitialAdShown(SingletonComponentImpl singletonComponentImpl) {
        // Reads the cached interstitial controller and logger, so only the use case wrapper is new
        // on each call.
        return new CheckIsInterstitialAdShownUseCase(singletonComponentImpl.interstitialAdController.get(), singletonComponentImpl.useCaseLogger.get());
    }

    /**
     * Assigned in dependency order: okHttpClient before both ModsApi fields, those before
     * modsApiHandler, which precedes modsRepo and remoteConfigRepo. generalAdManager (id 11)
     * follows ids 12–15, which its case reads.
     */
    public SingletonComponentImpl(ApplicationContextModule applicationModule) {
        this.applicationModule = applicationModule;
        // DoubleCheck.provider calls no get, so nothing is built in this constructor; each object
        // is made at its first get, after construction.
        this.okHttpClient = DoubleCheck.provider(new ComponentProvider<>(this, 3));
        this.modsApi = DoubleCheck.provider(new ComponentProvider<>(this, 2));
        this.secondaryModsApi = DoubleCheck.provider(new ComponentProvider<>(this, 4));
        this.modsApiHandler = DoubleCheck.provider(new ComponentProvider<>(this, 1));
        this.modsRepo = DoubleCheck.provider(new ComponentProvider<>(this, 0));
        this.preferences = DoubleCheck.provider(new ComponentProvider<>(this, 5));
        this.remoteConfigRepo = DoubleCheck.provider(new ComponentProvider<>(this, 6));
        this.appLovinInitializer = DoubleCheck.provider(new ComponentProvider<>(this, 7));
        this.connectivityHelper = DoubleCheck.provider(new ComponentProvider<>(this, 8));
        this.storageHelper = DoubleCheck.provider(new ComponentProvider<>(this, 9));
        this.nativeAdHandler = DoubleCheck.provider(new ComponentProvider<>(this, 10));
        // For ids 12–15 the raw ComponentProvider is also kept in the matching *Provider field.
        this.interstitialAdController = DoubleCheck.provider(this.interstitialAdControllerProvider = new ComponentProvider<>(this, 12));
        this.useCaseLogger = DoubleCheck.provider(this.useCaseLoggerProvider = new ComponentProvider<>(this, 13));
        this.rewardedAdController = DoubleCheck.provider(this.rewardedAdControllerProvider = new ComponentProvider<>(this, 14));
        this.appOpenAdController = DoubleCheck.provider(this.appOpenAdControllerProvider = new ComponentProvider<>(this, 15));
        this.generalAdManager = DoubleCheck.provider(new ComponentProvider<>(this, 11));
        this.consentChecker = DoubleCheck.provider(new ComponentProvider<>(this, 18));
    }

    @Override
    public final void injectApp(App app) {
        // The results are discarded; these gets make sure PrefsStore and AppLovinInitializer are
        // built at app start, before any screen asks for them.
        this.preferences.get();
        // A null App throws NullPointerException, though only after PrefsStore has been built.
        Objects.requireNonNull(app);
        this.appLovinInitializer.get();
    }

    @Override
    public final PrefsStore getPrefsStore() {
        // The PrefsStore from preferences.
        return this.preferences.get();
    }

    @Override
    public final Set<Boolean> getDisableFragmentGetContextFix() {
        // An empty set gives Hilt no override for its fragment getContext flag, so Hilt's default
        // applies.
        return Collections.emptySet();
    }

    @Override
    public final dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each call returns a new ActivityRetainedCBuilder bound to this component.
        return new ActivityRetainedCBuilder(this.self);
    }

    @Override
    public final ModsPagingSource getModsPagingSource() {
        // A new paging source per call, built over the shared repository, prefs and config
        // objects.
        return new ModsPagingSource(this.modsRepo.get(), this.preferences.get(), this.remoteConfigRepo.get());
    }
}
