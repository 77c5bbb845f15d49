/*
 * Binds a screen with a poster, a button, two lists, a NestedScrollView and five included layouts.
 * bind walks ten ids under the root in order, keeping the included layouts as plain views and
 * checking only that they exist. Once all ten are found, the return statement wraps each included
 * layout in its own binding and builds the instance. A missing id throws right away, so the
 * included layouts' own bind calls run only for a complete tree. getRoot returns the FrameLayout
 * root unchanged.
 */
package com.fensalio.furniture.mods.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.ControlBarBinding;
import app.ui.binding.ErrorStateBinding;
import app.ui.binding.FullscreenProgressBinding;
import app.ui.binding.ProgressBarBinding;
import app.ui.binding.ToolbarBinding;
import com.fensalio.furniture.mods.R;

import com.google.android.material.button.MaterialButton;

/**
 * The addon files screen (layout fragment_addons_files); included layouts come as their own
 * bindings.
 */
public final class FragmentPrinoLiaBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final ToolbarBinding actionBar;
    @NonNull
    public final ControlBarBinding applovinNativeAdTop;
    @NonNull
    public final MaterialButton btnFilesTop;
    @NonNull
    public final ImageView ivPoster;
    @NonNull
    public final FullscreenProgressBinding layoutFullscreenProgress;
    @NonNull
    public final ErrorStateBinding nativeAdTop;
    @NonNull
    public final ProgressBarBinding progressPoster;
    @NonNull
    public final RecyclerView rvDownloadButtons;
    @NonNull
    public final RecyclerView rvScreenshots;
    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Stores the eleven arguments without checks, so it accepts views that bind never looked up.
     */
    public FragmentPrinoLiaBinding(@NonNull FrameLayout root, @NonNull ToolbarBinding actionBar, @NonNull ControlBarBinding applovinNativeAdTop, @NonNull MaterialButton btnFilesTop, @NonNull ImageView ivPoster, @NonNull FullscreenProgressBinding layoutFullscreenProgress, @NonNull ErrorStateBinding nativeAdTop, @NonNull ProgressBarBinding progressPoster, @NonNull RecyclerView rvDownloadButtons, @NonNull RecyclerView rvScreenshots, @NonNull NestedScrollView scrollView) {
        this.root = root;
        this.actionBar = actionBar;
        this.applovinNativeAdTop = applovinNativeAdTop;
        this.btnFilesTop = btnFilesTop;
        this.ivPoster = ivPoster;
        this.layoutFullscreenProgress = layoutFullscreenProgress;
        this.nativeAdTop = nativeAdTop;
        this.progressPoster = progressPoster;
        this.rvDownloadButtons = rvDownloadButtons;
        this.rvScreenshots = rvScreenshots;
        this.scrollView = scrollView;
    }

    /**
     * Looks up each child by its id; a missing one throws with the id's resource name.
     */
    @NonNull
    public static FragmentPrinoLiaBinding bind(@NonNull View rootView) {
        // Set before each lookup; after a break it names the child that was not found.
        int id;
        missingId: {
            id = R.id.actionBar;
            // actionBar stays a plain View until the return statement wraps it in ToolbarBinding.
            View actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }
            id = R.id.applovinNativeAdTop;
            View applovinNativeAdTop = ViewBindings.findChildViewById(rootView, id);
            if (applovinNativeAdTop == null) {
                break missingId;
            }
            id = R.id.btnFilesTop;
            MaterialButton btnFilesTop = ViewBindings.findChildViewById(rootView, id);
            if (btnFilesTop == null) {
                break missingId;
            }
            id = R.id.ivPoster;
            ImageView ivPoster = ViewBindings.findChildViewById(rootView, id);
            if (ivPoster == null) {
                break missingId;
            }
            id = R.id.layoutFullscreenProgress;
            View layoutFullscreenProgress = ViewBindings.findChildViewById(rootView, id);
            if (layoutFullscreenProgress == null) {
                break missingId;
            }
            id = R.id.nativeAdTop;
            View nativeAdTop = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdTop == null) {
                break missingId;
            }
            id = R.id.progressPoster;
            // progressPoster is an included layout too and is later wrapped as ProgressBarBinding;
            // here only its presence is checked.
            View progressPoster = ViewBindings.findChildViewById(rootView, id);
            if (progressPoster == null) {
                break missingId;
            }
            id = R.id.rvDownloadButtons;
            RecyclerView rvDownloadButtons = ViewBindings.findChildViewById(rootView, id);
            if (rvDownloadButtons == null) {
                break missingId;
            }
            id = R.id.rvScreenshots;
            RecyclerView rvScreenshots = ViewBindings.findChildViewById(rootView, id);
            if (rvScreenshots == null) {
                break missingId;
            }
            id = R.id.scrollView;
            // scrollView is the last lookup, so a tree missing both ivPoster and scrollView
            // reports ivPoster.
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            // Arguments run left to right: the FrameLayout cast first, then ToolbarBinding,
            // ControlBarBinding, FullscreenProgressBinding, ErrorStateBinding and
            // ProgressBarBinding bind in that order, each on a view already known to exist.
            return new FragmentPrinoLiaBinding((FrameLayout) rootView, ToolbarBinding.bind(actionBar), ControlBarBinding.bind(applovinNativeAdTop), btnFilesTop, ivPoster,
                    FullscreenProgressBinding.bind(layoutFullscreenProgress), ErrorStateBinding.bind(nativeAdTop), ProgressBarBinding.bind(progressPoster), rvDownloadButtons, rvScreenshots, scrollView);
        }
        // Reached only through a break; getResourceName gives the id's resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
