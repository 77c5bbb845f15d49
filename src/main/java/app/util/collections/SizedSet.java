/*
 * Mutable set base in which subclasses supply count, and size returns it.
 */
package app.util.collections;

import java.util.AbstractSet;

import kotlin.jvm.internal.markers.KMutableSet;

public abstract class SizedSet<E> extends AbstractSet<E> implements KMutableSet {

    public abstract int count();

    @Override
    public final int size() {
        return count();
    }
}
