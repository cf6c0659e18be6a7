/*
 * Processes a list of packages against a LocalDateTime, returning an untyped result.
 */
package app.update3

import kotlinx.datetime.LocalDateTime

interface Processor {
    suspend fun process(packages: List<*>, platform: LocalDateTime): Any?
}
