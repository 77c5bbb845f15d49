/*
 * Keeps typed references to a linear layout, a shapeable avatar image and a text label, all set
 * once in the constructor. getRoot returns the layout, so that layout is the view a caller
 * attaches.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class ImageLabelBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ShapeableImageView avatar;
    @NonNull
    public final TextView label;

    public ImageLabelBinding(@NonNull LinearLayout root, @NonNull ShapeableImageView avatar, @NonNull TextView label) {
        this.root = root;
        this.avatar = avatar;
        this.label = label;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
