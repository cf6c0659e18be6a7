package supplier;

import kotlin.jvm.functions.Function0;

/**
 * A value built on demand by get(). It is a Kotlin () -> T as well, so the program's Kotlin helpers
 * (SerializationUtils.createLazy and the like) take it as their initializer.
 */
public interface Supplier<T> extends Function0<T> {
    T get();

    @Override
    default T invoke() {
        return get();
    }
}
