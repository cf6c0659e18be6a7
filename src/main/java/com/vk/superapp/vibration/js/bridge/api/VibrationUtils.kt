/*
 * Holds a private function object that returns false on every call.
 */
package com.vk.superapp.vibration.js.bridge.api

object VibrationUtils {
    private object VibrationDisabledSupplier : () -> Boolean {
        override fun invoke(): Boolean = false
    }
}
