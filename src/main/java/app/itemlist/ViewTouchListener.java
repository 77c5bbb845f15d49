package app.itemlist;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.R;
import app.itemadapter.AdapterItem;
import app.itemadapter.AdapterNotifier;
import app.itemevents.ItemEventHost;
import app.itemevents.TouchHandler;

public final class ViewTouchListener implements View.OnTouchListener {

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        RecyclerView.ViewHolder holder = this.viewHolder;
        ItemEventHost host = this.attachTarget;
        // Both captured values must be non-null, or this throws before any tag is read.
        Intrinsics.checkNotNullParameter(holder, "$viewHolder");
        Intrinsics.checkNotNullParameter(host, "$this_attachToView");
        Object toolTipTag = holder.itemView.getTag(R.id.item_toolTIpTag);
        // Without an AdapterNotifier tag on the item view, the touch is not consumed.
        AdapterNotifier adapter = toolTipTag instanceof AdapterNotifier ? (AdapterNotifier)toolTipTag : null;
        boolean handled = false;
        if (adapter != null) {
            int position = holder.getAdapterPosition();
            // -1 is RecyclerView.NO_POSITION; touches on a holder with no adapter position are
            // ignored.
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
                    // The host must implement TouchHandler, otherwise this cast throws.
                    TouchHandler receiver = (TouchHandler)host;
                    Intrinsics.checkNotNullExpressionValue(view, "v");
                    Intrinsics.checkNotNullExpressionValue(motionEvent, "e");
                    handled = receiver.handleTouch(view, motionEvent, position, adapter, item);
                }
            }
        }

        // False lets the touch fall through to the view's own handling.
        return handled;
    }

    public ViewTouchListener(RecyclerView.ViewHolder viewHolder, ItemEventHost attachTarget) {
        this.viewHolder = viewHolder;
        this.attachTarget = attachTarget;
    }

    public final RecyclerView.ViewHolder viewHolder;
    public final ItemEventHost attachTarget;
}
