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

import app.mods.data.Mod;
import app.ui.binding.CardListBinding;
import app.ui.binding.ProgressBarBinding;

import java.util.ArrayList;
import java.util.List;

import o1.qj;

/**
 * Paged adapter for mod cards. ModDiffCallback matches items by id and rebinds a card when any
 * field differs.
 */
public final class ModsAdapter extends PagingDataAdapter {
    public final Fragment fragment;
    public final m9.p_2<String, Integer, a9.o_2> onButtonClick;
    public final m9.p_2<String, Integer, a9.o_2> onCardClick;

    public ModsAdapter(Fragment fragment, m9.p_2<? super String, ? super Integer, a9.o_2> onButtonClick, m9.p_2<? super String, ? super Integer, a9.o_2> onCardClick) {
        super(ModDiffCallback.INSTANCE, null, null, 6, null);
        qj.k(fragment, "fragment");
        this.fragment = fragment;
        this.onButtonClick = (m9.p_2<String, Integer, a9.o_2>) onButtonClick;
        this.onCardClick = (m9.p_2<String, Integer, a9.o_2>) onCardClick;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ModViewHolder modViewHolder = (ModViewHolder) viewHolder;
        qj.k(modViewHolder, "holder");
        Mod mod = (Mod) getItem(position);
        // Paging returns null for placeholders that are not loaded yet. The holder's views are
        // then left untouched.
        if (mod == null) {
            return;
        }
        CardListBinding cardListBinding = modViewHolder.binding;
        // A new nested adapter chain is built on every bind and replaces the inner list's adapter.
        r5.c_2 versionsAdapter = new r5.a_2<>();
        RecyclerView recyclerView = cardListBinding.list;
        q5.b_2 listAdapter = new q5.b_2<>();
        listAdapter.items.add(0, versionsAdapter);
        versionsAdapter.g(listAdapter);
        // give every attached adapter its position in the chain
        int order = 0;
        for (Object obj : listAdapter.items) {
            int next = order + 1;
            if (order < 0) {
                dc.w_2.f0();
                throw null;
            }
            ((q5.c_2) obj).b(order);
            order = next;
        }
        // Runs after every attached adapter has been given its position.
        listAdapter.refreshAdapters();
        recyclerView.setAdapter(listAdapter);
        List<String> versions = mod.versions;
        // One row per version string, in list order; an empty list leaves the inner list empty.
        ArrayList versionItems = new ArrayList(b9.m_2.k0(versions));
        for (String version : versions) {
            versionItems.add(new VersionItem(version));
        }
        versionsAdapter.f(versionItems);
        TextView textView = cardListBinding.subtitle;
        Object typeShown = null;
        int type = mod.type;
        // Type 0 hides the subtitle. Both branches set visibility because a recycled holder keeps
        // the previous state.
        if (type != 0) {
            qj.j(textView, "");
            textView.setVisibility(0);
            textView.setText(androidx.appcompat.view.a_2.g(type));
            typeShown = a9.o_2.a;
        }
        if (typeShown == null) {
            qj.j(textView, "");
            textView.setVisibility(8);
        }
        // The listener hides this card's progress view when the poster load reports back.
        ProgressHideListener progressHideListener = new ProgressHideListener(cardListBinding);
        ((com.bumptech.glide.i) com.bumptech.glide.b_2.f(this.fragment).j(mod.poster).z(progressHideListener).b()).y(cardListBinding.thumbnail);
        cardListBinding.footer.setText(mod.name);
        // Shown or hidden on every bind, since recycled holders keep the last visibility.
        if (bc.l_2.b0(mod.shortDesc)) {
            View view = cardListBinding.tvDesc;
            qj.j(view, "binding.tvDesc");
            view.setVisibility(8);
        } else {
            View view2 = cardListBinding.tvDesc;
            qj.j(view2, "binding.tvDesc");
            view2.setVisibility(0);
            cardListBinding.tvDesc.setText(mod.shortDesc);
        }
        MaterialCardView materialCardView = cardListBinding.card;
        qj.j(materialCardView, "binding.card");
        // Handlers are rebuilt on every bind so they capture this card's mod and position.
        a0.g.f0(materialCardView, new CardClickHandler(this, mod, position));
        MaterialButton materialButton = cardListBinding.btnOpen;
        qj.j(materialButton, "binding.btnOpen");
        a0.g.f0(materialButton, new ButtonClickHandler(this, mod, position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        qj.k(viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches item views itself.
        View inflate = LayoutInflater.from(this.fragment.requireContext()).inflate(2131558491, viewGroup, false);
        // Tracks the child being looked up so the exception can name the first missing one.
        int missingId = 2131362006;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, 2131362006);
        if (materialButton != null) {
            // The inflated root is the card itself and is passed as both root and card.
            MaterialCardView materialCardView = (MaterialCardView) inflate;
            missingId = 2131362194;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131362194);
            if (imageView != null) {
                missingId = 2131362515;
                View findChildViewById = ViewBindings.findChildViewById(inflate, 2131362515);
                if (findChildViewById != null) {
                    ProgressBarBinding progressBarBinding = new ProgressBarBinding((ProgressBar) findChildViewById);
                    missingId = 2131362549;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131362549);
                    if (recyclerView != null) {
                        missingId = 2131362706;
                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131362706);
                        if (textView != null) {
                            missingId = 2131362714;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131362714);
                            if (textView2 != null) {
                                missingId = 2131362716;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, 2131362716);
                                if (textView3 != null) {
                                    CardListBinding cardListBinding = new CardListBinding(materialCardView, materialButton, materialCardView, imageView, progressBarBinding, recyclerView, textView, textView2, textView3);
                                    return new ModViewHolder(cardListBinding);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required child view is absent from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
