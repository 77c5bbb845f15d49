/*
 * Acts as its own Glide listener: bind shows the loading overlay and starts the load, and the
 * ready callback hides the overlay again.
 */
package app.ui.holder;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.adapter.BaseViewHolder;
import app.ui.binding.ImageHolderBinding;

/**
 * One screenshot of the strip: the spinner shows until Glide has the image.
 */
public final class BannerViewHolder extends BaseViewHolder<String> implements RequestListener<Drawable> {

    public final ImageHolderBinding binding;

    public BannerViewHolder(ImageHolderBinding binding) {
        super(binding.root);
        this.binding = binding;
    }

    @Override
    public void bind(String item) {
        // Shown again on every bind, because a recycled holder may have hidden it for an earlier
        // item.
        binding.loadingState.root.setVisibility(View.VISIBLE);
        Glide.with(binding.image).load(item).listener(this).into(binding.image);
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Returning false lets Glide go on to the target's own failure handling; the overlay keeps
        // its current visibility.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        binding.loadingState.root.setVisibility(View.GONE);
        // Returning false lets Glide still set the drawable into the image view.
        return false;
    }
}
