/*
 * Adapter that shows a list of strings. It uses ReversedStringDiffCallback to decide which items
 * changed, and creates one ItemViewHolder per row from an inflated ItemBinding.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.adapter.BaseViewHolder;
import app.adapter.ViewHolderAdapter;
import app.ui.binding.ItemBinding;
import app.ui.diff.ReversedStringDiffCallback;
import app.ui.holder.ItemViewHolder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Same pattern as ScreenshotAdapter, but items are bound through ItemBinding and compared with
 * ReversedStringDiffCallback.
 */
public final class ItemListAdapter extends ViewHolderAdapter<String, ItemViewHolder> {

    public ItemListAdapter() {
        // The diff callback is handed to the ViewHolderAdapter base once, at construction.
        super(ReversedStringDiffCallback.INSTANCE);
    }

    @Override
    public final BaseViewHolder<String> createViewHolder(
            LayoutInflater inflater,
            ViewGroup parent, int viewType
    ) {
        // viewType is ignored, so every row uses the same layout. Only parent is checked for null;
        // inflater is passed on unchecked.
        Intrinsics.checkNotNullParameter(parent, "parent");
        final ItemBinding binding = ItemBinding.inflate(inflater, parent);
        return new ItemViewHolder(binding);
    }
}
