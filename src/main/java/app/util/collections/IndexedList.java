/*
 * Mutable list base in which subclasses supply count and removeAt, and size and remove(int)
 * forward to them.
 */
package app.util.collections;

import java.util.AbstractList;

import kotlin.jvm.internal.markers.KMutableList;

public abstract class IndexedList<E> extends AbstractList<E> implements KMutableList {

    public abstract int count();

    public abstract E removeAt(int index);

    @Override
    public final E remove(int index) {
        return removeAt(index);
    }

    @Override
    public final int size() {
        return count();
    }
}
