package ui.theme.colors

import app.theme.BackgroundColors
import app.theme.CheckboxColors
import app.theme.DividerColors
import app.theme.IconColors
import app.theme.OverlayColors
import app.theme.RainbowContentColors
import app.theme.RainbowSurfaceColors
import app.theme.StrokeColors
import app.theme.SurfaceColors
import app.theme.TextColors
import app.theme.ThemeColors
import androidx.compose.ui.graphics.Color

/**
 * Each literal is 0xAARRGGBB, so the first byte is alpha. 0xFF is opaque, and 0x00, as in
 * stroke.quaternary, is fully transparent. Partial alpha is byte/255: 0x59 is about 35%, 0x1F is
 * about 12%, 0x14 is about 8%, 0xCC is 80%, 0x66 is 40% and 0xF5 is about 96%.
 */
val DarkColorScheme = ThemeColors(
  // background
    BackgroundColors(
      Color(0xFFF2F3F5), // primary
      Color(0xFFFFFFFF), // secondary
      Color(0xFF0077FF), // tertiary
    ),
  // surface
    SurfaceColors(
      Color(0xFFFFFFFF), // primary
      Color(0xFFF2F3F5), // secondary
      Color(0xFFE1E3E6), // tertiary
      Color(0xFFFFFFFF), // primaryContent
      Color(0x1FFFFFFF), // secondaryContent
      Color(0xFF000000), // tertiaryContent
      Color(0xCC000000), // accentContent
      Color(0xFF0077FF), // accent
      Color(0xFFE5F1FF), // secondaryAccent
      Color(0xFF4BB34B), // tertiaryAccent
      Color(0xFFE4F4E4), // light
      Color(0xFFFFA000), // lightSecondary
      Color(0xFFFFF2D6), // lightTertiary
      Color(0xFFFF3347), // dark
      Color(0xFFFAEBEB), // darkSecondary
      Color(0xFFF2F3F5), // darkTertiary
      Color(0xF5242A32), // primaryLight
      Color(0xFFDAE7FF), // primarySecondary
      Color(0xFFF9DBDB), // primaryTertiary
      Color(0xFFFFE3AC), // primaryDark
      Color(0xFFD2E8EC), // primaryDarkSecondary
      Color(0xFFCBE4FF), // primaryDarkTertiary
    ),
  // content
    TextColors(
      Color(0xFF171C22), // primary
      Color(0xFF6A7481), // secondary
      Color(0xFF99A2AD), // tertiary
      Color(0xFFFFFFFF), // accent
      Color(0xFF000000), // primaryLight
      Color(0xFF0077FF), // secondaryLight
      Color(0xFF005FCC), // tertiaryLight
      Color(0xFF0077FF), // primaryDark
      Color(0xFF4BB34B), // link
      Color(0xFFFFA000), // success
      Color(0xFFFF3347), // critical
    ),
  // icon
    IconColors(
      Color(0xFF171C22), // primary
      Color(0xFF6A7481), // secondary
      Color(0xFF99A2AD), // tertiary
      Color(0xFFE1E3E6), // stroke
      Color(0xFFFFFFFF), // primaryAccent
      Color(0xFF000000), // secondaryAccent
      Color(0x66FFFFFF), // tertiaryAccent
      Color(0xFF0077FF), // other
      Color(0xFF4BB34B), // link
      Color(0xFFFFA000), // success
      Color(0xFFFF3347), // critical
    ),
  // rainbow
    RainbowSurfaceColors(
      Color(0xFF0077FF), // surface
      Color(0xFFE5F1FF), // accent
      Color(0xFF4BB34B), // overlay
      Color(0xFFE4F4E4), // sweatshirt
      Color(0xFFFFA000), // sweatshirtAccent
      Color(0xFFFFF2D6), // cream
      Color(0xFFF05C44), // creamAccent
      Color(0xFFFDEFEC), // bluePaper
      Color(0xFFFF3347), // bluePaperAccent
      Color(0xFFFAEBEB), // paper
      Color(0xFF735CE6), // paperAccent
      Color(0xFFF1EFFC), // cream_2
      Color(0xFF792EC0), // creamAccent2
      Color(0xFFF2EAF9), // sweatshirt_2
      Color(0xFFE03FAB), // space
      Color(0xFFFCECF7), // spaceAccent
      Color(0xFF25BAA2), // spaceSecondary
    ),
  // rainbowContent
    RainbowContentColors(
      Color(0xFF0077FF), // primary
      Color(0xFF4BB34B), // secondary
      Color(0xFFFFA000), // hover
      Color(0xFFF05C44), // accentPrimary
      Color(0xFFFF3347), // accentSecondary
      Color(0xFF735CE6), // overlayPrimary
      Color(0xFF792EC0), // overlaySecondary
      Color(0xFFE03FAB), // overlayTertiary
      Color(0xFF25BAA2), // allPurpose
    ),
  // stroke
    StrokeColors(
      Color(0xFFE1E3E6), // primary
      Color(0xFFEBEDF0), // secondary
      Color(0xFFFFFFFF), // tertiary
      Color(0xFF99A2AD), // secondaryLight
      Color(0xFF0077FF), // secondaryLightAccent
      Color(0xFFFF3347), // secondaryLightAccentSecondary
      Color(0xFFCBE4FF), // secondaryLightAccentTertiary
      Color(0x00FFFFFF), // quaternary
    ),
  // divider
    DividerColors(
      Color(0xFFEBEDF0), // primary
      Color(0xFFE1E3E6), // secondary
      Color(0xFFAEB7C2), // tertiary
    ),
  // overlay
    OverlayColors(
      Color(0x59000000).value.toLong(), // primary
      Color(0x14000000).value.toLong(), // secondary
      Color(0x1F0077FF).value.toLong(), // secondarySelected
      Color(0x1FFF3347).value.toLong(), // tertiary
      Color(0x66FFFFFF).value.toLong(), // tertiarySelected
      Color(0x66000000).value.toLong(), // allPurpose
    ),
  // checkBox
    CheckboxColors(
      Color(0xFF0077FF).value.toLong(), // primary
      Color.Unspecified.value.toLong(), // secondary
    ),
)
