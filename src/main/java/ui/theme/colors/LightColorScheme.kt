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
 * stroke.quaternary, is fully transparent. Partial alpha is byte/255: 0x1F is about 12%, 0xCC is
 * 80%, 0xA6 is about 65%, 0x3D is about 24%, 0x14 is about 8%, 0x66 is 40% and 0xF5 is about 96%.
 */
val LightColorScheme = ThemeColors(
  // background
    BackgroundColors(
      Color(0xFF0F1214), // primary
      Color(0xFF171C22), // secondary
      Color(0xFF0072E5), // tertiary
    ),
  // surface
    SurfaceColors(
      Color(0xFF171C22), // primary
      Color(0xFF242A32), // secondary
      Color(0xFF333A47), // tertiary
      Color(0xFFFFFFFF), // primaryContent
      Color(0x1FFFFFFF), // secondaryContent
      Color(0xFF000000), // tertiaryContent
      Color(0xCC000000), // accentContent
      Color(0xFF0072E5), // accent
      Color(0xFF192E44), // secondaryAccent
      Color(0xFF37B837), // tertiaryAccent
      Color(0xFF213E29), // light
      Color(0xFFE5A525), // lightSecondary
      Color(0xFF453916), // lightTertiary
      Color(0xFFE34949), // dark
      Color(0xFF402023), // darkSecondary
      Color(0xFF242A32), // darkTertiary
      Color(0xF5333A47), // primaryLight
      Color(0xFF1E3A58), // primarySecondary
      Color(0xFF4C272A), // primaryTertiary
      Color(0xFF4D3F26), // primaryDark
      Color(0xFF214326), // primaryDarkSecondary
      Color(0xFF152D47), // primaryDarkTertiary
    ),
  // content
    TextColors(
      Color(0xFFEBF1F6), // primary
      Color(0xFFA3ADB7), // secondary
      Color(0xFF838D99), // tertiary
      Color(0xFFFFFFFF), // accent
      Color(0xFF000000), // primaryLight
      Color(0xFF2994FF), // secondaryLight
      Color(0xFF4086D6), // tertiaryLight
      Color(0xFF2994FF), // primaryDark
      Color(0xFF37B837), // link
      Color(0xFFE5A525), // success
      Color(0xFFE34949), // critical
    ),
  // icon
    IconColors(
      Color(0xFFEBF1F6), // primary
      Color(0xFFA3ADB7), // secondary
      Color(0xFF838D99), // tertiary
      Color(0xFF333A47), // stroke
      Color(0xFFFFFFFF), // primaryAccent
      Color(0xFF000000), // secondaryAccent
      Color(0x66FFFFFF), // tertiaryAccent
      Color(0xFF2994FF), // other
      Color(0xFF37B837), // link
      Color(0xFFE5A525), // success
      Color(0xFFE34949), // critical
    ),
  // rainbow
    RainbowSurfaceColors(
      Color(0xFF2994FF), // surface
      Color(0xFF192E44), // accent
      Color(0xFF45A645), // overlay
      Color(0xFF213E29), // sweatshirt
      Color(0xFFD98800), // sweatshirtAccent
      Color(0xFF453916), // cream
      Color(0xFFCC4E3A), // creamAccent
      Color(0xFF502C29), // bluePaper
      Color(0xFFCC3342), // bluePaperAccent
      Color(0xFF402023), // paper
      Color(0xFF604DBF), // paperAccent
      Color(0xFF3A3658), // cream_2
      Color(0xFF6828A6), // creamAccent2
      Color(0xFF3E2958), // sweatshirt_2
      Color(0xFFBF3692), // space
      Color(0xFF502D48), // spaceAccent
      Color(0xFF21A690), // spaceSecondary
    ),
  // rainbowContent
    RainbowContentColors(
      Color(0xFF2994FF), // primary
      Color(0xFF37B837), // secondary
      Color(0xFFE5A525), // hover
      Color(0xFFF05C44), // accentPrimary
      Color(0xFFE34949), // accentSecondary
      Color(0xFF9985FF), // overlayPrimary
      Color(0xFFA94FFF), // overlaySecondary
      Color(0xFFF060C0), // overlayTertiary
      Color(0xFF27C2A9), // allPurpose
    ),
  // stroke
    StrokeColors(
      Color(0xFF333A47), // primary
      Color(0xFF404855), // secondary
      Color(0xFF171C22), // tertiary
      Color(0xFF838D99), // secondaryLight
      Color(0xFF0087FE), // secondaryLightAccent
      Color(0xFFE34949), // secondaryLightAccentSecondary
      Color(0xFF152D47), // secondaryLightAccentTertiary
      Color(0x00FFFFFF), // quaternary
    ),
  // divider
    DividerColors(
      Color(0xFF404855), // primary
      Color(0xFF333A47), // secondary
      Color(0xFF242A32), // tertiary
    ),
  // overlay
    OverlayColors(
      Color(0xA6000000).value.toLong(), // primary
      Color(0x14FFFFFF).value.toLong(), // secondary
      Color(0x3D0072E5).value.toLong(), // secondarySelected
      Color(0x3DE34949).value.toLong(), // tertiary
      Color(0x66FFFFFF).value.toLong(), // tertiarySelected
      Color(0x66000000).value.toLong(), // allPurpose
    ),
  // checkBox
    CheckboxColors(
      Color(0xFF0072E5).value.toLong(), // primary
      Color.Unspecified.value.toLong(), // secondary
    ),
)
