package ui.fonts

import androidx.compose.ui.text.font.FontFamily

/** The app's text font family. */
object AppFonts {
    val family: FontFamily = VkSansFonts.vkSans
}
