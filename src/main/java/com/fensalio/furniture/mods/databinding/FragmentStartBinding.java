/*
 * A view-binding holder for the start screen: the constructor keeps the root ConstraintLayout and
 * its five views and nested bindings in final fields, and getRoot hands that root to whoever
 * attaches the layout. No view lookup happens here, so the caller must pass every reference
 * already resolved.
 */
package com.fensalio.furniture.mods.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.ControlBarBinding;
import app.ui.binding.ErrorStateBinding;
import app.ui.binding.FullscreenProgressBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Holds the start button, a circular spinner, an overlay and the native-ad sub-bindings. Which of
 * them is visible is not decided in this class.
 */
public final class FragmentStartBinding implements ViewBinding {
    /**
     * The same ConstraintLayout that getRoot returns; every other field is a view or binding
     * inside it.
     */
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ControlBarBinding applovinNativeAd;
    @NonNull
    public final MaterialButton btnStart;
    @NonNull
    public final FullscreenProgressBinding layoutFullscreenProgress;
    @NonNull
    public final ErrorStateBinding nativeAd;
    @NonNull
    public final CircularProgressIndicator progress;

    /**
     * Stores each argument as given. Nothing here shows, hides or wires any view.
     */
    public FragmentStartBinding(@NonNull ConstraintLayout root, @NonNull ControlBarBinding applovinNativeAd, @NonNull MaterialButton btnStart, @NonNull FullscreenProgressBinding layoutFullscreenProgress, @NonNull ErrorStateBinding nativeAd, @NonNull CircularProgressIndicator progress) {
        this.root = root;
        this.applovinNativeAd = applovinNativeAd;
        this.btnStart = btnStart;
        this.layoutFullscreenProgress = layoutFullscreenProgress;
        this.nativeAd = nativeAd;
        this.progress = progress;
    }

    /**
     * Returns root rather than any child, so attaching it brings the button, spinner and both
     * nested bindings along.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
