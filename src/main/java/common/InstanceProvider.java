package common;

import kotlin.jvm.functions.Function0;

/**
 * Builds or hands out one instance on each get(); the app's providers (feature configs, data stores)
 * implement it. It is a Kotlin () -> T as well, so a data store takes one as its file producer.
 */
public interface InstanceProvider extends Function0 {
    Object get();

    @Override
    default Object invoke() {
        return get();
    }
}
