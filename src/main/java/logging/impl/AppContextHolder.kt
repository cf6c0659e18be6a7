/*
 * Wraps an Android Context so it can be handed around as a dependency.
 */
package logging.impl

import android.content.Context

class AppContextHolder(val context: Context)
