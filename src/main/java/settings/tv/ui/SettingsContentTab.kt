package settings.tv.ui

import androidx.compose.runtime.internal.ComposableLambda

/**
 * Вкладки настроек.
 * Данные.
 */
data class SettingsContentTab(
    val titleResId: Int,
    val content: ComposableLambda,
)
