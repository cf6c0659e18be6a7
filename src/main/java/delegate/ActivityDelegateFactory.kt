package delegate

import androidx.activity.ComponentActivity
import installdialogsapi.InstallingActivityDelegate

/**
 * Builds the install flow's delegate for one host activity.
 */
interface ActivityDelegateFactory {

    fun create(activity: ComponentActivity): InstallingActivityDelegate
}
