package et;

import dagger.internal.LazyClassKeyMap;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

/**
 * A map keyed by class, read from a map keyed by class name: hands on to Dagger's LazyClassKeyMap.
 */
public final class c_2<V> extends AbstractMap<Class<?>, V> {
    private final Map<Class<?>, V> delegate;

    public c_2(Map<String, V> byClassName) {
        this.delegate = LazyClassKeyMap.of(byClassName);
    }

    @Override
    public V get(Object key) {
        return delegate.get(key);
    }

    @Override
    public boolean containsKey(Object key) {
        return delegate.containsKey(key);
    }

    @Override
    public Set<Entry<Class<?>, V>> entrySet() {
        return delegate.entrySet();
    }
}
