package app.runtime

import kotlin.reflect.KClass

/**
 * Kotlin's class lookup (kotlin.jvm.internal.ReflectionFactory.getOrCreateKotlinClass) under the
 * name and member the navigation graph's Java blocks call it by.
 */
class ClassResolver {
    fun <T : Any> resolve(javaClass: Class<T>): KClass<T> = javaClass.kotlin
}

object ClassResolvers {
    @JvmField
    val DEFAULT = ClassResolver()
}
