/*
 * Names the five selection details screen variants. SelectionDetailsArgs defaults to
 * WITHOUT_COVER.
 */
package ru.vk.store.feature.storeapp.selection.details.api.presentation

enum class SelectionDetailsType {
    WITH_COVER,
    WITH_COVER_APP,
    WITHOUT_COVER,
    SIMILAR,
    EVENTS,
}
