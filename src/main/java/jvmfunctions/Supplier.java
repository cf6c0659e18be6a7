package jvmfunctions;

import kotlin.jvm.functions.Function0;

/**
 * A value built on demand by provide(). It is a Kotlin () -> T as well, so LazyKt.lazy and the
 * program's Kotlin helpers take it as their initializer.
 */
public interface Supplier<T> extends Function0<T> {
    T provide();

    @Override
    default T invoke() {
        return provide();
    }
}
