/*
 * Watches the interstitial ad state; each time it becomes EMPTY, launches a new load attempt in
 * the view model scope and marks the model loaded.
 */
package app.desc.jobs

import androidx.lifecycle.viewModelScope
import app.ad.interstitial.AdState
import com.fensalio.furniture.mods.presentation.desc.DescViewModel
import kotlinx.coroutines.launch

suspend fun CollectInterstitialState(
    model: DescViewModel
) {
    model.interstitialAdController.getState().collect { state ->
        if (state != AdState.EMPTY) return@collect
        model.viewModelScope.launch {
            TryLoadInterstitialAd(model)
        }
        if (!model.loaded) {
            model.loaded = true
        }
    }
}
