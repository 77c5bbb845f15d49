/*
 * Wraps one ProgressBar as a binding, which other bindings hold as a field to reach the spinner
 * through its root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ProgressBarBinding implements ViewBinding {
    @NonNull
    public final ProgressBar root;

    public ProgressBarBinding(@NonNull ProgressBar root) {
        this.root = root;
    }

    @NonNull
    public static ProgressBarBinding bind(@NonNull View view) {
        // No lookup by id is done here; the cast throws ClassCastException if the given view is
        // not a ProgressBar.
        return new ProgressBarBinding((ProgressBar) view);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
