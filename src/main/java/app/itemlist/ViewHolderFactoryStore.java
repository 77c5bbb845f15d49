/*
 * Holds view holder factories in a SparseArray, which maps int keys to factories without boxing
 * the keys.
 */
package app.itemlist;

import android.util.SparseArray;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.IItemVHFactory;

public final class ViewHolderFactoryStore<ItemVHFactory extends IItemVHFactory<? extends RecyclerView.ViewHolder>> {
    public final SparseArray<ItemVHFactory> factories = new SparseArray<>();
}
