package app.itemlist;

import androidx.recyclerview.widget.RecyclerView;

import app.itemadapter.AdapterItem;
import app.itemadapter.ItemAdapter;

public interface ItemClickListener<Item extends AdapterItem<? extends RecyclerView.ViewHolder>> {

    /**
     * Called with the adapter, the clicked item and its adapter position.
     */
    void onItemClick(ItemAdapter notifier, AdapterItem holder, int position);
}
