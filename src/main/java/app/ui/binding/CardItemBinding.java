/*
 * Holds typed references to the views of one card item, so callers reach them as fields instead of
 * looking them up by id. The constructor stores each view as given, and getRoot returns the card.
 * loadingState is itself a binding, not a view, so its spinner is reached through
 * loadingState.root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class CardItemBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final ProgressBarBinding loadingState;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final MaterialTextView title;
    @NonNull
    public final MaterialTextView subtitle;

    public CardItemBinding(@NonNull MaterialCardView card, @NonNull AppCompatImageView icon, @NonNull ProgressBarBinding loadingState, @NonNull RecyclerView list, @NonNull MaterialTextView title, @NonNull MaterialTextView subtitle) {
        this.card = card;
        this.icon = icon;
        this.loadingState = loadingState;
        this.list = list;
        this.title = title;
        this.subtitle = subtitle;
    }

    /**
     * The card passed first to the constructor is the view returned here, so it is the one a
     * caller attaches to a parent.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return card;
    }
}
