/*
 * Models the top bar's visual state as a sealed hierarchy; BeforeRectState places the bar before a
 * rect and compares, hashes and prints by that rect alone.
 */
package com.vk.core.view.components.topbar

import i2.d_2

/**
 * Визуальное состояние [VkTopBar].
 */
sealed class VkTopBarState {

    /**
     * Состояние размещения [VkTopBar].
     */
    sealed class RectState : VkTopBarState() {

        /**
         * [VkTopBar] располагается перед областью [rect].
         */
        class BeforeRectState(
            val rect: d_2,
        ) : RectState() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                // Matching runtime classes rejects null and any other type before the cast below.
                if (javaClass != other?.javaClass) return false

                other as BeforeRectState

                if (rect != other.rect) return false

                return true
            }

            /**
             * Hashing rect alone keeps this consistent with equals.
             */
            override fun hashCode(): Int {
                return rect.hashCode()
            }

            override fun toString(): String {
                return "Before(rect=$rect)"
            }
        }

    }
}
