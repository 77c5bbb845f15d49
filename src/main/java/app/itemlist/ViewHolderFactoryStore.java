package app.itemlist;

import android.util.SparseArray;

import androidx.recyclerview.widget.RecyclerView;

import app.itemadapter.ItemFactory;

public final class ViewHolderFactoryStore<ItemVHFactory extends ItemFactory<? extends RecyclerView.ViewHolder>> {
    /**
     * Factories keyed by int; SparseArray avoids boxing the keys.
     */
    public final SparseArray<ItemVHFactory> factories = new SparseArray<>();
}
