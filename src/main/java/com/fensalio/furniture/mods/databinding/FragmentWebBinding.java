/*
 * Binds the web screen's layout: bind resolves the toolbar and the WebView under a root by id,
 * wraps the toolbar in its own ToolbarBinding and builds the holder, while the constructor only
 * stores what it is given.
 */
package com.fensalio.furniture.mods.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.ToolbarBinding;
import com.fensalio.furniture.mods.R;

/**
 * getRoot returns the LinearLayout, not the WebView, so attaching the binding brings the toolbar
 * along.
 */
public final class FragmentWebBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ToolbarBinding actionBar;
    @NonNull
    public final WebView webView;

    public FragmentWebBinding(@NonNull LinearLayout root, @NonNull ToolbarBinding actionBar, @NonNull WebView webView) {
        this.root = root;
        this.actionBar = actionBar;
        this.webView = webView;
    }

    /**
     * Looks up each child by its id in the fragment's layout; a missing one throws with the id's
     * resource name.
     */
    @NonNull
    public static FragmentWebBinding bind(@NonNull View rootView) {
        // Holds the id looked up last, so after a break it names the view that was not found.
        int id;
        // Any break leaves this labeled block for the throw below; only a full success returns
        // from inside it.
        missingId: {
            id = R.id.actionBar;
            View actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }
            ToolbarBinding binding_actionBar = ToolbarBinding.bind(actionBar);
            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }
            // The cast needs rootView to be a LinearLayout, else a ClassCastException is thrown.
            return new FragmentWebBinding((LinearLayout) rootView, binding_actionBar, webView);
        }
        // E.g. toolbar found but WebView absent: id is still R.id.webView, whose resource name the
        // message carries.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
