package app.icons

import androidx.compose.ui.graphics.vector.ImageVector

/** The voice-search icon, built on first use (by the voice search button) and kept here. */
object VoiceIcons {
    var cachedVoiceOutline24: ImageVector? = null
}
