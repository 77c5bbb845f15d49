package app.util.collections;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class MapsKt {

    /**
     * Turns each entry into a Pair of key and value, keeping the map's iteration order.
     */
    public static final List toList(Map map) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        final int size = map.size();

        // An empty map, or one whose iterator yields nothing, returns the empty list.
        if (size != 0) {
            final Iterator iterator = map.entrySet().iterator();

            if (iterator.hasNext()) {
                Map.Entry first = (Map.Entry) iterator.next();
                // A single entry goes through listOf instead of building an ArrayList.
                if (!iterator.hasNext()) {
                    return CollectionsKt.listOf(new Pair(first.getKey(), first.getValue()));
                }
                final ArrayList list = new ArrayList(map.size());
                list.add(new Pair(first.getKey(), first.getValue()));
                do {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    list.add(new Pair(entry.getKey(), entry.getValue()));
                } while (iterator.hasNext());
                return list;
            }
        }
        return CollectionsKt.emptyList();
    }
}
