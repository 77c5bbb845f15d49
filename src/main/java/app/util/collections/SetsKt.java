package app.util.collections;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import app.util.collections.o_2;

import o1.qj;

public final class SetsKt extends f6.h_2 {

    public static final Set plus(
            Set set,
            Iterable elements
    ) {
        qj.k(set, "<this>");
        qj.k(elements, "elements");

        // A Collection gives an exact capacity, for example 4 + 3 = 7. Any other Iterable falls
        // back to twice the set size.
        int capacity;
        Number size;
        if (elements instanceof Collection) {
            size = (Number) ((Collection) elements).size();
        } else {
            size = null;
        }

        if (size != null) {
            int size1 = size.intValue();
            capacity = set.size() + size1;
        } else {
            capacity = set.size() * 2;
        }

        LinkedHashSet result = new LinkedHashSet(dc.e0_2.P(capacity));
        // The original set goes in first, so its order comes before the new elements, and elements
        // already present are not added again.
        result.addAll(set);
        o_2.o0(result, elements);
        return result;
    }

    public static final Set plusElement(
            Set set,
            Object element
    ) {
        qj.k(set, "<this>");
        // Always builds a new set and leaves the input unchanged.
        LinkedHashSet result = new LinkedHashSet(dc.e0_2.P(set.size() + 1));
        result.addAll(set);
        result.add(element);
        return result;
    }

    public static final Set minusElement(
            Set set,
            Object element
    ) {
        qj.k(set, "<this>");
        boolean removed = false;
        LinkedHashSet result = new LinkedHashSet(dc.e0_2.P(set.size()));
        // Only the first item equal to the element is left out
        for (Object item : set) {
            boolean add = true;
            if (removed == false && qj.e(item, element)) {
                add = false;
                removed = true;
            }
            if (add) {
                result.add(item);
            }
        }
        return result;
    }
}
