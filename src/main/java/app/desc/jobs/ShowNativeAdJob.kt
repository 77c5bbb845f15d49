package app.desc.jobs

import com.fensalio.furniture.mods.presentation.desc.DescSideEffect
import com.fensalio.furniture.mods.presentation.desc.DescViewModel
import kotlinx.coroutines.CoroutineScope
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect

/**
 * The first native ad config whose place is "DescScreen" is used.
 */
suspend fun CoroutineScope.ShowNativeAdJob(
    model: DescViewModel
) {
    // Выполняем разовый запрос конфигурации
    val config = model.remoteConfigRepo.getConfig().native_ad_configs.find { it.place == "DescScreen" }

    // Если конфигурация пуста, ничего не делаем
    if (config == null) return

    // Создаем экшн только после получения конфигурации
    val action = DescSideEffect.Ad(config)
    model.intent {
        postSideEffect(action)
    }
}
