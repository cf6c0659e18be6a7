/*
 * Handler that posts onto the main thread's looper, shared across this package.
 */
package app.sensor2

import android.os.Handler
import android.os.Looper

internal val mainHandler = Handler(Looper.getMainLooper())
