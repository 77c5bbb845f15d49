/*
 * Binds the installation screen, which has three buttons, two lists, a subtitle and a title, a
 * container and four included layouts. bind looks up thirteen children under the root. Each
 * included layout is wrapped in its binding right after it is found, so a nested bind runs before
 * the later ids are checked. The first missing id ends the walk with an exception that names it.
 * Otherwise the constructor stores everything with the FrameLayout root, which getRoot returns.
 */
package com.fensalio.furniture.mods.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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
 * Every field is final and set once by the constructor, so one instance always points at a single
 * view tree. Nested bindings expose their own sub-trees.
 */
public final class FragmentInstallationBinding implements ViewBinding {
    /**
     * The FrameLayout passed to bind, and also what getRoot returns.
     */
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final ToolbarBinding actionBar;
    @NonNull
    public final ControlBarBinding applovinNativeAdTop;
    @NonNull
    public final MaterialButton btnFirstBack;
    @NonNull
    public final MaterialButton btnOpenMcpe;
    @NonNull
    public final MaterialButton btnSecondBack;
    @NonNull
    public final FullscreenProgressBinding layoutFullscreenProgress;
    @NonNull
    public final LinearLayout layoutOther;
    @NonNull
    public final ErrorStateBinding nativeAdTop;
    @NonNull
    public final RecyclerView rvOtherApps;
    @NonNull
    public final RecyclerView rvOtherMods;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView titleOtherApps;

    /**
     * Assigns the thirteen arguments in order and does nothing else, so a direct call skips every
     * lookup and id check.
     */
    public FragmentInstallationBinding(@NonNull FrameLayout root, @NonNull ToolbarBinding actionBar, @NonNull ControlBarBinding applovinNativeAdTop, @NonNull MaterialButton btnFirstBack, @NonNull MaterialButton btnOpenMcpe, @NonNull MaterialButton btnSecondBack, @NonNull FullscreenProgressBinding layoutFullscreenProgress, @NonNull LinearLayout layoutOther, @NonNull ErrorStateBinding nativeAdTop, @NonNull RecyclerView rvOtherApps, @NonNull RecyclerView rvOtherMods, @NonNull TextView subtitle, @NonNull TextView titleOtherApps) {
        this.root = root;
        this.actionBar = actionBar;
        this.applovinNativeAdTop = applovinNativeAdTop;
        this.btnFirstBack = btnFirstBack;
        this.btnOpenMcpe = btnOpenMcpe;
        this.btnSecondBack = btnSecondBack;
        this.layoutFullscreenProgress = layoutFullscreenProgress;
        this.layoutOther = layoutOther;
        this.nativeAdTop = nativeAdTop;
        this.rvOtherApps = rvOtherApps;
        this.rvOtherMods = rvOtherMods;
        this.subtitle = subtitle;
        this.titleOtherApps = titleOtherApps;
    }

    /**
     * Looks up each child by its id in the fragment's layout; a missing one throws with the id's
     * resource name.
     */
    @NonNull
    public static FragmentInstallationBinding bind(@NonNull View rootView) {
        // Holds the id being tried; the labeled block below is left with it unchanged when a
        // lookup returns null.
        int id;
        missingId: {
            id = R.id.actionBar;
            View actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }
            // Bound straight away, unlike the screens that wrap at the end: whatever
            // ToolbarBinding.bind does with the app bar happens before applovinNativeAdTop and the
            // rest are looked up.
            ToolbarBinding binding_actionBar = ToolbarBinding.bind(actionBar);
            id = R.id.applovinNativeAdTop;
            View applovinNativeAdTop = ViewBindings.findChildViewById(rootView, id);
            if (applovinNativeAdTop == null) {
                break missingId;
            }
            // Same early binding; the binding_ locals keep the wrapped form so the return
            // statement only passes them on.
            ControlBarBinding binding_applovinNativeAdTop = ControlBarBinding.bind(applovinNativeAdTop);
            id = R.id.btnFirstBack;
            MaterialButton btnFirstBack = ViewBindings.findChildViewById(rootView, id);
            if (btnFirstBack == null) {
                break missingId;
            }
            id = R.id.btnOpenMcpe;
            MaterialButton btnOpenMcpe = ViewBindings.findChildViewById(rootView, id);
            if (btnOpenMcpe == null) {
                break missingId;
            }
            id = R.id.btnSecondBack;
            MaterialButton btnSecondBack = ViewBindings.findChildViewById(rootView, id);
            if (btnSecondBack == null) {
                break missingId;
            }
            id = R.id.layoutFullscreenProgress;
            View layoutFullscreenProgress = ViewBindings.findChildViewById(rootView, id);
            if (layoutFullscreenProgress == null) {
                break missingId;
            }
            // If the screen lacks both the progress layout and the subtitle, only
            // layoutFullscreenProgress is named, since its lookup comes earlier.
            FullscreenProgressBinding binding_layoutFullscreenProgress = FullscreenProgressBinding.bind(layoutFullscreenProgress);
            id = R.id.layoutOther;
            // layoutOther is used as a LinearLayout directly; unlike the included layouts it gets
            // no binding of its own.
            LinearLayout layoutOther = ViewBindings.findChildViewById(rootView, id);
            if (layoutOther == null) {
                break missingId;
            }
            id = R.id.nativeAdTop;
            View nativeAdTop = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdTop == null) {
                break missingId;
            }
            ErrorStateBinding binding_nativeAdTop = ErrorStateBinding.bind(nativeAdTop);
            id = R.id.rvOtherApps;
            RecyclerView rvOtherApps = ViewBindings.findChildViewById(rootView, id);
            if (rvOtherApps == null) {
                break missingId;
            }
            id = R.id.rvOtherMods;
            RecyclerView rvOtherMods = ViewBindings.findChildViewById(rootView, id);
            if (rvOtherMods == null) {
                break missingId;
            }
            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }
            id = R.id.titleOtherApps;
            // titleOtherApps is the last lookup, so reaching the return means all thirteen
            // children were present.
            TextView titleOtherApps = ViewBindings.findChildViewById(rootView, id);
            if (titleOtherApps == null) {
                break missingId;
            }
            // The FrameLayout cast is the last check; a root of another type passes every lookup
            // and then fails here with ClassCastException.
            return new FragmentInstallationBinding((FrameLayout) rootView, binding_actionBar, binding_applovinNativeAdTop, btnFirstBack, btnOpenMcpe, btnSecondBack, binding_layoutFullscreenProgress, layoutOther, binding_nativeAdTop, rvOtherApps, rvOtherMods, subtitle, titleOtherApps);
        }
        // getResourceName turns the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the FrameLayout, the view to attach to a parent.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
