/*
 * Holds the Context that callers read directly, plus a package manager fetched lazily.
 */
package permissions

import android.content.Context

internal class PermissionsDataSource(val context: Context) {

    private val packageManager by lazy { context.packageManager }
}
