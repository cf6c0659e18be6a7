package app.util

/**
 * The dataset factory that the download meters and the app-label repository are built with
 * (DownloadMonitorFactory, AppLabelRepository); they read none of its members, so it carries only
 * its type. Java builds it with or without a kind (`new ParcelHelper()`, `new ParcelHelper(0)`).
 * (The functions of ParcelHelper.kt are compiled into the facade ParcelHelperKt.)
 */
class ParcelHelper @JvmOverloads constructor(@Suppress("UNUSED_PARAMETER") kind: Int = 0)
