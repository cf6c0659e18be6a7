/*
 * Two update channels, MAIN and BETA; the empty companion lets extensions target
 * ChannelType.Companion.
 */
package ru.vk.store.feature.rustore.update.api.domain

enum class ChannelType {

    MAIN,
    BETA;

    companion object
}
