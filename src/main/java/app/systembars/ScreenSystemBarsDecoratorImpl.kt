/*
 * Buffers system bar states while detached and forwards them to decorator while attached. getItem
 * prefers the buffered state, then the decorator's state, then DEFAULT_STATE.
 */
package app.systembars

import androidx.lifecycle.s_2
import app.logging.Logger

internal class ScreenSystemBarsDecoratorImpl : ScreenSystemBarsDecorator {

  var lifecycle: s_2? = null
  var decorator: ActivitySystemBarsController? = null

  private var pendingState: SystemBarsState? = null
  private var attached = false

  override fun attachSystemBars2(): Boolean {
    // Stores the current item (pending, the decorator's, or the default) as pending; the method
    // always returns true.
    pendingState = getItem()
    attached = true

    return true
  }

  override fun detachSystemBars2() {
    if (!attached) {
      if (!Logger.isDisabled()) {
        Logger.log(Logger.Level.WARNING, TAG, "detachSystemBars() - not attached")
      }

      return
    }

    attached = false
  }

  override fun accepts(item: SystemBarsState?): Boolean = runCatching {
    if (!attached) {
      if (!Logger.isDisabled()) {
        Logger.log(Logger.Level.WARNING, TAG, "applySystemBarsState() - not attached => save new state")
      }

      // A null item here also clears any earlier pending state.
      pendingState = item

      false
    } else {
      (decorator?.accepts(item) ?: false).also {
        if (it && item != null) {
          pendingState = null
        }
      }
    }
  }.onFailure {
    if (!Logger.isDisabled()) {
      Logger.log(Logger.Level.ERROR, it, TAG, "applySystemBarsState() error")
    }
  }.getOrDefault(false)

  override fun getItem(): SystemBarsState = pendingState ?: decorator?.getItem() ?: run {
    if (!Logger.isDisabled()) {
      Logger.log(Logger.Level.WARNING, TAG, "Call get() before attachSystemBars()")
    }

    DEFAULT_STATE
  }

  private companion object {

    const val TAG = "ScreenSystemBarsDecoratorImpl"
  }
}
