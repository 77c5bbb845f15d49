/*
 * RecyclerView view holder base whose subclasses fill their wrapped view from one item of type T
 * through bind.
 */
package app.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder<T>
    extends RecyclerView.ViewHolder {

    public BaseViewHolder(@NonNull View view) {
        super(view);
    }

    public abstract void bind(T item);
}
