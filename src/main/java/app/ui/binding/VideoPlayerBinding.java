package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Groups the VideoView with its title, time text and linear progress indicator under a
 * ConstraintLayout root.
 */
public final class VideoPlayerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final FullscreenProgressBinding overlay;
    @NonNull
    public final FrameLayout playerContainer;
    @NonNull
    public final LinearProgressIndicator progress;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final VideoView videoView;

    /**
     * titleText and timeText are both TextView and sit side by side in the argument list. Swapping
     * them compiles and only shows on screen.
     */
    public VideoPlayerBinding(@NonNull ConstraintLayout root, @NonNull FullscreenProgressBinding overlay, @NonNull FrameLayout playerContainer, @NonNull LinearProgressIndicator progress, @NonNull TextView titleText, @NonNull TextView timeText, @NonNull VideoView videoView) {
        this.root = root;
        this.overlay = overlay;
        this.playerContainer = playerContainer;
        this.progress = progress;
        this.titleText = titleText;
        this.timeText = timeText;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
