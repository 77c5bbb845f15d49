/*
 * Reversed view over a wrapped list. Reads, writes, inserts and removals at position i act on the
 * wrapped list at the mirrored position, so each change shows in both lists.
 */
package app.util.collections;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;

public final class ReversedList<T> extends IndexedList<T> {
    public final List<T> items;

    public ReversedList(List<T> items) {
        this.items = items;
    }

    @Override
    public final int count() {
        return items.size();
    }

    @Override
    public final void clear() {
        items.clear();
    }

    @Override
    public final void add(
            int index,
            T item
    ) {
        // Insertion accepts 0 through size() inclusive. With three items, index 0 maps to wrapped
        // position 3 and appends there, while index 3 maps to position 0.
        if (!new IntRange(0, size()).contains(index)) {
            throw new IndexOutOfBoundsException(new StringBuilder("Position index ").append(index)
                    .append(" must be in range [").append(new IntRange(0, size())).append("].").toString());
        }
        items.add(size() - index, item);
    }

    @Override
    public final T get(int index) {
        // getLastIndex is size minus one, so with three items index 0 reads wrapped index 2. On an
        // empty list it is -1, and the wrapped get throws.
        return items.get(CollectionsKt.getLastIndex(this) - index);
    }

    @Override
    public final T set(
            int index,
            T item
    ) {
        return items.set(CollectionsKt.getLastIndex(this) - index, item);
    }

    @Override
    public final T removeAt(int index) {
        return items.remove(CollectionsKt.getLastIndex(this) - index);
    }
}
