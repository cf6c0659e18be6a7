package td;

import com.google.common.collect.ForwardingMap;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

/**
 * An immutable map built entry by entry (a(n) gives the builder, b puts, a() builds), under the
 * name the wiring code uses; hands on to Guava's ImmutableMap.Builder.
 */
public final class s_2<K, V> extends ForwardingMap<K, V> {
    private final Map<K, V> delegate;

    private s_2(Map<K, V> delegate) {
        this.delegate = delegate;
    }

    public static <K, V> a_2<K, V> a(int expectedSize) {
        return new a_2<>(ImmutableMap.builderWithExpectedSize(expectedSize));
    }

    @Override
    protected Map<K, V> delegate() {
        return delegate;
    }

    public static final class a_2<K, V> {
        private final ImmutableMap.Builder<K, V> builder;

        a_2(ImmutableMap.Builder<K, V> builder) {
            this.builder = builder;
        }

        public a_2<K, V> b(K key, V value) {
            builder.put(key, value);
            return this;
        }

        /** Throws IllegalArgumentException when a key was put twice. */
        public s_2<K, V> a() {
            return new s_2<>(builder.buildOrThrow());
        }
    }
}
