/*
 * Shows the about screen, titles its action bar, and sends both the terms and privacy entries to
 * the same web destination with an animated navigation. The two entries differ only in the flag
 * given to WebFragment.newInstance: terms passes true and privacy passes false.
 */
package com.fensalio.furniture.mods.presentation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fensalio.furniture.mods.R
import com.fensalio.furniture.mods.databinding.FragmentAboutBinding
import app.navigation.NavControllerExtensionsKt.navigateWithAnimation
import util.onClick

class AboutFragment : Fragment(R.layout.fragment_about) {
    /**
     * The binding is bound to the fragment's view, so it is only read from onViewCreated onward.
     */
    private val viewBinding by viewBinding(FragmentAboutBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewBinding) {
            actionBar.title.text = getString(R.string.about)
            terms.onClick {
                navigateWithAnimation(
                    findNavController(), R.id.action_aboutFragment_to_webFragment,
                    WebFragment.newInstance(true)
                )
            }
            privacy.onClick {
                navigateWithAnimation(
                    findNavController(), R.id.action_aboutFragment_to_webFragment,
                    WebFragment.newInstance(false)
                )
            }
        }
    }
}
