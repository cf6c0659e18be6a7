/*
 * Orders screenshot DTOs by their ordinal field, leaving the handling of null values to
 * compareNullable.
 */
package storeapp.details.mapping

import ru.vk.store.feature.storeapp.details.impl.data.dto.ScreenshotDto
import app.util.ConcurrencyUtils

/**
 * Компаратор для сортировки [ScreenshotDto] по полю `ordinal`.
 */
public class ScreenshotOrdinalSorter : Comparator<ScreenshotDto> {
    override fun compare(a: ScreenshotDto, b: ScreenshotDto): Int =
        ConcurrencyUtils.compareNullable(a.ordinal, b.ordinal)
}
