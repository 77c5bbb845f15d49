/*
 * Factory contract that builds one FastAdapter extension of type T bound to the adapter passed to
 * create.
 */
package app.delegates;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapterExtension;
import com.mikepenz.fastadapter.IItem;

public interface DelegateFactory<T extends IAdapterExtension<? extends IItem<? extends RecyclerView.ViewHolder>>> {

    T create(FastAdapter<? extends IItem<? extends RecyclerView.ViewHolder>> adapter);
}
