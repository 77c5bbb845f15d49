/*
 * Collects the interstitial controller's state flow and starts a new ad load whenever it reports
 * EMPTY.
 */
package app.mods.coroutines

import androidx.lifecycle.viewModelScope
import com.fensalio.furniture.mods.presentation.mods.ModsViewModel
import app.ad.interstitial.AdState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

suspend fun ModsViewModel.collectInterstitialState() {
    val adState = runCatching { interstitialAdController.getState() }.getOrNull() ?: return

    adState.collectLatest { state ->
        // an empty ad slot triggers a new interstitial load
        if (state == AdState.EMPTY) {
            // Launched separately, so the next emission cancelling this block leaves the load
            // running.
            viewModelScope.launch { tryLoadInterstitialAd() }
        }
    }
}
