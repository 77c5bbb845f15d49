package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Holds a retry button, a circular spinner, an overlay and an error-state sub-binding. Which of
 * them is visible is not decided in this class.
 */
public final class CircularRetryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ControlBarBinding controls;
    @NonNull
    public final MaterialButton retryButton;
    @NonNull
    public final FullscreenProgressBinding overlay;
    @NonNull
    public final ErrorStateBinding errorState;
    @NonNull
    public final CircularProgressIndicator spinner;

    /**
     * Stores each argument as given. Nothing here shows, hides or wires any view.
     */
    public CircularRetryBinding(@NonNull ConstraintLayout root, @NonNull ControlBarBinding controls, @NonNull MaterialButton retryButton, @NonNull FullscreenProgressBinding overlay, @NonNull ErrorStateBinding errorState, @NonNull CircularProgressIndicator spinner) {
        this.root = root;
        this.controls = controls;
        this.retryButton = retryButton;
        this.overlay = overlay;
        this.errorState = errorState;
        this.spinner = spinner;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
