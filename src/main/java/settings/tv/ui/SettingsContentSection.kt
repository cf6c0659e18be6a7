package settings.tv.ui

/**
 * Data class: two sections are equal when nameRes and all tabs match.
 */
data class SettingsContentSection(
    val nameRes: Int,
    val tabs: List<SettingsContentTab>,
)
