/*
 * Re-checks the server from the no-connection screen: a successful mods request, or one that
 * throws, sends an empty networkAvailable result to the previous screen and pops this one.
 */
package com.fensalio.furniture.mods.presentation

import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.fensalio.furniture.mods.R
import com.yandex.metrica.YandexMetrica

internal suspend fun NoInternetFragment.checkNoInternet() {
    try {
        // A first page of ten mods acts as the probe; a failed result shows a toast and returns,
        // leaving this screen open.
        modsRepo.loadMods(1, 10, emptySet())
            .onFailure{
                Toast.makeText(requireContext(), R.string.server_unavailable, Toast.LENGTH_SHORT).show()
                return
            }
    } catch (e: Exception) {
        // A thrown error is only reported as an event; control then falls to the block below,
        // which still leaves the screen.
        YandexMetrica.reportEvent("NoInternetFragment", hashMapOf<String, Any>("Exception" to Result.failure<Any>(e), "Message" to getString(R.string.server_unavailable)))
    }
    run {
        setFragmentResult("networkAvailable", bundleOf())
        findNavController().popBackStack()
    }
}
