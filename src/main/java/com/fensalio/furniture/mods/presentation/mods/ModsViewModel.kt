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
import core.createStore
import dagger.hilt.EntryPoints
import data.ModsDataSource
import data.ModsRepository
import data.UserDataSource
import app.state.RequestHandleProvider
import effects.CoroutineUtils
import effects.CoroutineUtils.emit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.mods.coroutines.InterstitialStateCollector
import app.mods.coroutines.ModsNavEvent
import app.mods.coroutines.ModsState
import app.mods.coroutines.RatingConfigurator
import app.mods.coroutines.SendMainScreenMetrics
import mvi.StateContainer
import mvi.ViewModelState
import ads.nativead.NativeAdHandler
import network.NetworkRetryable
import store.Store

class ModsViewModel @Inject constructor(
    private val modsRepo: ModsRepository,
    private val prefs: PrefsStore,
    private val remoteConfigRepo: RemoteConfigRepo,
    nativeAdHandler: NativeAdHandler,
    private val generalAdManager: GeneralAdManager,
    private val modsDataSource: ModsDataSource,
    private val userDataSource: UserDataSource,
) : ViewModel(), ViewModelState<ModsState, ModsNavEvent>, NetworkRetryable {

    private val _state: Store<ModsState, ModsNavEvent> = createStore(ModsState(prefs.getVersions()))
    override val state: StateContainer<ModsState, ModsNavEvent> get() = _state


    var isRefreshing = false
    private val mutex = Mutex()

    /**
     * Page size is read once at construction and falls back to 10 when no remote config is cached.
     * cachedIn keeps loaded pages in viewModelScope, so collectors that resubscribe reuse them
     * instead of reloading.
     */
    val pagedMods = Pager(
        config = PagingConfig(
            pageSize = remoteConfigRepo.cachedConfig?.offset ?: 10,
        ), pagingSourceFactory = {
            val appContext = App.app.applicationContext
            EntryPoints.get(
                appContext, RequestHandleProvider::class.java
            ).targetState
        }).flow.cachedIn(viewModelScope)

    init {


        viewModelScope.launch { app.mods.coroutines.InterstitialStateCollector() }
        viewModelScope.launch(Dispatchers.IO) { app.mods.coroutines.RatingConfigurator() }
        viewModelScope.launch(Dispatchers.IO) { SendMainScreenMetrics() }

    }

    /**
     * The page is ((level + 1) / 5) + 1 in integer division, so levels 0–3 open page 1, levels 4–8
     * open page 2, and level 9 opens page 3.
     */
    fun getSelectedModPage(modId: String, level: Int) = viewModelScope.launch(Dispatchers.IO) {

        // Converts the mod's list position into the page number to open
        val page = ((level + 1) / 5 ) + 1
        CoroutineUtils.launchEffect(coroutineScope = this@ModsViewModel) {
            emit(ModsNavEvent.NavigateDesc(modId, page))

        }
    }

    override fun retryNetwork() {
        CoroutineUtils.launchEffect(this@ModsViewModel) {
            // The lock serialises overlapping retries, so each Files event and its reset of
            // isRefreshing complete together before the next retry starts.
            mutex.withLock {
                emit(ModsNavEvent.Files)
                isRefreshing = false
            }
        }
    }

}
