package app.delegates;

import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashMap;

import q5.d_2;
import q5.j_2;

public final class DelegateRegistry {

    public static final DelegateRegistry INSTANCE = null;

    /**
     * Insertion-ordered map from delegate class to the factory that builds it, so iteration
     * follows registration order.
     */
    public static final LinkedHashMap<Class<? extends d_2<? extends j_2<? extends RecyclerView.ViewHolder>>>, DelegateFactory<?>> factories =
            new LinkedHashMap<>();
}
