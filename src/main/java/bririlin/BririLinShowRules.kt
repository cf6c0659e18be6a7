/*
 * Settings for how often and how many times the recommendation appears.
 */
package bririlin

import kotlin.time.Duration

data class BririLinShowRules(
    val interval: Duration,
    val maxShowCount: Int,
    val reshowOnNewApps: Boolean
)
