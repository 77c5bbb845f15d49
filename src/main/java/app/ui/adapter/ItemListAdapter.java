package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.adapter.BaseViewHolder;
import app.adapter.ViewHolderAdapter;
import app.ui.binding.ItemBinding;
import app.ui.diff.ReversedStringDiffCallback;
import app.ui.holder.ItemViewHolder;

import o1.qj;

/**
 * Same pattern as BannerListAdapter, but items are bound through ItemBinding and compared with
 * ReversedStringDiffCallback.
 */
public final class ItemListAdapter extends ViewHolderAdapter<String, ItemViewHolder> {

    public ItemListAdapter() {
        super(ReversedStringDiffCallback.INSTANCE);
    }

    @Override
    public final BaseViewHolder<String> createViewHolder(
            LayoutInflater inflater,
            ViewGroup parent, int viewType
    ) {
        qj.k(parent, "parent");
        final ItemBinding binding = ItemBinding.inflate(inflater, parent);
        return new ItemViewHolder(binding);
    }
}
