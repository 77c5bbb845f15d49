package app.util.collections;

import java.util.AbstractSet;

/**
 * size() is final and delegates to count(), which subclasses must implement.
 */
public abstract class SizedSet<E> extends AbstractSet<E> implements o9.d_2 {

    public abstract int count();

    @Override
    public final int size() {
        return count();
    }
}
