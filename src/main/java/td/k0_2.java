package td;

import com.google.common.collect.ForwardingMap;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

/**
 * The empty immutable map (m) under the name the wiring code uses; hands on to Guava's ImmutableMap.
 */
public final class k0_2<K, V> extends ForwardingMap<K, V> {
    public static final k0_2 m = new k0_2<>();

    private k0_2() {
    }

    @Override
    protected Map<K, V> delegate() {
        return ImmutableMap.of();
    }
}
