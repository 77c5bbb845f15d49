/*
 * Binds a layout holding two buttons, an image, two frame layouts, a linear progress indicator and
 * two text views. inflate builds the layout and passes its root to bind, which looks up each child
 * by id and returns a binding whose final fields point at those views. bind checks the eight
 * children in a fixed order and throws, naming the first missing id, unless it finds all of them.
 * The root itself must be a LinearLayoutCompat.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensalio.furniture.mods.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public final class ProgressDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat root;
    @NonNull
    public final MaterialButton buttonDownload;
    @NonNull
    public final MaterialButton buttonInstall;
    @NonNull
    public final FrameLayout containerDownload;
    @NonNull
    public final AppCompatImageView imgBtnAd;
    @NonNull
    public final FrameLayout progressContainer;
    @NonNull
    public final LinearProgressIndicator progress;
    @NonNull
    public final MaterialTextView messageText;
    @NonNull
    public final TextView captionText;

    public ProgressDialogBinding(@NonNull LinearLayoutCompat root, @NonNull MaterialButton buttonDownload, @NonNull MaterialButton buttonInstall, @NonNull FrameLayout containerDownload, @NonNull AppCompatImageView imgBtnAd, @NonNull FrameLayout progressContainer, @NonNull LinearProgressIndicator progress, @NonNull MaterialTextView messageText, @NonNull TextView captionText) {
        this.root = root;
        this.buttonDownload = buttonDownload;
        this.buttonInstall = buttonInstall;
        this.containerDownload = containerDownload;
        this.imgBtnAd = imgBtnAd;
        this.progressContainer = progressContainer;
        this.progress = progress;
        this.messageText = messageText;
        this.captionText = captionText;
    }

    /**
     * Inflates the download row (layout progress_dialog); parent only supplies layout params
     * unless attachToParent is set.
     */
    @NonNull
    public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the inflated root itself rather than the
        // parent, and bind needs that root; the view is then added to the parent by hand. If
        // attachToParent is true while parent is null, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.progress_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressDialogBinding bind(@NonNull View rootView) {
        // id always holds the id currently being looked up, so after a break it names the view
        // that was missing.
        int id;
        // Any break from this labeled block skips the return and jumps straight to the error code
        // below the block.
        missingId: {
            id = R.id.buttonDownload;
            // findChildViewById searches the children of rootView. Its generic return type takes
            // the cast from the variable, so a view with this id but the wrong class throws
            // ClassCastException here.
            MaterialButton buttonDownload = ViewBindings.findChildViewById(rootView, id);
            if (buttonDownload == null) {
                break missingId;
            }
            id = R.id.buttonInstall;
            MaterialButton buttonInstall = ViewBindings.findChildViewById(rootView, id);
            if (buttonInstall == null) {
                break missingId;
            }
            id = R.id.containerDownload;
            FrameLayout containerDownload = ViewBindings.findChildViewById(rootView, id);
            if (containerDownload == null) {
                break missingId;
            }
            id = R.id.imgBtnAd;
            AppCompatImageView imgBtnAd = ViewBindings.findChildViewById(rootView, id);
            if (imgBtnAd == null) {
                break missingId;
            }
            id = R.id.progressContainer;
            FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
            if (progressContainer == null) {
                break missingId;
            }
            id = R.id.progress;
            LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            id = R.id.messageText;
            MaterialTextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }
            id = R.id.captionText;
            TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }
            // This line is reached only when all eight lookups succeeded. The cast needs the root
            // to be a LinearLayoutCompat and otherwise throws ClassCastException.
            return new ProgressDialogBinding((LinearLayoutCompat) rootView, buttonDownload, buttonInstall, containerDownload, imgBtnAd, progressContainer, progress, messageText, captionText);
        }
        // getResourceName turns the numeric id into its full resource name, in the form
        // package:id/name, so the message names the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        // bind throws an unchecked exception, so a caller never gets a binding with any view
        // unset.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
