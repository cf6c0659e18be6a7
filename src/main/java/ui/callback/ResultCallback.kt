package ui.callback

import app.ui.BaseSheetFragment

/**
 * As a fun interface, it accepts a Kotlin lambda directly.
 */
fun interface ResultCallback {
    fun onResult(result: BaseSheetFragment)
}
