/*
 * View binding for a layout whose root is a FrameLayout; it looks up no child views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The container (layout control_bar) that receives the AppLovin native ad view.
 */
public final class ControlBarBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    public ControlBarBinding(@NonNull FrameLayout root) {
        this.root = root;
    }

    @NonNull
    public static ControlBarBinding bind(@NonNull View view) {
        // The cast throws ClassCastException if view is not a FrameLayout; no id is checked.
        return new ControlBarBinding((FrameLayout) view);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
