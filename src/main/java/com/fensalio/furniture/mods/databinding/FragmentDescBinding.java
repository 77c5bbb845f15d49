/*
 * Binds the description screen. bind looks up nine children of the root in a fixed order and
 * leaves the four included layouts as plain views. Only when all nine are present does it wrap
 * each included layout in its own binding and build the instance around the FrameLayout root. A
 * missing id throws at once with the id's resource name, so later ids are not looked up. The
 * constructor just stores references, and getRoot returns the same root that was passed in.
 */
package com.fensalio.furniture.mods.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.ControlBarBinding;
import app.ui.binding.ErrorStateBinding;
import app.ui.binding.FullscreenProgressBinding;
import app.ui.binding.ToolbarBinding;
import com.fensalio.furniture.mods.R;

import com.google.android.material.button.MaterialButton;

/**
 * Binding of R.layout.fragment_desc (the mod description screen).
 */
public final class FragmentDescBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final ToolbarBinding actionBar;
    @NonNull
    public final ControlBarBinding applovinNativeAdTop;
    @NonNull
    public final MaterialButton btnFirstOpen;
    @NonNull
    public final MaterialButton btnSecondOpen;
    @NonNull
    public final TextView description;
    @NonNull
    public final FullscreenProgressBinding layoutFullscreenProgress;
    @NonNull
    public final ErrorStateBinding nativeAdTop;
    @NonNull
    public final ImageView poster;
    @NonNull
    public final RecyclerView rvScreenshots;

    /**
     * Stores the references as given, with no checks; bind is the path that looks every one of
     * them up under a single root.
     */
    public FragmentDescBinding(@NonNull FrameLayout root, @NonNull ToolbarBinding actionBar, @NonNull ControlBarBinding applovinNativeAdTop, @NonNull MaterialButton btnFirstOpen, @NonNull MaterialButton btnSecondOpen, @NonNull TextView description, @NonNull FullscreenProgressBinding layoutFullscreenProgress, @NonNull ErrorStateBinding nativeAdTop, @NonNull ImageView poster, @NonNull RecyclerView rvScreenshots) {
        this.root = root;
        this.actionBar = actionBar;
        this.applovinNativeAdTop = applovinNativeAdTop;
        this.btnFirstOpen = btnFirstOpen;
        this.btnSecondOpen = btnSecondOpen;
        this.description = description;
        this.layoutFullscreenProgress = layoutFullscreenProgress;
        this.nativeAdTop = nativeAdTop;
        this.poster = poster;
        this.rvScreenshots = rvScreenshots;
    }

    /**
     * Looks up each child by its id; a missing one throws with the id's resource name.
     */
    @NonNull
    public static FragmentDescBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that after a break it names the child that was not found.
        int id;
        missingId: {
            id = R.id.actionBar;
            // The four included layouts (actionBar, applovinNativeAdTop, layoutFullscreenProgress,
            // nativeAdTop) are only checked for presence here; their own bind calls wait for the
            // return statement.
            View actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }
            id = R.id.applovinNativeAdTop;
            View applovinNativeAdTop = ViewBindings.findChildViewById(rootView, id);
            if (applovinNativeAdTop == null) {
                break missingId;
            }
            id = R.id.btnFirstOpen;
            MaterialButton btnFirstOpen = ViewBindings.findChildViewById(rootView, id);
            if (btnFirstOpen == null) {
                break missingId;
            }
            id = R.id.btnSecondOpen;
            MaterialButton btnSecondOpen = ViewBindings.findChildViewById(rootView, id);
            if (btnSecondOpen == null) {
                break missingId;
            }
            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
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
            id = R.id.poster;
            ImageView poster = ViewBindings.findChildViewById(rootView, id);
            if (poster == null) {
                break missingId;
            }
            id = R.id.rvScreenshots;
            RecyclerView rvScreenshots = ViewBindings.findChildViewById(rootView, id);
            if (rvScreenshots == null) {
                break missingId;
            }
            // Java evaluates arguments left to right, so the FrameLayout cast comes first.
            // ToolbarBinding, ControlBarBinding, FullscreenProgressBinding and ErrorStateBinding
            // are then bound in that order, all after the nine outer lookups have succeeded.
            return new FragmentDescBinding((FrameLayout) rootView, ToolbarBinding.bind(actionBar), ControlBarBinding.bind(applovinNativeAdTop), btnFirstOpen, btnSecondOpen, description, FullscreenProgressBinding.bind(layoutFullscreenProgress), ErrorStateBinding.bind(nativeAdTop), poster, rvScreenshots);
        }
        // Reached only through a break. With both description and poster absent, the message names
        // description because it is looked up first.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
