/*
 * Builds the screenshot viewer's binding from a fragment's inflated root by finding the close
 * button, tab strip and pager by ID. It is passed to the viewBinding delegate, so it runs only
 * once the fragment has a view.
 */
package com.fensalio.furniture.mods.presentation

import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.fensalio.furniture.mods.R
import com.fensalio.furniture.mods.databinding.FragmentScreenshotViewerBinding

class ScreenshotViewerBindingFactory : (Fragment) -> FragmentScreenshotViewerBinding {
    override fun invoke(fragment: Fragment): FragmentScreenshotViewerBinding {
        val view = fragment.requireView()
        val closeId = R.id.close
        // Each lookup throws with the missing ID's resource name rather than returning a partial
        // binding.
        val close = ViewBindings.findChildViewById<ImageButton>(view, closeId)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(closeId)}")
        val tabsId = R.id.tabs
        val tabs = ViewBindings.findChildViewById<TabLayout>(view, tabsId)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(tabsId)}")
        val pagerId = R.id.pager
        val pager = ViewBindings.findChildViewById<ViewPager2>(view, pagerId)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(pagerId)}")
        // The cast assumes the layout's top view is a FrameLayout.
        return FragmentScreenshotViewerBinding(view as FrameLayout, close, tabs, pager)
    }
}
