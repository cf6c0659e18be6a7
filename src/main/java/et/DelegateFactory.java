package et;

/**
 * A provider whose delegate is bound after construction (Dagger's DelegateFactory shape), for
 * bindings that reach themselves through other providers. The field a holds the delegate.
 */
public final class DelegateFactory<T> implements dagger.internal.Provider<T> {
    public dagger.internal.Provider<T> a;

    @Override
    public T get() {
        if (a == null) {
            throw new IllegalStateException();
        }
        return a.get();
    }
}
