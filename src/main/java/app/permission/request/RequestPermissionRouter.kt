/*
 * Holds the Context the permission screen uses to start activities.
 */
package app.permission.request

import android.content.Context

internal class RequestPermissionRouter(
    internal val context: Context,
)
