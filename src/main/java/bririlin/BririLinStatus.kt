/*
 * Tracks the recommendation's show count, last show time and acceptance.
 */
package bririlin

import kotlin.time.ExperimentalTime
import kotlin.time.Instant

@OptIn(ExperimentalTime::class)
data class BririLinStatus(
    val showCount: Int,
    val lastShownAt: Instant,
    val accepted: Boolean
)
