package app.desc.jobs

import com.fensalio.furniture.mods.presentation.desc.DescViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The first native ad config whose place is "DescScreen" is used.
 */
suspend fun CoroutineScope.ShowNativeAdJob(
    model: DescViewModel
) {
    // Выполняем разовый запрос конфигурации
    val config = model.remoteConfigRepository.getConfig().native_ad_configs.find { it.place == "DescScreen" }

    // Если конфигурация пуста, ничего не делаем
    if (config == null) return

    // Создаем экшн только после получения конфигурации
    val action = ShowNativeAdAction(config)
    model.launchIn {
        emit(action)
    }
}
