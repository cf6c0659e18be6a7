/*
 * Implements LayerContent; its release method throws a NullPointerException when called.
 */
package ui.graphics

import graphics.LayerContent

class PlaceholderLayer : LayerContent {
    fun release() {
        throw NullPointerException()
    }
}
