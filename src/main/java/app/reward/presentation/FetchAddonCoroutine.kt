/*
 * Looks up the view model's mod and searches its files for the addonId entry.
 */
package app.reward.presentation

import com.fensalio.furniture.mods.presentation.reward.RewardViewModel

internal suspend fun fetchAddonCoroutine(vm: RewardViewModel) {
    // A null modId ends the call before any repository lookup.
    val modIdNonNull = vm.modId ?: return
    val modResult = vm.modsRepo.getMod(modIdNonNull)

    modResult.onSuccess { mod ->
        mod.files
            .find { it.id == vm.addonId }
    }
}
