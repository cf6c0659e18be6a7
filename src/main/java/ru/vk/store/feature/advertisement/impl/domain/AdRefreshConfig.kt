/*
 * Serves only as a holder for a nested Mode enum with the values ALL and SELECTED.
 */
package ru.vk.store.feature.advertisement.impl.domain

class AdRefreshConfig {

    enum class Mode {
        ALL,
        SELECTED,
    }
}
