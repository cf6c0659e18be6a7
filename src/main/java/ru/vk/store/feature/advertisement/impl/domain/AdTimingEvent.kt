/*
 * Six timing points, declared in order from ad request through response, asset loading and render
 * preparation.
 */
package ru.vk.store.feature.advertisement.impl.domain

enum class AdTimingEvent {
    AD_REQUEST,
    AD_RESPONSE,
    AD_ASSETS_START_LOAD,
    AD_ASSETS_LOADED,
    AD_RENDER_PREPARATION_START,
    AD_RENDER_PREPARED,
}
