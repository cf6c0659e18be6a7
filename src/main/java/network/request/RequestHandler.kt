package network.request

import app.ui.loadstate.BaseSheetFragment

/**
 * handleRequest suspends; handleEvent acts on a sheet and may return null.
 */
interface RequestHandler {
     suspend fun handleRequest(): Any
    fun handleEvent(sheet: BaseSheetFragment): Any?
}
