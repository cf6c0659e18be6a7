/*
 * Cellular generations two through five, with UNKNOWN declared last rather than first.
 */
package ru.vk.store.lib.cellular

enum class CellularGeneration {
    GENERATION_2, GENERATION_3, GENERATION_4, GENERATION_5, UNKNOWN
}
