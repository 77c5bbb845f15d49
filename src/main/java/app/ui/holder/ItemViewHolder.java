/*
 * Puts one string into a row whose TextView is both the binding and the holder's item view, so
 * rebinding just replaces the text.
 */
package app.ui.holder;

import app.adapter.BaseViewHolder;
import app.ui.binding.ItemBinding;

/**
 * One text row.
 */
public final class ItemViewHolder extends BaseViewHolder<String> {

    public final ItemBinding binding;

    public ItemViewHolder(ItemBinding binding) {
        super(binding.text);
        this.binding = binding;
    }

    @Override
    public void bind(String item) {
        binding.text.setText(item);
    }
}
