package app.delegates;

import androidx.recyclerview.widget.RecyclerView;

import q5.d_2;
import q5.j_2;

/**
 * Builds a delegate of type T for the given adapter.
 */
public interface DelegateFactory<T extends d_2<? extends j_2<? extends RecyclerView.ViewHolder>>> {

    T create(q5.b_2<? extends j_2<? extends RecyclerView.ViewHolder>> adapter);
}
