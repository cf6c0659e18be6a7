package xu;

import kotlin.jvm.internal.PropertyReference0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KProperty0;

/**
 * Kotlin's reflection factory under the name the compiled callers use: a0_2.a.b(X.class) is the
 * KClass of X, a0_2.a.f(reference) a delegated property's reference.
 */
public final class a0_2 extends b0_2 {

    public static final a0_2 a = new a0_2();

    private a0_2() {
    }

    @Override
    public KClass b(Class javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }

    public KProperty0 f(PropertyReference0 reference) {
        return Reflection.property0(reference);
    }
}
