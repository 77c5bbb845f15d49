/*
 * Adapts a list of screenshot URL strings to a RecyclerView: the base ViewHolderAdapter diffs
 * lists with StringDiffCallback and calls createViewHolder, which inflates image_holder, resolves
 * its corner image and progress bar by id and wraps them as an ImageHolderBinding inside a
 * BannerViewHolder. A layout lacking either view throws at holder creation, before any item is
 * bound.
 */
package com.fensalio.furniture.mods.presentation.common.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import app.adapter.BaseViewHolder;
import app.adapter.ViewHolderAdapter;
import app.ui.binding.ImageHolderBinding;
import app.ui.binding.ProgressBarBinding;
import app.ui.diff.StringDiffCallback;
import app.ui.holder.BannerViewHolder;

import com.fensalio.furniture.mods.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * The strip of screenshot URLs: shows String items in the image_holder layout and diffs lists with StringDiffCallback.
 */
public final class ScreenshotAdapter extends ViewHolderAdapter<String, BannerViewHolder> {

    /**
     * The shared diff callback decides item and content equality for list updates.
     */
    public ScreenshotAdapter() {
        super(StringDiffCallback.INSTANCE);
    }

    @Override
    public final BaseViewHolder<String> createViewHolder(
            LayoutInflater inflater,
            ViewGroup parent, int viewType
    ) {
        // Throws at once if parent is null, before any inflation.
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false, so the view is not added to parent here; parent only supplies
        // layout params.
        final View root = inflater.inflate(R.layout.image_holder, parent, false);

        // Id of the child view looked up last, reported if it is missing
        int missingId = R.id.corner;
        AppCompatImageView corner = ViewBindings.findChildViewById(root, missingId);

        if (corner != null) {
            // The id moves on only after corner is found, so the error names the first view that
            // is missing.
            missingId = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(root, missingId);

            if (progressBar != null) {
                // The progress bar gets its own binding, which the holder binding takes as a
                // nested part.
                final ProgressBarBinding progressBarBinding =
                        new ProgressBarBinding(progressBar);

                // The cast requires image_holder's root to be a FrameLayout.
                final ImageHolderBinding binding =
                        new ImageHolderBinding((FrameLayout) root, corner,
                                progressBarBinding);

                // The holder receives the whole binding; the adapter keeps no view itself.
                return new BannerViewHolder(binding);
            }
        }

        // Reached when either child is absent. It throws rather than returning a holder, and gives
        // the full resource name.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
