/*
 * Groups the next dialog's root and button with two nested bindings, one for the top ad container
 * and one for the native ad card. The constructor only stores them, so all four must already be
 * resolved.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Binding of R.layout.dialog_next, built by DialogNextBindingInflater.
 */
public final class DialogNextBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat root;
    /**
     * This is a nested binding rather than a view, so its container is reached through
     * applovinNativeAdTop.root.
     */
    @NonNull
    public final ControlBarBinding applovinNativeAdTop;
    @NonNull
    public final MaterialButton buttonNext;
    @NonNull
    public final ErrorStateBinding nativeAd;

    public DialogNextBinding(@NonNull LinearLayoutCompat root, @NonNull ControlBarBinding applovinNativeAdTop, @NonNull MaterialButton buttonNext, @NonNull ErrorStateBinding nativeAd) {
        this.root = root;
        this.applovinNativeAdTop = applovinNativeAdTop;
        this.buttonNext = buttonNext;
        this.nativeAd = nativeAd;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
