/*
 * Lets a component bind to and unbind from the main activity.
 */
package gardevex

import ru.vk.store.tv.app.presentation.MainActivity

interface ActivityAttachable {
    fun attach(activity: MainActivity)
    fun detach(activity: MainActivity)
}
