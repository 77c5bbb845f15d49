/*
 * Holds a process-wide map from FastAdapter extension classes to the factories that build them.
 */
package app.delegates;

import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashMap;

import com.mikepenz.fastadapter.IAdapterExtension;
import com.mikepenz.fastadapter.IItem;

public final class DelegateRegistry {

    public static final DelegateRegistry INSTANCE = null;

    /**
     * LinkedHashMap keeps the factories in insertion order when iterated.
     */
    public static final LinkedHashMap<Class<? extends IAdapterExtension<? extends IItem<? extends RecyclerView.ViewHolder>>>, DelegateFactory<?>> factories =
            new LinkedHashMap<>();
}
