package app.itemlist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.R;
import app.itemadapter.AdapterItem;
import app.itemadapter.AdapterNotifier;
import app.itemevents.ItemEventHost;
import app.itemevents.LongClickHandler;

public final class ViewLongClickListener implements View.OnLongClickListener {

    @Override
    public final boolean onLongClick(View view) {
        RecyclerView.ViewHolder holder = this.viewHolder;
        ItemEventHost host = this.attachTarget;
        // Both captured values must be non-null, or this throws before any tag is read.
        Intrinsics.checkNotNullParameter(holder, "$viewHolder");
        Intrinsics.checkNotNullParameter(host, "$this_attachToView");
        Object toolTipTag = holder.itemView.getTag(R.id.item_toolTIpTag);
        // Without an AdapterNotifier tag on the item view, the long click is not consumed.
        AdapterNotifier adapter = toolTipTag instanceof AdapterNotifier ? (AdapterNotifier)toolTipTag : null;
        boolean handled = false;
        if (adapter != null) {
            int position = holder.getAdapterPosition();
            // -1 is RecyclerView.NO_POSITION; it is skipped because the holder is no longer bound
            // to an adapter position.
            if (position != -1) {
                View itemView = holder.itemView;
                Object itemTag;
                if (itemView == null) {
                    itemTag = null;
                } else {
                    itemTag = itemView.getTag(R.id.item_tag);
                }

                AdapterItem item = itemTag instanceof AdapterItem ? (AdapterItem)itemTag : null;
                if (item != null) {
                    // The host must implement LongClickHandler, otherwise this cast throws.
                    LongClickHandler receiver = (LongClickHandler)host;
                    Intrinsics.checkNotNullExpressionValue(view, "v");
                    handled = receiver.handleLongClick(view, position, adapter, item);
                }
            }
        }

        // False when no handler ran, so the view can still process the long press.
        return handled;
    }

    public ViewLongClickListener(RecyclerView.ViewHolder viewHolder, ItemEventHost attachTarget) {
        this.viewHolder = viewHolder;
        this.attachTarget = attachTarget;
    }

    public final RecyclerView.ViewHolder viewHolder;
    public final ItemEventHost attachTarget;
}
