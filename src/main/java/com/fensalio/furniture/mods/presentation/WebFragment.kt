/*
 * Shows either the user terms or the privacy policy in a web view: the caller passes a flag built
 * by newInstance, the fragment sets the title from it at once, then loads the matching link read
 * from remote config.
 */
package com.fensalio.furniture.mods.presentation

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fensalio.furniture.mods.R
import com.fensalio.furniture.mods.databinding.FragmentWebBinding
import config.RemoteConfigRepo
import dagger.hilt.android.AndroidEntryPoint
import app.presentation.hilt.HiltWebFragmentBase
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class WebFragment: HiltWebFragmentBase(R.layout.fragment_web) {
    private val viewBinding by viewBinding(FragmentWebBinding::bind)

    @Inject
    lateinit var remoteConfigRepo: RemoteConfigRepo

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing key reads as false, so the privacy policy is shown; requireArguments throws if
        // no arguments were set.
        val termsNotPrivacy = requireArguments().getBoolean(ARG_TERMS_NOT_PRIVACY)
        val text = getString(if (termsNotPrivacy) R.string.terms_title else R.string.privacy)

        viewBinding.actionBar.title.text = text

        // The title is set right away, but the page loads only after getConfig returns inside this
        // coroutine.
        lifecycleScope.launch {
            val config = remoteConfigRepo.getConfig()
            val url = if (termsNotPrivacy) remoteConfigRepo.getLink(config.user_terms)
            else remoteConfigRepo.getLink(config.privacy_policy)

            // JavaScript is enabled before loadUrl, so scripts run on the first load.
            viewBinding.webView.settings.javaScriptEnabled = true
            viewBinding.webView.loadUrl(url)
        }
    }

    companion object {
        /**
         * The same key is written by newInstance and read in onViewCreated.
         */
        const val ARG_TERMS_NOT_PRIVACY = "termsNotPrivacy"

        /** Arguments for this fragment: true shows the user terms, false the privacy policy. */
        fun newInstance(termsNotPrivacy: Boolean) = bundleOf(ARG_TERMS_NOT_PRIVACY to termsNotPrivacy)
    }
}
