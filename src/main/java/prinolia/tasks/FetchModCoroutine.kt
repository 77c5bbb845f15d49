/*
 * Loads the mod for modId; on success replaces the state with one available button per file, on
 * failure runs HandleNoInternet, then stores the mod and reports the screen opening.
 */
package prinolia.tasks

import app.addons.AddonFileState
import com.fensalio.furniture.mods.presentation.prinolia.AddonsViewModel
import com.yandex.metrica.YandexMetrica
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

internal object FetchModCoroutine {
    suspend operator fun invoke(viewModel: AddonsViewModel) {
        
        val res = viewModel.modsRepo.getMod(viewModel.modId)
        
        if (res.isSuccess) {
            val mod = res.getOrThrow()
            val showRewardAd = viewModel.shouldShowRewardAd()
            // All buttons share one showRewardAd value.
            val buttonStates = mod.files.map{ AddonFileState.Available(it, showRewardAd)  }
            
            viewModel.intent {
                reduce {
                    AddonsState(mod, buttonStates)
                }
            }
        }
        
        if (res.isFailure) {
            viewModel.intent(transformer = HandleNoInternet())
        }
        
        // On failure this returns here, so no screen-opened event is reported.
        viewModel.mod = res.getOrNull() ?: return
        
        val params: MutableMap<String, Any> = HashMap()
        try{
            params["Mod name"] = viewModel.mod?.name ?: ""
            YandexMetrica.reportEvent("AddonFilesScreen opened", params);
        }catch (e: Exception){
            // If reading the name or reporting throws, the event is sent again with the name
            // "empty".
            params["Mod name"] = "empty"
            YandexMetrica.reportEvent("AddonFilesScreen opened", params);
        }
    }
}
