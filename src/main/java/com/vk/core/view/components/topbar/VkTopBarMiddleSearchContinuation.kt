package com.vk.core.view.components.topbar

import kotlinx.coroutines.CoroutineScope
import app.ui.slots.d2_2
import s3.e0_2

/**
 * @see VkTopBar.mapMiddleSearch
 */
fun middleSearchBlock(
    search: VkTopBar.Middle.SearchSlot?,
    searchState: d2_2<e0_2>,
): suspend CoroutineScope.() -> Unit = {
    throw NullPointerException()
}
