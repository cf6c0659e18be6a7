/*
 * As a fun interface, a lambda taking the BaseSheetFragment can implement it.
 */
package ui.callback

import ui.bottomsheet2.BaseSheetFragment

fun interface ResultCallback {
    fun onResult(result: BaseSheetFragment)
}
