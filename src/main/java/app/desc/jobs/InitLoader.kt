/*
 * Loads the mod for the screen, reports an analytics event with its name, then reduces the screen
 * state to that mod; a failed load instead posts a Back side effect and stops.
 */
package app.desc.jobs

import com.fensalio.furniture.mods.presentation.desc.DescSideEffect
import com.fensalio.furniture.mods.presentation.desc.DescState
import com.fensalio.furniture.mods.presentation.desc.DescViewModel
import com.yandex.metrica.YandexMetrica
import org.orbitmvi.orbit.syntax.Syntax

suspend fun InitLoader(
    model: DescViewModel,
    syntax: Syntax<DescState, DescSideEffect>
) {
    val modResult = model.modsRepo.getMod(model.modId)
    if (modResult.isFailure) {
        // On failure DescState is never reduced; the screen goes to the no-internet screen.
        syntax.postSideEffect(DescSideEffect.Back)
        return
    }
    val mod = modResult.getOrThrow()

    val params = HashMap<String,Any>()
    try {
        params["Mod name"] = mod.name
        YandexMetrica.reportEvent("DescScreen opened", params)
    } catch (e: Exception){
        // If building or reporting the event throws, the event is sent again with a placeholder
        // name so it is still recorded.
        params["Mod name"] = "empty"
        YandexMetrica.reportEvent("DescScreen opened", params)
    }

    syntax.reduce {
        DescState(mod)
    }
}
