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
 * getRoot returns card, not secondCard. Swapping the two MaterialCardView arguments therefore
 * changes which view gets attached.
 */
public final class CardListBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final MaterialCardView secondCard;
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final ProgressBarBinding loadingState;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView footer;

    /**
     * title, subtitle and footer are all TextView, so their order here is not checked by the
     * compiler.
     */
    public CardListBinding(@NonNull MaterialCardView card, @NonNull MaterialButton actionButton, @NonNull MaterialCardView secondCard, @NonNull ImageView thumbnail, @NonNull ProgressBarBinding loadingState, @NonNull RecyclerView list, @NonNull TextView title, @NonNull TextView subtitle, @NonNull TextView footer) {
        this.card = card;
        this.actionButton = actionButton;
        this.secondCard = secondCard;
        this.thumbnail = thumbnail;
        this.loadingState = loadingState;
        this.list = list;
        this.title = title;
        this.subtitle = subtitle;
        this.footer = footer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return card;
    }
}
