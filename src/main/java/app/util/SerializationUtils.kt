package app.util

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

/**
 * Lazy values and composition locals built from an initializer. Also handed around as a DI module
 * instance, hence the public constructor.
 */
class SerializationUtils {
    companion object {
        /** Synchronized lazy value: the initializer runs once, on first access. */
        @JvmStatic
        fun <T> createLazy(initializer: () -> T): Lazy<T> = lazy(initializer)

        /** The same, for the factories that implement wu.Producer (created with `new` in Java). */
        @JvmStatic
        fun <T> createLazy(factory: wu.Producer<T>): Lazy<T> = lazy { factory.a() }

        @JvmStatic
        fun <T> createByMode(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = lazy(mode, initializer)

        @JvmStatic
        fun <T> createLocal(defaultFactory: () -> T): ProvidableCompositionLocal<T> = compositionLocalOf(defaultFactory = defaultFactory)
    }
}

/** Synchronized lazy value, for callers that import the function rather than the class. */
fun <T> createLazy(initializer: () -> T): Lazy<T> = lazy(initializer)
