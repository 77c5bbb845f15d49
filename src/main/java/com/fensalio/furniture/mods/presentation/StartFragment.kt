/*
 * Start screen that reveals its start button after a remotely configured wait and shows a native
 * ad when the config lists one for this screen. Start navigates through navWithAd, and back
 * presses open an exit dialog instead of leaving.
 */
package com.fensalio.furniture.mods.presentation

import ad.nav.NavWithAd
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fensalio.furniture.mods.R
import config.RemoteConfigRepo
import dagger.hilt.android.AndroidEntryPoint
import dialogs.ExitDialog
import util.show
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ads.nativead.NativeAdHandler
import app.presentation.hilt.HiltStartFragmentBase

@AndroidEntryPoint
class StartFragment : HiltStartFragmentBase(R.layout.fragment_start) {

    private val binding by viewBinding(StartFragmentBindingFactory())

    @Inject
    lateinit var nativeAdHandler: NativeAdHandler

    @Inject
    lateinit var remoteConfigRepo: RemoteConfigRepo

    @Inject
    lateinit var navWithAd: NavWithAd

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnStart.setOnClickListener { navWithAd.safeNavigate(this, binding.layoutFullscreenProgress, R.id.startFragment, R.id.action_to_nav) }

        // Because this fragment is the owner, the callback is removed when the fragment's
        // lifecycle ends.
        requireActivity().onBackPressedDispatcher.addCallback(this) { ExitDialog().show(parentFragmentManager, "") }

        lifecycleScope.launch {

            val config = remoteConfigRepo.getConfig()

            // A child coroutine lets the ad render without waiting for the timer. start_btn_timer
            // is in seconds, so a value of 3 means 3000 ms before the spinner hides and the button
            // appears.
            launch {
                delay(config.start_btn_timer * 1000L)

                binding.progress.isVisible = false
                binding.btnStart.show()
            }

            // Only the first entry whose place is StartScreen is used; with no such entry, no ad
            // is rendered.
            config.native_ad_configs.firstOrNull { it.place == "StartScreen" }
                ?.run { nativeAdHandler.renderAd("StartScreen", this, binding.nativeAd, binding.applovinNativeAd) }
        }

    }
}
