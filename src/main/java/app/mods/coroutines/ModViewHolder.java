/*
 * Recycler view holder whose item view is the card binding's root, keeping the binding for
 * onBindViewHolder to fill.
 */
package app.mods.coroutines;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CardListBinding;

public final class ModViewHolder extends RecyclerView.ViewHolder {
    public final CardListBinding binding;

    public ModViewHolder(CardListBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
