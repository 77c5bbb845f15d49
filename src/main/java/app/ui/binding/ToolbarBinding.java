/*
 * Binds the toolbar by finding the back button and then the title under a LinearLayout root. It
 * throws with the first missing view's resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensalio.furniture.mods.R;

/**
 * The app bar (layout toolbar) with a back button and the screen's title.
 */
public final class ToolbarBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final TextView title;

    public ToolbarBinding(@NonNull LinearLayout root, @NonNull ImageButton backButton, @NonNull TextView title) {
        this.root = root;
        this.backButton = backButton;
        this.title = title;
    }

    @NonNull
    public static ToolbarBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so the throw below names the view that failed.
        int id;
        // A break leaves this block and skips the return, so both lookups must succeed to reach
        // it.
        missingId: {
            id = R.id.backButton;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // With both views found, the root is cast here. A root that is not a LinearLayout
            // throws ClassCastException rather than the missing-view error.
            return new ToolbarBinding((LinearLayout) rootView, backButton, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
