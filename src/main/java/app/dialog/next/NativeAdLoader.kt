/*
 * Finds the remote config native ad entry for a screen and posts it as a ShowNativeAd side effect
 * through the view model's container.
 */
package app.dialog.next

import app.mods.data.Screen
import com.fensalio.furniture.mods.presentation.common.dialogs.next.NextViewModel
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal suspend fun loadNativeAd(
    viewModel: NextViewModel,
    placement: Screen
) {
    val config = viewModel.remoteConfigRepo.getConfig()
    // If no entry's place matches the screen name, nothing is posted.
    val section = config.native_ad_configs.find { it.place == placement.name } ?: return
    val effect = NextSideEffect.ShowNativeAd(section)
    viewModel.intent {
        postSideEffect(effect)
    }
}
