/*
 * Base for FastAdapter list items that act as their own view-holder factory and draw through a
 * view binding. getViewHolder asks the subclass's createBinding for a binding and wraps it in a
 * BindingViewHolder; bindView later casts the holder back, copies the item's selected state onto
 * the row view and hands the binding and payloads to the subclass's bind. The attach, detach and
 * unbind hooks only null-check the holder and its binding.
 */
package ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.mikepenz.fastadapter.IItemVHFactory;
import com.mikepenz.fastadapter.items.BaseItem;

public abstract class ViewBindingAdapter<Binding extends ViewBinding> extends BaseItem<RecyclerView.ViewHolder> implements IItemVHFactory<RecyclerView.ViewHolder> {

    @Override
    public final void bindView(RecyclerView.ViewHolder holder, List payloads) {
        // Assumes the holder was created by getViewHolder. A holder of any other class throws
        // ClassCastException here.
        BindingViewHolder<Binding> viewHolder = (BindingViewHolder<Binding>) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");

        // Set on every bind, since a recycled row view may still carry the selected state of a
        // previous item.
        viewHolder.itemView.setSelected(isSelected());

        bind(viewHolder.binding, payloads);
    }

    /**
     * Called on each bind with the same binding the holder was created with; by RecyclerView's
     * convention an empty payload list asks for a full redraw.
     */
    public abstract void bind(Binding binding, List<? extends Object> payloads);

    @Override
    public final void attachToWindow(RecyclerView.ViewHolder holder) {
        BindingViewHolder viewHolder = (BindingViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Intrinsics.checkNotNullParameter(viewHolder.binding, "binding");
    }

    @Override
    public final void detachFromWindow(RecyclerView.ViewHolder holder) {
        BindingViewHolder viewHolder = (BindingViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Intrinsics.checkNotNullParameter(viewHolder.binding, "binding");
    }

    @Override
    public final RecyclerView.ViewHolder getViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflating from the parent's context keeps the parent's theme for the row.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        Intrinsics.checkNotNullExpressionValue(inflater, "from(parent.context)");

        Binding binding = createBinding(inflater, parent);
        Intrinsics.checkNotNullParameter(binding, "viewBinding");
        return new BindingViewHolder<>(binding);
    }

    /**
     * The returned root must not already be attached to parent, since RecyclerView adds the item
     * view itself.
     */
    public abstract Binding createBinding(LayoutInflater inflater, ViewGroup parent);

    @Override
    public final void unbindView(RecyclerView.ViewHolder holder) {
        BindingViewHolder viewHolder = (BindingViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Intrinsics.checkNotNullParameter(viewHolder.binding, "binding");
    }
}
