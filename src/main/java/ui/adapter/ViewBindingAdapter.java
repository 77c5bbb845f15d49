package ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.List;

import o1.qj;

import q5.l_2;

/**
 * Base for list items whose view comes from a ViewBinding. Subclasses supply createBinding and
 * bind, and the final overrides adapt the generic holder to them.
 */
public abstract class ViewBindingAdapter<Binding extends ViewBinding> extends u5.a_2 implements l_2 {

    @Override
    public final void l(RecyclerView.ViewHolder holder, List payloads) {
        // Assumes the holder was created by m. A holder of any other class throws
        // ClassCastException here.
        BindingViewHolder<Binding> viewHolder = (BindingViewHolder<Binding>) holder;
        qj.k(viewHolder, "holder");
        qj.k(payloads, "payloads");

        viewHolder.itemView.setSelected(b);

        bind(viewHolder.binding, payloads);
    }

    public abstract void bind(Binding binding, List<? extends Object> payloads);

    @Override
    public final void d(RecyclerView.ViewHolder holder) {
        BindingViewHolder viewHolder = (BindingViewHolder) holder;
        qj.k(viewHolder, "holder");
        qj.k(viewHolder.binding, "binding");
    }

    @Override
    public final void g(RecyclerView.ViewHolder holder) {
        BindingViewHolder viewHolder = (BindingViewHolder) holder;
        qj.k(viewHolder, "holder");
        qj.k(viewHolder.binding, "binding");
    }

    @Override
    public final RecyclerView.ViewHolder m(ViewGroup parent) {
        qj.k(parent, "parent");
        // Inflating from the parent's context gives the item the parent's theme.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        qj.j(inflater, "from(parent.context)");

        Binding binding = createBinding(inflater, parent);
        qj.k(binding, "viewBinding");
        // The holder keeps the binding, so bind receives it directly with no view lookups.
        return new BindingViewHolder<>(binding);
    }

    public abstract Binding createBinding(LayoutInflater inflater, ViewGroup parent);

    @Override
    public final void n(RecyclerView.ViewHolder holder) {
        BindingViewHolder viewHolder = (BindingViewHolder) holder;
        qj.k(viewHolder, "holder");
        qj.k(viewHolder.binding, "binding");
    }
}
