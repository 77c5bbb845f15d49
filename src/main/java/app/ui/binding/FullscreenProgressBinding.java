/*
 * Wraps a single FrameLayout with no child views to find; bind only casts its argument.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The full-screen progress overlay (layout fullscreen_progress) shown while an ad or a navigation
 * is pending. The FrameLayout is the whole binding.
 */
public final class FullscreenProgressBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    public FullscreenProgressBinding(@NonNull FrameLayout root) {
        this.root = root;
    }

    @NonNull
    public static FullscreenProgressBinding bind(@NonNull View view) {
        // There is no id check: any FrameLayout is accepted, and any other view type throws
        // ClassCastException.
        return new FullscreenProgressBinding((FrameLayout) view);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
