package density

import android.content.Context
import app.display.DisplayCompat

/** This context with the tablet density forced where the device needs it (DisplayCompat's rule). */
fun Context.forceTabletDensity(): Context = DisplayCompat.forceTabletDensity(this)
