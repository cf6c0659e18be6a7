/*
 * Holds the optional right-side parts of a cell: action, extra, extra action, chevron and reorder
 * handle, each defaulting to null.
 */
package com.vk.core.view.components.cell

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed serial name is written to and read from serialized data, so it must keep matching it.
 */
@Serializable
@SerialName("com.vk.core.view.components.cell.VkCell.Right.DefaultRight")
data class DefaultRight(
    val action: CellAction? = null,
    val extra: Extra? = null,
    val extraAction: CellExtraAction? = null,
    val chevron: Chevron? = null,
    val reorder: Reorder? = null
)
