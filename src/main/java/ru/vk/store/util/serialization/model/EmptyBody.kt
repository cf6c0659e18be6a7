/*
 * Serializable marker body that carries no fields.
 */
package ru.vk.store.util.serialization.model

import kotlinx.serialization.Serializable

@Serializable
class EmptyBody {
    /**
     * Equality goes by type alone, so all instances are equal and share one hash code.
     */
    override fun hashCode(): Int {
        return EmptyBody::class.java.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return other is EmptyBody
    }
}
