/*
 * A touch listener that lets a TouchEventHook handle touches on a view holder's view. For each
 * touch event it reads the FastAdapter and the IItem stored as tags on the holder's item view and
 * takes the holder's adapter position. It passes the view, event, position, adapter and item to
 * the hook only when the adapter, a valid position and the item are all present. Otherwise the
 * event is not consumed. The hook's result becomes onTouch's return value, and true tells Android
 * the listener consumed the event.
 */
package app.itemlist;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.mikepenz.fastadapter.R;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.listeners.EventHook;
import com.mikepenz.fastadapter.listeners.TouchEventHook;

public final class ViewTouchListener implements View.OnTouchListener {

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        RecyclerView.ViewHolder holder = this.viewHolder;
        EventHook host = this.attachTarget;
        // The captured holder and hook are checked non-null on every touch event, so a null one
        // throws here.
        Intrinsics.checkNotNullParameter(holder, "$viewHolder");
        Intrinsics.checkNotNullParameter(host, "$this_attachToView");
        Object adapterTag = holder.itemView.getTag(R.id.fastadapter_item_adapter);
        // Without a FastAdapter tag on the item view, the touch is not consumed.
        FastAdapter adapter = adapterTag instanceof FastAdapter ? (FastAdapter)adapterTag : null;
        boolean handled = false;
        if (adapter != null) {
            int position = holder.getAdapterPosition();
            // Touches on a holder with no adapter position are
            // ignored.
            if (position != RecyclerView.NO_POSITION) {
                View itemView = holder.itemView;
                Object itemTag;
                if (itemView == null) {
                    itemTag = null;
                } else {
                    itemTag = itemView.getTag(R.id.fastadapter_item);
                }

                // A missing item tag, or one that is not an IItem, leaves the touch unconsumed.
                IItem item = itemTag instanceof IItem ? (IItem)itemTag : null;
                if (item != null) {
                    // The host must be a TouchEventHook, otherwise this cast throws.
                    TouchEventHook receiver = (TouchEventHook)host;
                    Intrinsics.checkNotNullExpressionValue(view, "v");
                    // The view and the motion event are both checked non-null before the hook sees
                    // them.
                    Intrinsics.checkNotNullExpressionValue(motionEvent, "e");
                    handled = receiver.onTouch(view, motionEvent, position, adapter, item);
                }
            }
        }

        return handled;
    }

    /**
     * Only stores the holder and the hook; nothing is read from them until a touch event arrives.
     */
    public ViewTouchListener(RecyclerView.ViewHolder viewHolder, EventHook attachTarget) {
        this.viewHolder = viewHolder;
        this.attachTarget = attachTarget;
    }

    public final RecyclerView.ViewHolder viewHolder;
    public final EventHook attachTarget;
}
