/*
 * Adapter item that shows one screenshot URL in a zoomable PhotoView. createBinding inflates the
 * photo layout and wraps its root in a PhotoViewBinding; bind casts the binding back to that type
 * and loads the URL into it with Glide, tied to the given fragment.
 */
package app.presentation.hilt;

import com.fensalio.furniture.mods.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Objects;

import app.ui.binding.PhotoViewBinding;
import ui.adapter.ViewBindingAdapter;

public final class ScreenshotItem extends ViewBindingAdapter {
    public final String screenshotUrl;
    public final Fragment fragment;
    public final int viewType;

    public ScreenshotItem(@NonNull String screenshotUrl, @NonNull Fragment fragment) {
        this.screenshotUrl = screenshotUrl;
        this.fragment = fragment;
        // Uses the item_screenshot resource id as view type, so every ScreenshotItem shares one
        // type.
        this.viewType = R.id.item_screenshot;
    }

    @Override
    public final int getType() {
        return viewType;
    }

    @Override
    public final void bind(@NonNull ViewBinding binding, @NonNull List payloads) {
        PhotoViewBinding photoBinding = (PhotoViewBinding) binding;
        // Glide.with(fragment) ties the request to the fragment's lifecycle; payloads are ignored,
        // so every bind reloads the URL.
        Glide.with(fragment)
             .load(screenshotUrl)
             .into(photoBinding.photoView);
    }

    @NonNull
    @Override
    public final ViewBinding createBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The inflated layout's root is the PhotoView itself
        View view = inflater.inflate(R.layout.photo_view, parent, false);
        Objects.requireNonNull(view, "rootView");
        // A root of any other view type fails this cast with ClassCastException.
        return new PhotoViewBinding((PhotoView) view);
    }
}
