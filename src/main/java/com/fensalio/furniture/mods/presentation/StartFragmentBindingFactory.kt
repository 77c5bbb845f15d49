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

/**
 * Maps fragment_start onto its binding. requireView must succeed, and every listed id must exist
 * or a NullPointerException naming the resource is thrown.
 */
class StartFragmentBindingFactory : (Fragment) -> FragmentStartBinding {
    override fun invoke(fragment: Fragment): FragmentStartBinding {
        val view = fragment.requireView()
        val id = R.id.applovinNativeAd
        val applovinNativeAd = ViewBindings.findChildViewById<View>(view, id)?.let { ControlBarBinding.bind(it) }
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        val id1 = R.id.btnStart
        val btnStart = ViewBindings.findChildViewById<MaterialButton>(view, id1)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id1)}")
        val id2 = R.id.errorImage
        // errorImage is only checked for presence and not kept, yet a layout without it still
        // fails here.
        ViewBindings.findChildViewById<ImageView>(view, id2)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id2)}")
        val id3 = R.id.fullscreenProgress
        // fullscreenProgress must itself be a FrameLayout, otherwise the cast throws
        // ClassCastException.
        val fullscreenProgress = ViewBindings.findChildViewById<View>(view, id3)?.let { FullscreenProgressBinding(it as FrameLayout) }
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id3)}")
        val id4 = R.id.nativeAd
        val nativeAd = ViewBindings.findChildViewById<View>(view, id4)?.let { ErrorStateBinding.bind(it) }
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id4)}")
        val id5 = R.id.progress
        val progress = ViewBindings.findChildViewById<CircularProgressIndicator>(view, id5)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id5)}")
        // The root must be a ConstraintLayout, and arguments follow the binding constructor's
        // order.
        return FragmentStartBinding(
            view as ConstraintLayout, applovinNativeAd, btnStart, fullscreenProgress, nativeAd,
            progress)
    }
}
