/*
 * List-backed RecyclerView adapter that routes both adapter callbacks through the view holder
 * types. Creation goes to the subclass's createViewHolder with an inflater taken from the parent's
 * context, and binding hands the item at the given position to that holder's bind. The DiffUtil
 * callback passed in decides how ListAdapter compares items when a new list is submitted.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public abstract class ViewHolderAdapter<T, VH extends BaseViewHolder<T>>
    extends ListAdapter {

    public ViewHolderAdapter(@NonNull DiffUtil.ItemCallback<T> diffUtilItemCallback) {
        super(diffUtilItemCallback);
        Intrinsics.checkNotNullParameter(diffUtilItemCallback, "diffUtilItemCallback");
    }

    /**
     * Final, so subclasses change binding only through the holder's bind; the cast expects every
     * holder to be one that createViewHolder returned.
     */
    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ((BaseViewHolder) holder).bind(getItem(position));
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        Intrinsics.checkNotNullExpressionValue(inflater, "getLayoutInflater(parent)");
        return createViewHolder(inflater, parent, viewType);
    }

    @NonNull
    public abstract BaseViewHolder<T> createViewHolder(
        @NonNull LayoutInflater inflater,
        @NonNull ViewGroup parent,
        int viewType
    );
}
