/*
 * Converts a screenshot DTO into the domain Screenshot. It wraps the file address in a Url and
 * maps the orientation and device type enums one to one, while the ordinal passes through
 * unchanged.
 */
package storeapp.details.mapping

import ru.vk.store.feature.storeapp.details.impl.data.dto.DeviceScreenTypeDto
import ru.vk.store.feature.storeapp.details.impl.data.dto.ScreenshotDto
import ru.vk.store.feature.storeapp.details.impl.data.dto.ScreenshotOrientationDto
import ru.vk.store.lib.primitive.common.Url
import ru.vk.store.lib.primitive.screenshot.DeviceScreenType
import ru.vk.store.lib.primitive.screenshot.Screenshot
import ru.vk.store.lib.primitive.screenshot.ScreenshotOrientation

/**
 * Маппер [ScreenshotDto] → [Screenshot].
 * Выбирает [DeviceScreenType] и [ScreenshotOrientation] на основе
 * соответствующих DTO-значений.
 */
public class ScreenshotMapper {
    /**
     * Мапит скриншот из DTO.
     *
     * @param dto DTO скриншота.
     * @return Скриншот.
     */
    public fun toScreenshot(dto: ScreenshotDto): Screenshot {
        val fileUrlStr = Url(dto.fileUrl)
        // This is an exhaustive when without an else branch, so adding a constant to the DTO enum
        // stops compilation until the constant is mapped here.
        val orientation = when (dto.orientation) {
            ScreenshotOrientationDto.PORTRAIT -> ScreenshotOrientation.PORTRAIT
            ScreenshotOrientationDto.LANDSCAPE -> ScreenshotOrientation.LANDSCAPE
        }
        val deviceType = when (dto.type) {
            // Only TABLET_SCREENSHOT becomes TABLET, and a plain SCREENSHOT means a phone.
            DeviceScreenTypeDto.TABLET_SCREENSHOT -> DeviceScreenType.TABLET
            DeviceScreenTypeDto.SCREENSHOT -> DeviceScreenType.PHONE
        }
        // The Screenshot constructor takes its arguments in the order url, device type,
        // orientation, ordinal.
        return Screenshot(
            fileUrlStr,
            deviceType,
            orientation,
            dto.ordinal,
        )
    }
}
