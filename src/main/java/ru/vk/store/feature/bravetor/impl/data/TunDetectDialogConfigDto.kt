/*
 * Serializable holder of optional texts for a snackbar, a modal dialog and a paging item.
 */
package ru.vk.store.feature.bravetor.impl.data

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so keys missing from the input still decode.
 */
@Serializable
internal data class TunDetectDialogConfigDto(
    val snackbarText: String? = null,
    val modalTitle: String? = null,
    val modalText: String? = null,
    val modalButtonText: String? = null,
    val pagingItem: String? = null,
    val pagingItemButton: String? = null,
)
