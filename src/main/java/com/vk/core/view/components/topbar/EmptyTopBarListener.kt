package com.vk.core.view.components.topbar

/**
 * Пустое прослушивание событий [VkTopBar].
 */
class EmptyTopBarListener : VkTopBar.Listener
