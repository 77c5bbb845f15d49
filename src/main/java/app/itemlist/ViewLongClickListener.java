/*
 * A long-click listener that lets a LongClickEventHook handle long clicks on a view holder's view.
 * On each long click it reads the FastAdapter and the IItem stored as tags on the holder's item
 * view and takes the holder's adapter position. It calls the hook with the view, position, adapter
 * and item only when the adapter, a valid position and the item are all present. The hook's result
 * decides whether the long click is consumed; if anything is missing, it returns false.
 */
package app.itemlist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.mikepenz.fastadapter.R;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.listeners.EventHook;
import com.mikepenz.fastadapter.listeners.LongClickEventHook;

public final class ViewLongClickListener implements View.OnLongClickListener {

    @Override
    public final boolean onLongClick(View view) {
        RecyclerView.ViewHolder holder = this.viewHolder;
        EventHook host = this.attachTarget;
        // The captured holder and hook are checked non-null on every long click, so a null one
        // throws here rather than at construction.
        Intrinsics.checkNotNullParameter(holder, "$viewHolder");
        Intrinsics.checkNotNullParameter(host, "$this_attachToView");
        Object adapterTag = holder.itemView.getTag(R.id.fastadapter_item_adapter);
        // Without a FastAdapter tag on the item view, the long click is not consumed.
        FastAdapter adapter = adapterTag instanceof FastAdapter ? (FastAdapter)adapterTag : null;
        boolean handled = false;
        if (adapter != null) {
            int position = holder.getAdapterPosition();
            // NO_POSITION is skipped because the holder is no longer bound
            // to an adapter position.
            if (position != RecyclerView.NO_POSITION) {
                View itemView = holder.itemView;
                Object itemTag;
                if (itemView == null) {
                    itemTag = null;
                } else {
                    itemTag = itemView.getTag(R.id.fastadapter_item);
                }

                // A missing item tag, or one that is not an IItem, also leaves the long click
                // unconsumed.
                IItem item = itemTag instanceof IItem ? (IItem)itemTag : null;
                if (item != null) {
                    // The host must be a LongClickEventHook, otherwise this cast throws.
                    LongClickEventHook receiver = (LongClickEventHook)host;
                    Intrinsics.checkNotNullExpressionValue(view, "v");
                    // The view is checked non-null before the hook receives it.
                    handled = receiver.onLongClick(view, position, adapter, item);
                }
            }
        }

        return handled;
    }

    /**
     * Only stores the holder and the hook; nothing is read from them until a long click happens.
     */
    public ViewLongClickListener(RecyclerView.ViewHolder viewHolder, EventHook attachTarget) {
        this.viewHolder = viewHolder;
        this.attachTarget = attachTarget;
    }

    public final RecyclerView.ViewHolder viewHolder;
    public final EventHook attachTarget;
}
