/*
 * A base class for FastAdapter item lists that keeps the owning FastAdapter in a public, mutable
 * field.
 */
package app.itemlist;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItemList;

public abstract class AbstractItemAdapter<Item extends IItem<? extends RecyclerView.ViewHolder>> implements IItemList<Item> {

    public FastAdapter<Item> adapter;
}
