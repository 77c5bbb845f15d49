/*
 * Builds new insertion-ordered sets from an existing set with elements added or removed, leaving
 * the argument set unchanged. Each function presizes a LinkedHashSet, copies the set first and
 * then applies the change, so the result keeps the set's iteration order.
 */
package app.util.collections;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

public final class SetsKt {

    public static final Set plus(
            Set set,
            Iterable elements
    ) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        Intrinsics.checkNotNullParameter(elements, "elements");

        int capacity;
        Number size;
        // When elements is a Collection, its size is known and capacity covers both sizes. For any
        // other Iterable, capacity is guessed as twice the set's size; for example, a set of 5
        // gives 10.
        if (elements instanceof Collection) {
            size = (Number) ((Collection) elements).size();
        } else {
            size = null;
        }

        if (size != null) {
            capacity = set.size() + size.intValue();
        } else {
            capacity = set.size() * 2;
        }

        LinkedHashSet result = new LinkedHashSet(MapsKt.mapCapacity(capacity));
        result.addAll(set);
        // Elements are added after the set's items, so one already present keeps its earlier
        // position and new ones are appended in iteration order.
        CollectionsKt.addAll(result, elements);
        return result;
    }

    public static final Set plusElement(
            Set set,
            Object element
    ) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        LinkedHashSet result = new LinkedHashSet(MapsKt.mapCapacity(set.size() + 1));
        result.addAll(set);
        // If element is already present, add changes nothing and the result equals a copy of the
        // set.
        result.add(element);
        return result;
    }

    public static final Set minusElement(
            Set set,
            Object element
    ) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        boolean removed = false;
        // The set is presized to its full size because at most one item is skipped; an element
        // that is absent gives a plain copy.
        LinkedHashSet result = new LinkedHashSet(MapsKt.mapCapacity(set.size()));
        // Only the first item equal to the element is left out
        for (Object item : set) {
            boolean add = true;
            if (!removed && Intrinsics.areEqual(item, element)) {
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
