/*
 * A Map that can also hand back an underlying object through unwrap.
 */
package app.util.collections;

import java.util.Map;

import kotlin.jvm.internal.markers.KMappedMarker;

public interface ExtendedMap<K, V> extends Map<K, V>, KMappedMarker {

    Object unwrap();
}
