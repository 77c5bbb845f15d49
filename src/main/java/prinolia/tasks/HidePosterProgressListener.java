/*
 * Glide listener that hides the poster's progress indicator once the poster image is ready.
 */
package prinolia.tasks;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.fensalio.furniture.mods.databinding.FragmentPrinoLiaBinding;


public final class HidePosterProgressListener implements RequestListener<Drawable> {
    /**
     * Binding of the fragment layout whose progressPoster root is hidden.
     */
    public final FragmentPrinoLiaBinding binding;

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        View root = this.binding.progressPoster.root;
        Intrinsics.checkNotNullExpressionValue(root, "progressPoster.root");
        root.setVisibility(View.GONE);
        // Returning false lets Glide go on to set the drawable on its target.
        return false;
    }

    public HidePosterProgressListener(FragmentPrinoLiaBinding binding) {
        this.binding = binding;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // On failure the progress indicator is left visible, and false lets Glide run its normal
        // error handling.
        return false;
    }
}
