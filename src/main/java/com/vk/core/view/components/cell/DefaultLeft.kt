/*
 * Serializable pair of a required main left part and an optional extra part.
 */
package com.vk.core.view.components.cell

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.vk.core.view.components.cell.VkCell.Left.DefaultLeft")
data class DefaultLeft(
  val main: LeftMain,
  val extra: LeftExtra? = null,
)
