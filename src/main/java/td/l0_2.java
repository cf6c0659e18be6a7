package td;

import com.google.common.collect.ForwardingMap;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

/**
 * An immutable one-entry map under the name the wiring code uses; hands on to Guava's ImmutableMap.
 */
public final class l0_2<K, V> extends ForwardingMap<K, V> {
    private final Map<K, V> delegate;

    public l0_2(K key, V value) {
        this.delegate = ImmutableMap.of(key, value);
    }

    @Override
    protected Map<K, V> delegate() {
        return delegate;
    }
}
