/*
 * Three possible origins of a snapshot: network, cache or defaults.
 */
package ru.vk.store.lib.featuretoggle.omicron.model

public enum class SnapshotSource {
    NETWORK,
    CACHE,
    DEFAULTS,
}
