package com.vk.core.view.components.topbar

/**
 * Внешний вид контента [VkTopBar].
 *
 * @property appearance контент [VkTopBar].
 * @property blurEnabled true - необходимо использовать размытие фона.
 * @property materialOverlayEnabled true - необходимо использовать материальный оверлей.
 */
data class VkTopBarStyle(
    val appearance: VkTopBar.Appearance = VkTopBar.Appearance.Empty(0),
    val blurEnabled: Boolean = true,
    val materialOverlayEnabled: Boolean = true,
)
