/*
 * RecyclerView holder that keeps a view binding and uses the binding's root view as the holder's
 * item view.
 */
package ui.adapter;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class BindingViewHolder<VB extends ViewBinding> extends RecyclerView.ViewHolder {

    public final VB binding;

    public BindingViewHolder(VB binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

}
