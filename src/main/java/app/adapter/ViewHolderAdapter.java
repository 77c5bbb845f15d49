package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import o1.qj;

/**
 * Creates holders through createViewHolder and binds each list item through its holder's bind.
 */
public abstract class ViewHolderAdapter<T, VH extends BaseViewHolder<T>>
    extends ListAdapter {

    public ViewHolderAdapter(@NonNull DiffUtil.ItemCallback<T> diffUtilItemCallback) {
        super(diffUtilItemCallback);
        qj.k(diffUtilItemCallback, "diffUtilItemCallback");
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        qj.k(holder, "holder");
        ((BaseViewHolder) holder).bind(getItem(position));
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        qj.k(parent, "parent");
        // The inflater comes from the parent's context, so item layouts pick up its theme.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        qj.j(inflater, "getLayoutInflater(parent)");
        return createViewHolder(inflater, parent, viewType);
    }

    @NonNull
    public abstract BaseViewHolder<T> createViewHolder(
        @NonNull LayoutInflater inflater,
        @NonNull ViewGroup parent,
        int viewType
    );
}
