/*
 * Wraps a string map so that instances compare and hash by the map's contents, which lets them
 * serve as keys in hash-based collections.
 */
package util.stringmap;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A hashable wrapper around a Map&lt;String, String&gt;.
 */
public final class StringMap {

    /**
     * The shared empty instance holds an unmodifiable map, so writing to EMPTY.map throws
     * UnsupportedOperationException.
     */
    public static final StringMap EMPTY = new StringMap(Collections.unmodifiableMap(new HashMap<>()));

    public final Map<String, String> map;

    /**
     * The map is stored as given, so changing it after the wrapper is used as a hash key changes
     * its hash code.
     */
    public StringMap(Map<String, String> map) {
        this.map = map;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof StringMap)) return false;
        StringMap otherMap = (StringMap) other;

        return this.map.equals(otherMap.map);
    }

    @Override
    public int hashCode() {
        return map.hashCode();
    }

    @Override
    public String toString() {
        return map.toString();
    }
}
