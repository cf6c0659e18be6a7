/*
 * Holds the Application instance, exposed as a plain JVM field.
 */
package app.context

import android.app.Application

class ApplicationHolder(
    @JvmField val application: Application,
)
