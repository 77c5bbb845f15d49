/*
 * Watches the interstitial ad controller's state and, each time it reports EMPTY, starts a
 * background ad load in the view model's scope and marks the view model as loaded.
 */
package app.installation

import androidx.lifecycle.viewModelScope
import app.ad.interstitial.AdState
import com.fensalio.furniture.mods.presentation.installation.InstallationViewModel
import kotlinx.coroutines.launch

internal class CollectInterstitialState(private val viewModel: InstallationViewModel) {
    suspend fun collect() {
        viewModel.interstitialAdController.getState()
            .collect {
                when (it) {
                    AdState.EMPTY -> {
                        // Launched as its own coroutine so the load runs without holding up
                        // collection of later states.
                        viewModel
                            .viewModelScope
                            .launch { viewModel.loadAdsInBackground() }
                        if (!viewModel.loaded) {
                            viewModel.loaded = true
                        }
                    }

                    else -> {}
                }
            }
    }
}
