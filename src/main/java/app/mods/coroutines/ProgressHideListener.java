/*
 * Glide request listener bound to one card's binding, used to drop the card's loading spinner once
 * its poster image arrives.
 */
package app.mods.coroutines;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.ui.binding.CardListBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * In onResourceReady(...) the card's progress view is set to GONE, so it takes no layout
 * space; onLoadFailed(...) does nothing.
 */
public final class ProgressHideListener implements RequestListener<Drawable> {
    /**
     * Holds the card that was bound when the request started, so the callback changes that card's
     * views.
     */
    public final CardListBinding binding;

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Returning false leaves Glide's default failure handling for the target in place.
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        View view = this.binding.progressMod.root;
        Intrinsics.checkNotNullExpressionValue(view, "binding.progressMod.root");
        view.setVisibility(View.GONE);
        // Returning false lets Glide still put the image into the target view; returning true
        // would mean the listener had handled it.
        return false;
    }

    public ProgressHideListener(CardListBinding binding) {
        this.binding = binding;
    }
}
