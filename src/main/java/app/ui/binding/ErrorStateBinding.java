/*
 * Binds the native ad card by looking up ten child views in a fixed order, stopping at the first
 * missing one. The labeled block lets every failed lookup break to one shared throw. id is updated
 * before each lookup, so the exception names the exact view that was absent. Only when all ten are
 * found is the root cast to FrameLayout and the binding built.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensalio.furniture.mods.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;

/**
 * The AdMob native ad card (layout error_state) with its skeleton placeholders, included as
 * nativeAd / nativeAdTop by the screens that show a native ad.
 */
public final class ErrorStateBinding implements ViewBinding {
    /**
     * The card's root, which getRoot returns; the ad container view is the separate layoutNativeG
     * field.
     */
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final MaterialButton btnAction;
    @NonNull
    public final View btnSkeletonAction;
    @NonNull
    public final ImageView ivIcon;
    /**
     * A MediaView rather than an ImageView, so this is the view that hosts the ad's media content.
     */
    @NonNull
    public final MediaView ivMedia;
    @NonNull
    public final ImageView ivSkeletonMedia;
    @NonNull
    public final NativeAdView layoutNativeG;
    @NonNull
    public final TextView tvBody;
    @NonNull
    public final TextView tvHeadline;
    @NonNull
    public final TextView tvLabel;
    @NonNull
    public final View viewIconMargin;

    public ErrorStateBinding(@NonNull FrameLayout root, @NonNull MaterialButton btnAction, @NonNull View btnSkeletonAction, @NonNull ImageView ivIcon, @NonNull MediaView ivMedia, @NonNull ImageView ivSkeletonMedia, @NonNull NativeAdView layoutNativeG, @NonNull TextView tvBody, @NonNull TextView tvHeadline, @NonNull TextView tvLabel, @NonNull View viewIconMargin) {
        this.root = root;
        this.btnAction = btnAction;
        this.btnSkeletonAction = btnSkeletonAction;
        this.ivIcon = ivIcon;
        this.ivMedia = ivMedia;
        this.ivSkeletonMedia = ivSkeletonMedia;
        this.layoutNativeG = layoutNativeG;
        this.tvBody = tvBody;
        this.tvHeadline = tvHeadline;
        this.tvLabel = tvLabel;
        this.viewIconMargin = viewIconMargin;
    }

    @NonNull
    public static ErrorStateBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; when a break leaves the block, it identifies the
        // missing view.
        int id;
        // Each break missingId skips the rest of the block, including the return, and lands on the
        // throw below.
        missingId: {
            // Order decides the message: if both btnAction and tvBody were missing, the error
            // would name btnAction, because it is checked first.
            id = R.id.btnAction;
            MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
            if (btnAction == null) {
                break missingId;
            }
            id = R.id.btnSkeletonAction;
            View btnSkeletonAction = ViewBindings.findChildViewById(rootView, id);
            if (btnSkeletonAction == null) {
                break missingId;
            }
            id = R.id.ivIcon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }
            id = R.id.ivMedia;
            MediaView ivMedia = ViewBindings.findChildViewById(rootView, id);
            if (ivMedia == null) {
                break missingId;
            }
            id = R.id.ivSkeletonMedia;
            ImageView ivSkeletonMedia = ViewBindings.findChildViewById(rootView, id);
            if (ivSkeletonMedia == null) {
                break missingId;
            }
            id = R.id.layoutNativeG;
            NativeAdView layoutNativeG = ViewBindings.findChildViewById(rootView, id);
            if (layoutNativeG == null) {
                break missingId;
            }
            id = R.id.tvBody;
            TextView tvBody = ViewBindings.findChildViewById(rootView, id);
            if (tvBody == null) {
                break missingId;
            }
            id = R.id.tvHeadline;
            TextView tvHeadline = ViewBindings.findChildViewById(rootView, id);
            if (tvHeadline == null) {
                break missingId;
            }
            id = R.id.tvLabel;
            TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }
            id = R.id.viewIconMargin;
            View viewIconMargin = ViewBindings.findChildViewById(rootView, id);
            if (viewIconMargin == null) {
                break missingId;
            }
            // Reached only after all ten lookups succeed. The cast throws ClassCastException if
            // the root is not a FrameLayout.
            return new ErrorStateBinding((FrameLayout) rootView, btnAction, btnSkeletonAction, ivIcon, ivMedia, ivSkeletonMedia, layoutNativeG, tvBody, tvHeadline, tvLabel, viewIconMargin);
        }
        // getResourceName turns the numeric id back into its package:type/entry name. It throws
        // Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
