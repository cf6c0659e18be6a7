/*
 * Holds a private map that starts empty and publishes a reflection reference to it in a JVM-static
 * array.
 */
package actioninfo

import kotlin.reflect.KProperty

internal class ActionInfoHolder {

    private val actionInfos: Map<Any, Any> = emptyMap()

    companion object {
        @JvmField
        val actionInfoProperties: Array<KProperty<*>> = arrayOf(
            ActionInfoHolder::actionInfos,
        )
    }
}
