/*
 * Groups a frame layout, an image and a loading spinner binding, so callers reach all three
 * through one object. The constructor stores each one as given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * The spinner's own root is reached as loadingState.root, because loadingState is a
 * ProgressBarBinding, not a view.
 */
public final class ImageHolderBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final AppCompatImageView image;
    @NonNull
    public final ProgressBarBinding loadingState;

    public ImageHolderBinding(@NonNull FrameLayout root, @NonNull AppCompatImageView image, @NonNull ProgressBarBinding loadingState) {
        this.root = root;
        this.image = image;
        this.loadingState = loadingState;
    }

    /**
     * Returns the frame layout passed first, not the image or the spinner binding, so attaching
     * this binding attaches that layout.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
