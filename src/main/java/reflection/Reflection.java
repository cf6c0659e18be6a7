package reflection;

import kotlin.jvm.internal.ReflectionFactory;

/**
 * Kotlin's class-reference factory under the name the compiled callers use: they read the factory
 * as a field, which kotlin.jvm.internal.Reflection keeps private.
 */
public final class Reflection {

    public static final ReflectionFactory factory = new ReflectionFactory();

    private Reflection() {
    }
}
