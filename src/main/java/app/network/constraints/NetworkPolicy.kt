/*
 * A network rule that either restricts one NetworkType or allows every network.
 */
package app.network.constraints

import ru.vk.store.lib.network.info.model.NetworkType

internal sealed class NetworkPolicy {

    data class Restricted(val restrictedType: NetworkType) : NetworkPolicy()

    data object AllowAll : NetworkPolicy()
}
