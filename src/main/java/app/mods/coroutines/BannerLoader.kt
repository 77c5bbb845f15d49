package app.mods.coroutines

import com.fensalio.furniture.mods.presentation.mods.ModsViewModel
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect

suspend fun ModsViewModel.tryLoadBanner() {
    val config = remoteConfigRepo.getConfig()
    if (!config.banner_ad) return

    // LoadBanner is posted only when the remote config enables banner ads.
    intent { postSideEffect(ModsNavEvent.LoadBanner.INSTANCE) }
}
