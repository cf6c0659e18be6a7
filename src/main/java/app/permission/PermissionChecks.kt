package app.permission

import android.content.Context
import permissions.isPermissionGranted

/** Whether this app holds [permission]. */
fun Context.hasPermission(permission: String): Boolean = isPermissionGranted(this, permission)
