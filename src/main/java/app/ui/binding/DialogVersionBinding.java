/*
 * Binds the version dialog by finding its list and then its button under a LinearLayout root. If
 * either is absent, it fails at once with that view's resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensalio.furniture.mods.R;
import com.google.android.material.button.MaterialButton;

/**
 * The versions filter (layout dialog_version): the list of version checkboxes and the select button.
 */
public final class DialogVersionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final RecyclerView recyclerviewVersion;
    @NonNull
    public final MaterialButton select;

    public DialogVersionBinding(@NonNull LinearLayout root, @NonNull RecyclerView recyclerviewVersion, @NonNull MaterialButton select) {
        this.root = root;
        this.recyclerviewVersion = recyclerviewVersion;
        this.select = select;
    }

    @NonNull
    public static DialogVersionBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so after a failed lookup it names the view that
        // was missing.
        int id = R.id.recyclerviewVersion;
        RecyclerView recyclerviewVersion = ViewBindings.findChildViewById(rootView, id);
        if (recyclerviewVersion != null) {
            // Reached only if the list was found. The root is cast only when both views exist.
            id = R.id.select;
            MaterialButton select = ViewBindings.findChildViewById(rootView, id);
            if (select != null) {
                return new DialogVersionBinding((LinearLayout) rootView, recyclerviewVersion, select);
            }
        }
        // Reached when either lookup returned null. For example, a layout without the select
        // button ends here with that button's resource name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
