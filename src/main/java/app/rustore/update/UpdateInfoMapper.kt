/*
 * Copies url, size and hash from the update info DTO into the domain UpdateInfo, field for field.
 */
package app.rustore.update

import ru.vk.store.feature.rustore.update.impl.data.UpdateInfoDto
import app.rustore.update3.UpdateInfo

object UpdateInfoMapper{

    fun toUpdateInfo(dto: UpdateInfoDto): UpdateInfo {
        return UpdateInfo(
            url = dto.url,
            size = dto.size,
            hash = dto.hash,
        )
    }
}
