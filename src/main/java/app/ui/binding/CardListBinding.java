package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * getRoot returns root, not card. Swapping the two MaterialCardView arguments therefore
 * changes which view gets attached.
 */
public final class CardListBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView root;
    @NonNull
    public final MaterialButton btnOpen;
    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final ProgressBarBinding progressMod;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView footer;

    /**
     * tvDesc, subtitle and footer are all TextView, so their order here is not checked by the
     * compiler.
     */
    public CardListBinding(@NonNull MaterialCardView root, @NonNull MaterialButton btnOpen, @NonNull MaterialCardView card, @NonNull ImageView thumbnail, @NonNull ProgressBarBinding progressMod, @NonNull RecyclerView list, @NonNull TextView tvDesc, @NonNull TextView subtitle, @NonNull TextView footer) {
        this.root = root;
        this.btnOpen = btnOpen;
        this.card = card;
        this.thumbnail = thumbnail;
        this.progressMod = progressMod;
        this.list = list;
        this.tvDesc = tvDesc;
        this.subtitle = subtitle;
        this.footer = footer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
