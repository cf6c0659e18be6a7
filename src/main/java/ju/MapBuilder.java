package ju;

import java.util.LinkedHashMap;

/**
 * Kotlin's map builder (buildMap's) under the name the compiled callers use: entries are put in
 * order, and b() hands back the built map.
 */
public final class MapBuilder<K, V> extends LinkedHashMap<K, V> {

    public MapBuilder<K, V> b() {
        return this;
    }
}
