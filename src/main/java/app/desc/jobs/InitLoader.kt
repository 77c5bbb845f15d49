package app.desc.jobs

import com.fensalio.furniture.mods.presentation.desc.DescViewModel
import com.yandex.metrica.YandexMetrica
import kotlinx.coroutines.flow.FlowCollector

suspend fun InitLoader(
    model: DescViewModel,
    collector: FlowCollector<Any>
) {
    val modResult = model.modsRepository.getMod(model.modId)
    if (modResult.isFailure) {
        // On failure DescState is never reduced.
        collector.emit(AdLoadFailed)
        return
    }
    val mod = modResult.getOrThrow()

    val params = HashMap<String,Any>()
    try {
        params["Mod name"] = mod.name
        YandexMetrica.reportEvent("DescScreen opened", params)
    } catch (e: Exception){
        params["Mod name"] = "empty"
        YandexMetrica.reportEvent("DescScreen opened", params)
    }

    collector.reduce {
        DescState(mod)
    }
}
