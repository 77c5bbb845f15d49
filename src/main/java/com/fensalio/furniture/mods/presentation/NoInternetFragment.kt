/*
 * Shows the no-connection screen, reports its opening to AppMetrica, and lets the user retry. Each
 * retry tap reports a second event and then runs the base class's checkNoInternet in a coroutine.
 */
package com.fensalio.furniture.mods.presentation

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fensalio.furniture.mods.R
import com.fensalio.furniture.mods.databinding.FragmentNoInternetBinding
import com.yandex.metrica.YandexMetrica
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.download.ModsRepo
import app.presentation.hilt.HiltNoInternetFragmentBase
import util.onClick

@AndroidEntryPoint
class NoInternetFragment : HiltNoInternetFragmentBase(R.layout.fragment_no_internet) {
    private val viewBinding by viewBinding(FragmentNoInternetBinding::bind)
    @Inject
    lateinit var modsRepo: ModsRepo

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The event is reported each time the view is created, so returning to this screen counts
        // again.
        YandexMetrica.reportEvent("NoInternetFragment", hashMapOf<String, Any>("Action" to "Opened"))

        with(viewBinding) {
            retry.onClick {
                YandexMetrica.reportEvent("NoInternetFragment", hashMapOf<String, Any>("Action" to "RetryBtn Clicked"))
                // lifecycleScope belongs to the fragment, so a pending check is cancelled when the
                // fragment is destroyed.
                lifecycleScope.launch {
                    checkNoInternet()
                }
            }
        }
    }
}
