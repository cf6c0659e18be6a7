package settings.tv.ui

/**
 * Data class: two sections are equal when titleResId and all tabs match.
 */
data class SettingsContentSection(
    val titleResId: Int,
    val tabs: List<SettingsContentTab>,
)
