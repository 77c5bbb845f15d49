/*
 * Shows a paged list of Mod cards. The paging base class receives the data and compares items
 * through ModDiffCallback. onCreateViewHolder inflates the card layout and wires its child views
 * into a CardListBinding, and onBindViewHolder fills that binding from one Mod. Each card holds a
 * nested list of version labels, a type subtitle, a Glide-loaded poster whose spinner
 * ProgressHideListener hides, a name and an optional short description. Taps on the card and on
 * its Open button reach the two callbacks passed in through CardClickHandler and
 * ButtonClickHandler, with the mod id and the bound position.
 */
package app.mods.coroutines;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import com.bumptech.glide.Glide;
import com.fensalio.furniture.mods.R;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;

import app.mods.data.Mod;
import app.ui.binding.CardListBinding;
import app.ui.binding.ProgressBarBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import util.ViewExtensionsKt;

public final class ModsAdapter extends PagingDataAdapter<Mod, ModViewHolder> {
    /** The card's type label for Mod.type 1 (addons), 2 (maps) and 3 (textures). */
    private static final int[] TYPE_LABELS = {R.string.type_addons, R.string.type_maps, R.string.type_textures};
    /**
     * Scopes Glide requests to this fragment's lifecycle and supplies the context used to inflate
     * cards.
     */
    public final Fragment fragment;
    /**
     * Called with the mod id and adapter position when a card's Open button is clicked.
     */
    public final Function2<String, Integer, Unit> onButtonClick;
    /**
     * Called with the mod id and adapter position when the card itself is clicked.
     */
    public final Function2<String, Integer, Unit> onCardClick;

    public ModsAdapter(Fragment fragment, Function2<? super String, ? super Integer, Unit> onButtonClick, Function2<? super String, ? super Integer, Unit> onCardClick) {
        super(ModDiffCallback.INSTANCE);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.fragment = fragment;
        // Unchecked casts narrow the wildcard parameters; the click handlers always pass a String
        // id and an Integer position, which both callbacks accept.
        this.onButtonClick = (Function2<String, Integer, Unit>) onButtonClick;
        this.onCardClick = (Function2<String, Integer, Unit>) onCardClick;
    }

    @Override
    public final void onBindViewHolder(ModViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Mod mod = getItem(position);
        // PagingDataAdapter's getItem returns null for a placeholder that has not loaded yet, and
        // the card is then left as it was last bound.
        if (mod == null) {
            return;
        }
        CardListBinding cardListBinding = holder.binding;
        // A new inner adapter is built on every bind, so a recycled card never shows the previous
        // mod's versions.
        ItemAdapter<VersionItem> versionsAdapter = new ItemAdapter<>();
        RecyclerView recyclerView = cardListBinding.list;
        FastAdapter<VersionItem> listAdapter = FastAdapter.with(versionsAdapter);
        recyclerView.setAdapter(listAdapter);
        List<String> versions = mod.versions;
        // One VersionItem per version string, in list order; an empty list gives an empty inner
        // list.
        ArrayList<VersionItem> versionItems = new ArrayList<>(versions.size());
        for (String version : versions) {
            versionItems.add(new VersionItem(version));
        }
        versionsAdapter.set(versionItems);
        TextView subtitle = cardListBinding.subtitle;
        Object typeShown = null;
        int type = mod.type;
        // Type must be 0 to 3: 0 hides the subtitle and 2 reads TYPE_LABELS[1]; any other value
        // indexes outside the array and throws.
        if (type != 0) {
            Intrinsics.checkNotNullExpressionValue(subtitle, "");
            subtitle.setVisibility(View.VISIBLE);
            subtitle.setText(TYPE_LABELS[type - 1]);
            typeShown = Unit.INSTANCE;
        }
        // typeShown stays null only when type is 0, so the subtitle is hidden and a recycled card
        // drops its old label.
        if (typeShown == null) {
            Intrinsics.checkNotNullExpressionValue(subtitle, "");
            subtitle.setVisibility(View.GONE);
        }
        // The listener hides the card's progress view once the poster is ready; if the load fails,
        // the progress view stays visible.
        ProgressHideListener progressHideListener = new ProgressHideListener(cardListBinding);
        Glide.with(this.fragment).load(mod.poster).listener(progressHideListener).centerCrop().into(cardListBinding.thumbnail);
        cardListBinding.footer.setText(mod.name);
        // isBlank treats empty or whitespace-only text as missing, so a shortDesc of "  " hides
        // the description view.
        if (StringsKt.isBlank(mod.shortDesc)) {
            View descView = cardListBinding.tvDesc;
            Intrinsics.checkNotNullExpressionValue(descView, "binding.tvDesc");
            descView.setVisibility(View.GONE);
        } else {
            View descView = cardListBinding.tvDesc;
            Intrinsics.checkNotNullExpressionValue(descView, "binding.tvDesc");
            descView.setVisibility(View.VISIBLE);
            cardListBinding.tvDesc.setText(mod.shortDesc);
        }
        MaterialCardView materialCardView = cardListBinding.card;
        Intrinsics.checkNotNullExpressionValue(materialCardView, "binding.card");
        // Each handler captures position at bind time, so a click reports the position from this
        // card's latest bind.
        ViewExtensionsKt.onClick(materialCardView, new CardClickHandler(this, mod, position));
        MaterialButton materialButton = cardListBinding.btnOpen;
        Intrinsics.checkNotNullExpressionValue(materialButton, "binding.btnOpen");
        ViewExtensionsKt.onClick(materialButton, new ButtonClickHandler(this, mod, position));
    }

    @Override
    public final ModViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflates without attaching, because the RecyclerView attaches the item view itself.
        View itemView = LayoutInflater.from(this.fragment.requireContext()).inflate(R.layout.card_list, viewGroup, false);
        // missingId always holds the ID being looked up, so when a lookup returns null the
        // exception names that first absent view.
        int missingId = R.id.btnOpen;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(itemView, R.id.btnOpen);
        if (materialButton != null) {
            // The root is the card view itself, and the binding receives it twice: once as its
            // root and once as its card.
            MaterialCardView materialCardView = (MaterialCardView) itemView;
            missingId = R.id.thumbnail;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(itemView, R.id.thumbnail);
            if (imageView != null) {
                missingId = R.id.progressMod;
                View progressView = ViewBindings.findChildViewById(itemView, R.id.progressMod);
                if (progressView != null) {
                    // The progress view gets its own ProgressBarBinding, which the card later
                    // reaches as progressMod.root.
                    ProgressBarBinding progressBarBinding = new ProgressBarBinding((ProgressBar) progressView);
                    missingId = R.id.list;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(itemView, R.id.list);
                    if (recyclerView != null) {
                        missingId = R.id.tvDesc;
                        TextView descView = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvDesc);
                        if (descView != null) {
                            missingId = R.id.subtitle;
                            TextView subtitleView = (TextView) ViewBindings.findChildViewById(itemView, R.id.subtitle);
                            if (subtitleView != null) {
                                missingId = R.id.footer;
                                TextView footerView = (TextView) ViewBindings.findChildViewById(itemView, R.id.footer);
                                if (footerView != null) {
                                    CardListBinding cardListBinding = new CardListBinding(materialCardView, materialButton, materialCardView, imageView, progressBarBinding, recyclerView, descView, subtitleView, footerView);
                                    return new ModViewHolder(cardListBinding);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
    }
}
