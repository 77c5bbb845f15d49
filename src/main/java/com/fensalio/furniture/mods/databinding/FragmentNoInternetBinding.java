/*
 * Binds the no-connection screen. bind requires a divider and a retry button under the FrameLayout
 * root and throws naming the first one missing; otherwise it stores both with the root.
 */
package com.fensalio.furniture.mods.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensalio.furniture.mods.R;

import com.google.android.material.button.MaterialButton;

/**
 * The divider is typed as a plain View, so any kind of view fills that slot.
 */
public final class FragmentNoInternetBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final View divider;
    @NonNull
    public final MaterialButton retry;

    public FragmentNoInternetBinding(@NonNull FrameLayout root, @NonNull View divider, @NonNull MaterialButton retry) {
        this.root = root;
        this.divider = divider;
        this.retry = retry;
    }

    /**
     * Looks up each child by its id in the fragment's layout; a missing one throws with the id's
     * resource name.
     */
    @NonNull
    public static FragmentNoInternetBinding bind(@NonNull View rootView) {
        // Carries the id of the current lookup out of the labeled block when one fails.
        int id;
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.retry;
            MaterialButton retry = ViewBindings.findChildViewById(rootView, id);
            if (retry == null) {
                break missingId;
            }
            // Only two lookups come before the cast; a root that is not a FrameLayout raises
            // ClassCastException here.
            return new FragmentNoInternetBinding((FrameLayout) rootView, divider, retry);
        }
        // If both children are missing, the message names divider, the first one tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
