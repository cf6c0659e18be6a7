package xu;

import kotlin.reflect.KClass;

/** The type of Kotlin's reflection factory (a0_2.a) as the compiled callers declare it. */
public abstract class b0_2 {

    public abstract KClass b(Class javaClass);
}
