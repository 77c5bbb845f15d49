package app.util.collections;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import a9.h_2;
import app.util.collections.c0_2;
import app.util.collections.s_2;

import o1.qj;

public final class MapsKt extends c0_2 {

    /**
     * Turns each entry into an h_2 of key and value, keeping the map's iteration order.
     */
    public static final List toList(Map map) {
        qj.k(map, "<this>");
        final int size = map.size();

        // An empty map, or one whose iterator yields nothing, returns s_2.b.
        if (size != 0) {
            final Iterator iterator = map.entrySet().iterator();

            if (iterator.hasNext()) {
                Map.Entry next = (Map.Entry) iterator.next();
                // A single entry goes through dc.w_2.M instead of building an ArrayList.
                if (!iterator.hasNext()) {
                    return dc.w_2.M(new h_2(next.getKey(), next.getValue()));
                }
                final ArrayList list = new ArrayList(map.size());
                list.add(new h_2(next.getKey(), next.getValue()));
                do {
                    Map.Entry next2 = (Map.Entry) iterator.next();
                    list.add(new h_2(next2.getKey(), next2.getValue()));
                } while (iterator.hasNext());
                return list;
            }
        }
        return s_2.b;
    }
}
