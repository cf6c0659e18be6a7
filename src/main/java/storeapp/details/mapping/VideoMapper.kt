package storeapp.details.mapping

import ru.vk.store.feature.storeapp.api.domain.VkVideo
import ru.vk.store.feature.storeapp.details.impl.data.dto.VideoFileDto
import ru.vk.store.feature.storeapp.details.impl.data.dto.VideoOrientationDto
import ru.vk.store.feature.video.api.domain.VkVideoId
import ru.vk.store.feature.video.api.domain.VkVideoOrientation

public class VideoMapper {

    /**
     * Мапит видео из DTO.
     *
     * @param videoDto DTO видеофайла.
     * @return Видео ВК или `null`, если DTO или его владелец отсутствуют.
     */
    public fun toVkVideo(videoDto: VideoFileDto?): VkVideo? {
        return videoDto?.let {
            // A missing owner yields null rather than a video with an incomplete id.
            if (it.ownerVkId == null) return@let null
            // The id is owner, underscore, id. Example: owner 12 and id 34 give "12_34".
            VkVideo(
                VkVideoId(it.ownerVkId!! + "_" + it.id),
                when (it.orientation) {
                    VideoOrientationDto.PORTRAIT -> VkVideoOrientation.PORTRAIT
                    VideoOrientationDto.LANDSCAPE -> VkVideoOrientation.LANDSCAPE
                },
            )
        }
    }
}
