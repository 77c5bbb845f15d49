/*
 * Binds the About layout. bind finds the app bar container and the two text views, throwing on the
 * first missing id. It then wraps the app bar in its own ToolbarBinding and stores all three with
 * the LinearLayout root.
 */
package com.fensalio.furniture.mods.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.ToolbarBinding;
import com.fensalio.furniture.mods.R;

/**
 * The About screen (layout fragment_about): the app bar and the two links, terms and privacy.
 */
public final class FragmentAboutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ToolbarBinding actionBar;
    @NonNull
    public final TextView privacy;
    @NonNull
    public final TextView terms;

    public FragmentAboutBinding(@NonNull LinearLayout root, @NonNull ToolbarBinding actionBar, @NonNull TextView privacy, @NonNull TextView terms) {
        this.root = root;
        this.actionBar = actionBar;
        this.privacy = privacy;
        this.terms = terms;
    }

    @NonNull
    public static FragmentAboutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.actionBar;
            // Kept as a plain View here; it becomes a ToolbarBinding only in the return statement,
            // after privacy and terms have been found.
            View actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }
            id = R.id.privacy;
            TextView privacy = ViewBindings.findChildViewById(rootView, id);
            if (privacy == null) {
                break missingId;
            }
            id = R.id.terms;
            TextView terms = ViewBindings.findChildViewById(rootView, id);
            if (terms == null) {
                break missingId;
            }
            // rootView must be a LinearLayout; the cast and ToolbarBinding.bind run only once all
            // three ids have been found.
            return new FragmentAboutBinding((LinearLayout) rootView, ToolbarBinding.bind(actionBar), privacy, terms);
        }
        // id holds the last id tried, which is the one that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
