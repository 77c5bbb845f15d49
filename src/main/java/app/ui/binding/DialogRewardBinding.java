/*
 * Holds the root and the two answer buttons. There is no bind method here, so the constructor
 * accepts whatever views it is given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * The reward dialog (layout dialog_reward); RewardDialogFragment's inflater looks its buttons up.
 */
public final class DialogRewardBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final MaterialButton btnNo;
    @NonNull
    public final MaterialButton btnYes;

    public DialogRewardBinding(@NonNull FrameLayout root, @NonNull MaterialButton btnNo, @NonNull MaterialButton btnYes) {
        this.root = root;
        this.btnNo = btnNo;
        this.btnYes = btnYes;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the outer FrameLayout, not either button.
        return root;
    }
}
