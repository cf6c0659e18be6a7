/*
 * Contract for an object that exposes an Android Path and can reset it.
 */
package graphics.path

import android.graphics.Path

internal interface PathProvider {
  fun reset()
 val path: Path
}
