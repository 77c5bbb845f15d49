package app.util.collections;

import java.util.Map;

public interface ExtendedMap<K, V> extends Map<K, V>, o9.a_2 {

    /**
     * The return type is Object, so callers must cast the result.
     */
    Object unwrap();
}
