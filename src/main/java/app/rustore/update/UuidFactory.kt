/*
 * Returns a fresh random, version 4 UUID on every randomUuid call.
 */
package app.rustore.update

import java.util.UUID

object UuidFactory {

    fun randomUuid(): UUID = UUID.randomUUID()
}
