package app.util.collections;

import java.util.List;

import app.util.collections.o_2;

/**
 * A live reversed view: every read and write goes through to the items list, so changes show up on
 * both sides.
 */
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
        // The index may equal size(). With 3 items, index 3 inserts at backing index 0 and index 0
        // appends at backing index 3.
        if (!new s9.e_2(0, size()).f(index)) {
            throw new IndexOutOfBoundsException(androidx.appcompat.widget.c_2.f("Position index ", index,
                    " must be in range [").append(new s9.e_2(0, size())).append("].").toString());
        }
        items.add(size() - index, item);
    }

    @Override
    public final T get(int index) {
        return items.get(o_2.n0(this, index));
    }

    @Override
    public final T set(
            int index,
            T item
    ) {
        return items.set(o_2.n0(this, index), item);
    }

    @Override
    public final T removeAt(int index) {
        return items.remove(o_2.n0(this, index));
    }
}
