/*
 * Binds the splash screen. bind finds an included progress layout, a FrameLayout container, a
 * linear progress indicator, two text views and a VideoView under the ConstraintLayout root. It
 * wraps the included layout in FullscreenProgressBinding as soon as it is found. The first missing
 * id stops the walk with an exception naming it; otherwise all references go to the constructor,
 * which only stores them.
 */
package com.fensalio.furniture.mods.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.FullscreenProgressBinding;
import com.fensalio.furniture.mods.R;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Groups the VideoView with its title, time text and linear progress indicator under a
 * ConstraintLayout root.
 */
public final class FragmentSplashBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final FullscreenProgressBinding layoutFullscreenProgress;
    @NonNull
    public final FrameLayout layoutTvProgress;
    @NonNull
    public final LinearProgressIndicator progress;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final VideoView videoView;

    /**
     * titleText and timeText are both TextView and sit side by side in the argument list. Swapping
     * them compiles and only shows on screen.
     */
    public FragmentSplashBinding(@NonNull ConstraintLayout root, @NonNull FullscreenProgressBinding layoutFullscreenProgress, @NonNull FrameLayout layoutTvProgress, @NonNull LinearProgressIndicator progress, @NonNull TextView titleText, @NonNull TextView timeText, @NonNull VideoView videoView) {
        this.root = root;
        this.layoutFullscreenProgress = layoutFullscreenProgress;
        this.layoutTvProgress = layoutTvProgress;
        this.progress = progress;
        this.titleText = titleText;
        this.timeText = timeText;
        this.videoView = videoView;
    }

    /**
     * Looks up each child by its id in the fragment's layout; a missing one throws with the id's
     * resource name.
     */
    @NonNull
    public static FragmentSplashBinding bind(@NonNull View rootView) {
        // Tracks the id being tried so the failure path knows which one was absent.
        int id;
        missingId: {
            id = R.id.layoutFullscreenProgress;
            View layoutFullscreenProgress = ViewBindings.findChildViewById(rootView, id);
            if (layoutFullscreenProgress == null) {
                break missingId;
            }
            // Binding here, before layoutTvProgress is looked up, means
            // FullscreenProgressBinding.bind runs even if a later id turns out to be missing.
            FullscreenProgressBinding binding_layoutFullscreenProgress = FullscreenProgressBinding.bind(layoutFullscreenProgress);
            id = R.id.layoutTvProgress;
            FrameLayout layoutTvProgress = ViewBindings.findChildViewById(rootView, id);
            if (layoutTvProgress == null) {
                break missingId;
            }
            id = R.id.progress;
            LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            id = R.id.titleText;
            // titleText is tried before timeText, so if both are absent the message names
            // titleText.
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.timeText;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }
            id = R.id.videoView;
            VideoView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }
            // The ConstraintLayout cast runs last; it throws ClassCastException for any other root
            // type even when all six children exist.
            return new FragmentSplashBinding((ConstraintLayout) rootView, binding_layoutFullscreenProgress, layoutTvProgress, progress, titleText, timeText, videoView);
        }
        // The resource name, not the numeric id, goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
