/*
 * Tells whether a screenshot is oriented upright (portrait) or sideways (landscape).
 */
package ru.vk.store.lib.primitive.screenshot

enum class ScreenshotOrientation {
    PORTRAIT,

    LANDSCAPE,
}
