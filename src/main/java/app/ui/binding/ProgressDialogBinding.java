package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

/**
 * messageText is a MaterialTextView while captionText is a plain TextView, so Material-only text
 * calls work on the first field only.
 */
public final class ProgressDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat root;
    @NonNull
    public final MaterialButton positiveButton;
    @NonNull
    public final MaterialButton negativeButton;
    @NonNull
    public final FrameLayout iconContainer;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final FrameLayout progressContainer;
    @NonNull
    public final LinearProgressIndicator progress;
    @NonNull
    public final MaterialTextView messageText;
    @NonNull
    public final TextView captionText;

    /**
     * Nine views in field order. The two buttons share a type, and so do the two FrameLayout
     * containers, so swapped arguments compile and only show up at runtime.
     */
    public ProgressDialogBinding(@NonNull LinearLayoutCompat root, @NonNull MaterialButton positiveButton, @NonNull MaterialButton negativeButton, @NonNull FrameLayout iconContainer, @NonNull AppCompatImageView icon, @NonNull FrameLayout progressContainer, @NonNull LinearProgressIndicator progress, @NonNull MaterialTextView messageText, @NonNull TextView captionText) {
        this.root = root;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.iconContainer = iconContainer;
        this.icon = icon;
        this.progressContainer = progressContainer;
        this.progress = progress;
        this.messageText = messageText;
        this.captionText = captionText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
