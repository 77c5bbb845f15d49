/*
 * Backs the main mods list screen with an Orbit container whose state starts from the stored
 * versions and whose side effects are navigation events. The screen reads mods as a paged flow,
 * and on creation the ViewModel starts interstitial-state collection, rating setup and an
 * analytics event as separate coroutines. Selecting a mod turns its list position into a page
 * number and posts a navigation event. Network recovery posts a Retry event and clears
 * isRefreshing.
 */
package com.fensalio.furniture.mods.presentation.mods

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import ad.nav.GeneralAdManager
import com.fensalio.furniture.mods.presentation.App
import config.PrefsStore
import config.RemoteConfigRepo
import dagger.hilt.EntryPoints
import interstitial.LoadInterstitialAdUseCase
import app.ad.interstitial.InterstitialAdController
import app.state.AppEntryPoint
import com.yandex.metrica.YandexMetrica
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.mods.coroutines.collectInterstitialState
import app.mods.coroutines.ModsNavEvent
import app.mods.coroutines.ModsState
import app.mods.coroutines.configureRating
import ads.nativead.NativeAdHandler
import app.network.NetworkListener
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.viewmodel.container

class ModsViewModel @Inject constructor(
    internal val loadInterstitialAd: LoadInterstitialAdUseCase,
    internal val prefs: PrefsStore,
    internal val remoteConfigRepo: RemoteConfigRepo,
    nativeAdHandler: NativeAdHandler,
    internal val generalAdManager: GeneralAdManager,
    internal val extraConfig: RemoteConfigRepo,
    internal val interstitialAdController: InterstitialAdController,
) : ViewModel(), ContainerHost<ModsState, ModsNavEvent>, NetworkListener {

    /**
     * The initial ModsState is built once, when the ViewModel is constructed, from
     * prefs.getVersions().
     */
    override val container = container<ModsState, ModsNavEvent>(ModsState(prefs.getVersions()))


    /**
     * Cleared to false in onNetworkAvailable, right after each Retry event is posted.
     */
    var isRefreshing = false
    /**
     * Held around the Retry post and the isRefreshing reset in onNetworkAvailable.
     */
    internal val mutex = Mutex()

    /**
     * Page size comes from the cached remote config offset, or 10 if the config or offset is null.
     * The factory asks the Hilt entry point for a paging source each time paging needs one.
     * cachedIn keeps loaded pages shared across collectors for as long as viewModelScope lives.
     */
    val pagedMods = Pager(
        config = PagingConfig(
            pageSize = remoteConfigRepo.cachedConfig?.offset ?: 10,
        ), pagingSourceFactory = {
            EntryPoints.get(
                App.app.applicationContext, AppEntryPoint::class.java
            ).modsPagingSource
        }).flow.cachedIn(viewModelScope)

    init {


        // Property initializers above run before this block, so container and pagedMods already
        // exist when these jobs start.
        viewModelScope.launch { collectInterstitialState() }
        // The rating setup and analytics report run on Dispatchers.IO.
        viewModelScope.launch(Dispatchers.IO) { configureRating() }
        viewModelScope.launch(Dispatchers.IO) { YandexMetrica.reportEvent("Main Screen opened") }

    }

    /**
     * The page is ((position + 1) / 5) + 1 in integer division, so positions 0–3 open page 1, positions 4–8
     * open page 2, and position 9 opens page 3.
     */
    fun getSelectedModPage(modId: String, position: Int) = viewModelScope.launch(Dispatchers.IO) {

        // Converts the mod's list position into the page number to open
        val page = ((position + 1) / 5 ) + 1
        // The page is worked out on the IO coroutine, then handed to an Orbit intent to be posted
        // as a side effect.
        intent {
            postSideEffect(ModsNavEvent.NavigateDesc(modId, page))

        }
    }

    /**
     * NetworkListener callback that makes the screen retry loading once connectivity returns.
     */
    override fun onNetworkAvailable() {
        intent {
            // The lock serialises overlapping retries, so each Retry event and its reset of
            // isRefreshing complete together before the next retry starts.
            mutex.withLock {
                postSideEffect(ModsNavEvent.Retry.INSTANCE)
                isRefreshing = false
            }
        }
    }

}
