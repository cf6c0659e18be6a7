/*
 * Single-method callback receiving update details together with their UpdateType.
 */
package update

import ru.vk.store.feature.rustore.update.api.domain.UpdateType

fun interface UpdateListener {
    fun onUpdate(updateInfo: RuStoreUpdateInfo, updateType: UpdateType)
}
