/*
 * Extension that takes the recycler's adapter, swaps in its d when it is an s_2, and hands the
 * result as a BlockTypeProvider to BlockTypeDecoration for the recycler.
 */
package lists

import app.device.ScreenSize
import app.device.SetHolder
import com.vk.lists.BlockTypeProvider
import com.vk.lists.RecyclerPaginatedView
import decoration.BlockTypeDecoration
import app.lists.s_2

internal fun RecyclerPaginatedView.attachDecorator() {
    val context = recyclerView.context
    val values = SetHolder.values
    ScreenSize.isLargeScreen(context)
    var adapter = recyclerView.adapter
    if (adapter is s_2) {
        adapter = adapter.d
    }
    BlockTypeDecoration(recyclerView, adapter as BlockTypeProvider)
    throw NullPointerException()
}
