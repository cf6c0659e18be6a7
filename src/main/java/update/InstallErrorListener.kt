/*
 * Callback receiving an install error type and a package name that may be null.
 */
package update

import ru.vk.store.lib.installer.model.InstallErrorType

interface InstallErrorListener {
    fun onError(packageName: String?, errorType: InstallErrorType)
}
