package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * The divider is typed as a plain View, so any kind of view fills that slot.
 */
public final class FrameButtonBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final View divider;
    @NonNull
    public final MaterialButton actionButton;

    public FrameButtonBinding(@NonNull FrameLayout root, @NonNull View divider, @NonNull MaterialButton actionButton) {
        this.root = root;
        this.divider = divider;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
