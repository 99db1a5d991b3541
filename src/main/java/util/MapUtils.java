/*
 * Puts two entries into a map in order, k1 then k2; if the keys are equal, v2 wins.
 */
package util;

import java.util.Map;

public final class MapUtils {

    /**
     * Maps k1 to v1 and k2 to v2.
     */
    public static <K, V> void putPair(
            final V v1,
            final Map<K, V> map,
            final K k1,
            final V v2,
            final K k2) {

        map.put(k1, v1);
        map.put(k2, v2);
    }
}
