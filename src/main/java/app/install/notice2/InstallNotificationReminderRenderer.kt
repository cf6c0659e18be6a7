/*
 * Turns a reminder notification and a list of app icon URLs into the collapsed and expanded
 * RemoteViews of a custom notification. buildNotificationViews loads up to three icons once
 * through Coil, then fills both layouts from the same bitmaps with buildRemoteViews, which sets
 * the title, text, icon slots and an overflow counter. Coroutine cancellation is rethrown, while
 * any other failure yields null, either for one icon or for the whole result.
 */
package app.install.notice2

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.RemoteViews
import androidx.annotation.LayoutRes
import androidx.core.graphics.drawable.toBitmap
import coil.Coil
import coil.request.ImageRequest
import coil.size.Size
import coil.transform.RoundedCornersTransformation
import java.util.concurrent.CancellationException
import app.notification.AppNotification
import ru.vk.store.tv.R

internal class InstallNotificationReminderRenderer(
    val context: Context,
) {

    /**
     * Builds collapsed and expanded `RemoteViews` for the reminder.
     *
     * Returns `null` if building fails.
     */
    suspend fun buildNotificationViews(
        notification: AppNotification,
        iconUrls: ArrayList<String>,
    ): InstallNotificationReminderRemoteViews? = try {
        // Only the first MAX_VISIBLE_ICONS URLs are loaded, one after another; a failed load stays
        // in the list as null so the icon slots keep their positions.
        val iconBitmaps = iconUrls
            .take(MAX_VISIBLE_ICONS)
            .map { loadIconBitmap(url = it) }

        // Apps beyond the visible icons, clamped at zero: five URLs give 2, shown as "+2", while
        // two URLs give 0.
        val remainingAppsCount = (iconUrls.size - MAX_VISIBLE_ICONS)
            .coerceAtLeast(0)

        InstallNotificationReminderRemoteViews(
            content = buildRemoteViews(
                layoutId = R.layout.install_notification_reminder_collapsed,
                content = notification,
                iconBitmaps = iconBitmaps,
                remainingAppsCount = remainingAppsCount,
            ),
            expanded = buildRemoteViews(
                layoutId = R.layout.install_notification_reminder,
                content = notification,
                iconBitmaps = iconBitmaps,
                remainingAppsCount = remainingAppsCount,
            ),
        )
    } catch (e: CancellationException) {
        // Cancellation must propagate so the calling coroutine stops; the broad catch below would
        // otherwise swallow it.
        throw e
    } catch (e: Throwable) {
        null
    }

    suspend fun loadIconBitmap(
        url: String,
    ): Bitmap? = try {
        val iconSize = context.resources
            .getDimensionPixelSize(R.dimen.install_notification_reminder_icon_size)
        val iconBorderWidth = context.resources
            .getDimensionPixelSize(R.dimen.install_notification_reminder_icon_border_width)
        // The border takes space on both sides, so a 48 px icon with a 2 px border leaves a 44 px
        // image.
        val iconContentSize = iconSize - iconBorderWidth * 2
        val iconCornerRadius = context.resources
            .getDimension(R.dimen.install_notification_reminder_icon_corner_radius)

        val imageLoader = Coil.imageLoader(context)
        // The corner radius is reduced by the border width so the inner image's corners follow the
        // rounded border, and hardware bitmaps are turned off so the result is a software bitmap
        // that can be placed in RemoteViews.
        val imageRequest = ImageRequest.Builder(context)
            .data(url)
            .size(Size(iconContentSize, iconContentSize))
            .transformations(
                RoundedCornersTransformation(
                    topLeft = iconCornerRadius - iconBorderWidth,
                    topRight = iconCornerRadius - iconBorderWidth,
                    bottomLeft = iconCornerRadius - iconBorderWidth,
                    bottomRight = iconCornerRadius - iconBorderWidth,
                ),
            )
            .allowHardware(enable = false)
            .build()

        val imageResult = imageLoader
            .execute(imageRequest)

        // A missing drawable gives null rather than an error, and toBitmap scales the drawable to
        // the content size.
        imageResult.drawable
            ?.toBitmap(
                width = iconContentSize,
                height = iconContentSize,
            )
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        null
    }

    fun buildRemoteViews(
        @LayoutRes layoutId: Int,
        content: AppNotification,
        iconBitmaps: List<Bitmap?>,
        remainingAppsCount: Int,
    ) = RemoteViews(
        context.packageName,
        layoutId,
    ).apply {
        setTextViewText(
            R.id.install_notification_reminder_title,
            content.title,
        )

        setTextViewText(
            R.id.install_notification_reminder_text,
            content.text,
        )

        // A slot is shown for every position that has an entry in iconBitmaps, even a null one,
        // which leaves the layout's own image in place; slots past the end are hidden, so two URLs
        // show the first two slots and hide the third.
        reminderIconIds.forEachIndexed { index, iconId ->
            val iconBitmap = iconBitmaps.getOrNull(index)
            when (index) {
                in iconBitmaps.indices -> {
                    setViewVisibility(iconId, View.VISIBLE)
                    iconBitmap?.let {
                        setImageViewBitmap(iconId, it)
                    }
                }

                else -> setViewVisibility(iconId, View.GONE)
            }
        }

        setViewVisibility(
            R.id.install_notification_reminder_remaining_apps_count_container,
            when {
                remainingAppsCount <= 0 -> View.GONE
                else -> View.VISIBLE
            },
        )

        // The counter text is set even when its container is hidden, giving "+0" in that case.
        setTextViewText(
            R.id.install_notification_reminder_remaining_apps_count,
            "+$remainingAppsCount",
        )
    }

    companion object {

        /**
         * Kept equal to the number of ids in reminderIconIds; any bitmap past that count would
         * have no slot to fill.
         */
        const val MAX_VISIBLE_ICONS = 3

        val reminderIconIds = listOf(
            R.id.install_notification_reminder_icon_first,
            R.id.install_notification_reminder_icon_second,
            R.id.install_notification_reminder_icon_third,
        )
    }
}
