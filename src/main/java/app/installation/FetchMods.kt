/*
 * Loads one page of five mods for the versions saved in prefs. It writes the list, and whether the
 * other-mods section shows, into the screen state.
 */
package app.installation

import com.fensalio.furniture.mods.presentation.installation.InstallationViewModel
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

internal class FetchMods(private val viewModel: InstallationViewModel) {
    suspend fun fetch() {
        // Requests the page after the stored key, and a null key counts as 1, so null asks for
        // page 2 and a key of 3 asks for page 4.
        val targetPage = (viewModel.modPageKey ?: 1) + 1
        val versions = viewModel.prefs.getVersions()
        val result =
            viewModel.modsRepo
                .loadMods(
                    page = targetPage,
                    pageSize = 5,
                    versions = versions,
                ).getOrNull()
        // A failed load gives an empty list, which also hides the section.
        val mods = result?.mods ?: emptyList()
        val otherAddonsVisible = (viewModel.remoteConfig?.other_mods == true && mods.isNotEmpty())

        viewModel.intent {
            reduce {
                state.copy(
                    otherAddonsVisible = otherAddonsVisible,
                    modsList = mods,
                )
            }
        }
    }
}
