/*
 * Binds the mod list screen. bind finds the two ad views, the included progress layout, a progress
 * bar, the list and a message text, stopping with an exception at the first missing id. It then
 * stores them with the ConstraintLayout root. The included layout is wrapped in its
 * FullscreenProgressBinding as soon as it is found, before maxAdView is looked up.
 */
package com.fensalio.furniture.mods.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.FullscreenProgressBinding;
import com.fensalio.furniture.mods.R;

import com.applovin.mediation.ads.MaxAdView;
import com.google.android.gms.ads.AdView;

/**
 * Both a Google AdView and an AppLovin MaxAdView are required fields, so the layout must contain
 * both ad views as well as the list.
 */
public final class FragmentModsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AdView bannerView;
    @NonNull
    public final FullscreenProgressBinding layoutFullscreenProgress;
    @NonNull
    public final MaxAdView maxAdView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final TextView message;

    /**
     * Views are only stored here. Creating an instance does not load or show any ad.
     */
    public FragmentModsBinding(@NonNull ConstraintLayout root, @NonNull AdView bannerView, @NonNull FullscreenProgressBinding layoutFullscreenProgress, @NonNull MaxAdView maxAdView, @NonNull ProgressBar progressBar, @NonNull RecyclerView list, @NonNull TextView message) {
        this.root = root;
        this.bannerView = bannerView;
        this.layoutFullscreenProgress = layoutFullscreenProgress;
        this.maxAdView = maxAdView;
        this.progressBar = progressBar;
        this.list = list;
        this.message = message;
    }

    /**
     * Looks up each child by its id in the fragment's layout; a missing one throws with the id's
     * resource name.
     */
    @NonNull
    public static FragmentModsBinding bind(@NonNull View rootView) {
        // After a break this still holds the id that was not found, which the message names.
        int id;
        missingId: {
            id = R.id.bannerView;
            AdView bannerView = ViewBindings.findChildViewById(rootView, id);
            if (bannerView == null) {
                break missingId;
            }
            id = R.id.layoutFullscreenProgress;
            View layoutFullscreenProgress = ViewBindings.findChildViewById(rootView, id);
            if (layoutFullscreenProgress == null) {
                break missingId;
            }
            // Wrapping here means FullscreenProgressBinding.bind runs before maxAdView,
            // progressBar, list and message are checked.
            FullscreenProgressBinding binding_layoutFullscreenProgress = FullscreenProgressBinding.bind(layoutFullscreenProgress);
            id = R.id.maxAdView;
            MaxAdView maxAdView = ViewBindings.findChildViewById(rootView, id);
            if (maxAdView == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }
            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }
            // The ConstraintLayout cast comes after all six lookups, so a wrong root type is only
            // found when every child exists.
            return new FragmentModsBinding((ConstraintLayout) rootView, bannerView, binding_layoutFullscreenProgress, maxAdView, progressBar, list, message);
        }
        // With bannerView and message both absent, only bannerView is named, because it is tried
        // first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
