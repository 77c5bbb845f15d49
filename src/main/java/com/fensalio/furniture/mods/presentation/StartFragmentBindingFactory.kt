/*
 * Builds the start screen's binding from the fragment's inflated root. It finds six child views by
 * ID and wraps the ad and progress containers in their own binding types. Each lookup throws a
 * NullPointerException naming the missing ID. A layout lacking any of these views therefore fails
 * on first binding access rather than later.
 */
package com.fensalio.furniture.mods.presentation

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.fensalio.furniture.mods.R
import app.ui.binding.ControlBarBinding
import app.ui.binding.ErrorStateBinding
import com.fensalio.furniture.mods.databinding.FragmentStartBinding
import app.ui.binding.FullscreenProgressBinding

class StartFragmentBindingFactory : (Fragment) -> FragmentStartBinding {
    override fun invoke(fragment: Fragment): FragmentStartBinding {
        val view = fragment.requireView()
        val applovinNativeAdId = R.id.applovinNativeAd
        // The view under applovinNativeAd is wrapped with ControlBarBinding.bind, so its contents
        // must satisfy that binding.
        val applovinNativeAd = ViewBindings.findChildViewById<View>(view, applovinNativeAdId)?.let { ControlBarBinding.bind(it) }
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(applovinNativeAdId)}")
        val btnStartId = R.id.btnStart
        val btnStart = ViewBindings.findChildViewById<MaterialButton>(view, btnStartId)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(btnStartId)}")
        val errorImageId = R.id.errorImage
        // errorImage must be present for binding to succeed, but the view found here is not passed
        // into the binding.
        ViewBindings.findChildViewById<ImageView>(view, errorImageId)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(errorImageId)}")
        val fullscreenProgressId = R.id.fullscreenProgress
        // The cast requires the fullscreenProgress view itself to be a FrameLayout.
        val fullscreenProgress = ViewBindings.findChildViewById<View>(view, fullscreenProgressId)?.let { FullscreenProgressBinding(it as FrameLayout) }
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(fullscreenProgressId)}")
        val nativeAdId = R.id.nativeAd
        // The view under nativeAd is wrapped with ErrorStateBinding.bind, so its contents must
        // satisfy that binding.
        val nativeAd = ViewBindings.findChildViewById<View>(view, nativeAdId)?.let { ErrorStateBinding.bind(it) }
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(nativeAdId)}")
        val progressId = R.id.progress
        val progress = ViewBindings.findChildViewById<CircularProgressIndicator>(view, progressId)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(progressId)}")
        // The constructor arguments are positional, and the root cast assumes a ConstraintLayout
        // at the top of the layout.
        return FragmentStartBinding(
            view as ConstraintLayout, applovinNativeAd, btnStart, fullscreenProgress, nativeAd,
            progress)
    }
}
