/*
 * Posts a navigation side effect that opens either the terms or the privacy policy link, which is
 * read from the remote config and parsed into a Uri.
 */
package app.splash.age

import android.net.Uri
import com.fensalio.furniture.mods.presentation.splash.dialogs.AgeViewModel
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect

class NavigatePolicyScreen(private val viewModel: AgeViewModel, private val policyIndex: PrivacyIndex) {

    suspend operator fun invoke() {
        val config = viewModel.remoteConfigRepo.getConfig()

        // Used as an expression, this when compiles only if its branches cover every PrivacyIndex
        // value.
        val rawLink = when (policyIndex) {
            PrivacyIndex.Terms -> config.user_terms
            PrivacyIndex.Policy -> config.privacy_policy
        }

        // The config value goes through getLink first, and only its result is parsed.
        val link = viewModel.remoteConfigRepo.getLink(rawLink)
        val uri = Uri.parse(link)
        val event = AgeEvent.NavigateEvent(uri)
        viewModel.intent {
            postSideEffect(event)
        }
    }
}
