package callbacks;

import kotlin.jvm.functions.Function0;

/**
 * A value built on demand. Implementers override create() or invoke(), each answers through the
 * other; as a Kotlin () -> T it can be handed to the program's lazy helpers.
 */
public interface Supplier<T> extends Function0<T> {
    default T create() {
        return invoke();
    }

    @Override
    default T invoke() {
        return create();
    }
}
