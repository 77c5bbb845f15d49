package app.itemlist;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.itemadapter.AdapterItem;
import app.itemadapter.AdapterNotifier;

public final class ItemList<Item extends AdapterItem<? extends RecyclerView.ViewHolder>> extends AbstractItemAdapter<Item> {

    public List<Item> items;

    @Override
    public final List<Item> getItems() {
        return items;
    }

    @Override
    public final Item get(int position) {
        return (Item) items.get(position);
    }

    @Override
    public final int size() {
        return items.size();
    }

    // Replaces the items and notifies the adapter about changed, inserted or removed ranges.
    @Override
    public final void setItems(List newItems, int notifyFromPosition) {
        // Both sizes are read before the list is cleared, because clearing would otherwise make
        // oldSize zero.
        int newSize = newItems.size();
        int oldSize = items.size();
        // Passing the current list skips the copy; the sizes are then equal, so the whole range is
        // reported as changed.
        if (newItems != items) {
            if (!items.isEmpty()) {
                items.clear();
            }
            items.addAll(newItems);
        }

        AdapterNotifier<Item> adapter = this.adapter;
        if (adapter != null) {
            // Example: old 3, new 5, from 0 gives changed 0..2, then 2 inserted at 3.
            if (newSize > oldSize) {
                if (oldSize > 0) {
                    AdapterNotifier.notifyItemRangeChanged(adapter, notifyFromPosition, oldSize, null, 4, null);
                }
                adapter.notifyItemRangeInserted(notifyFromPosition + oldSize, newSize - oldSize);
            } else if (newSize > 0) {
                // Example: old 5, new 3, from 0 gives changed 0..2, then 2 removed at 3.
                AdapterNotifier.notifyItemRangeChanged(adapter, notifyFromPosition, newSize, null, 4, null);
                if (newSize < oldSize) {
                    adapter.notifyItemRangeRemoved(notifyFromPosition + newSize, oldSize - newSize);
                }
            } else if (newSize != 0) {
                adapter.notifyDataSetChanged();
            } else {
                adapter.notifyItemRangeRemoved(notifyFromPosition, oldSize);
            }
        }
    }

    public ItemList() {
        items = new ArrayList();
    }
}
