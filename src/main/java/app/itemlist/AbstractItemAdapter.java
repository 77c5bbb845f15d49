package app.itemlist;

import androidx.recyclerview.widget.RecyclerView;

import app.itemadapter.AdapterItem;
import app.itemadapter.AdapterNotifier;
import app.itemadapter.ItemStore;

public abstract class AbstractItemAdapter<Item extends AdapterItem<? extends RecyclerView.ViewHolder>> implements ItemStore<Item> {

    /**
     * May be null, in which case item changes are not notified.
     */
    public AdapterNotifier<Item> adapter;
}
