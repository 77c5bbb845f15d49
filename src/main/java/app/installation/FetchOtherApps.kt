/*
 * Fetches the other-apps list only when the remote config enables it, and stores the list and its
 * visibility in the screen state.
 */
package app.installation

import com.fensalio.furniture.mods.domain.OtherApp
import com.fensalio.furniture.mods.presentation.installation.InstallationViewModel
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

internal class FetchOtherApps(private val viewModel: InstallationViewModel) {
    suspend fun fetch() {
        val others =
            if (viewModel.remoteConfig?.other_apps == true) {
                viewModel.remoteConfigRepo.getOtherApps()
            } else {
                emptyList<OtherApp>()
            }
        // Showing the section needs both the flag and at least one app. A null config counts as
        // disabled.
        val otherAppsVisible = (viewModel.remoteConfig?.other_apps == true && others.isNotEmpty())
        viewModel.intent {
            reduce {
                state.copy(
                    otherAppsVisible = otherAppsVisible,
                    appsList = others,
                )
            }
        }
    }
}
