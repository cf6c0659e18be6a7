/*
 * Property delegate for Feature members: returns the provider's value, or the default when no
 * provider is given.
 */
package ru.ok.tracer

import javax.inject.Provider
import tracer.Feature
import kotlin.reflect.KProperty

class ConfigurationProperty<T>(
    private val provider: Provider<out T>?,
    private val defaultValue: T,
) {

    operator fun getValue(thisRef: Feature, property: KProperty<*>): T {
        return if (provider == null) {
            defaultValue
        } else {
            // Any Exception thrown by get also yields the default instead of propagating.
            try {
                provider.get()
            } catch (e: Exception) {
                defaultValue
            }
        }
    }
}
