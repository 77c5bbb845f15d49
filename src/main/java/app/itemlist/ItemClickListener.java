/*
 * A callback for a click on one item, given its adapter, the item and its position.
 */
package app.itemlist;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.IAdapter;

public interface ItemClickListener<Item extends IItem<? extends RecyclerView.ViewHolder>> {

    void onItemClick(IAdapter adapter, IItem item, int position);
}
