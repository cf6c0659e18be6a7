/*
 * Wraps the status, items, filter and selection values each in a separate holder built from the
 * constructor arguments.
 */
package state

import app.config.BaseWorkerFactory
import app.ui.widgets.SceneInfo
import status.Status

class StoreState<T : BaseWorkerFactory>(
    filter: SceneInfo,
    itemsList: List<T?>,
    selectionList: List<Status.Initial>,
) {

    /**
     * Always starts at Status.Initial, because no constructor argument sets it.
     */
    val status = androidx.compose.runtime.i_2.g<Status>(Status.Initial)
    val items = androidx.compose.runtime.i_2.g(itemsList)
    val filter = androidx.compose.runtime.i_2.g(filter)
    val selection = androidx.compose.runtime.i_2.g(selectionList)
}
