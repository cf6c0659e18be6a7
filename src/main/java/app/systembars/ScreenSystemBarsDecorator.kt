/*
 * Extends Source with calls that attach and detach system bar handling.
 */
package app.systembars

interface ScreenSystemBarsDecorator : Source {

  fun attachSystemBars2(): Boolean

  fun detachSystemBars2()
}
