/*
 * Wraps one PhotoView as a view binding and returns that same view as the root, so it can be
 * attached directly.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;

public final class PhotoViewBinding implements ViewBinding {
    @NonNull
    public final PhotoView photoView;

    public PhotoViewBinding(@NonNull PhotoView photoView) {
        this.photoView = photoView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return photoView;
    }
}
