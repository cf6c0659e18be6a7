/*
 * Empty internal class holding only an empty companion object.
 */
package com.vk.superapp.browser.ui.dialogs

internal class FullScreenGamesConfirmExitDialog {
    companion object
}
