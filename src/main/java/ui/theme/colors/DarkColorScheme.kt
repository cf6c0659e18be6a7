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
import j2.Color

/**
 * Each literal is 0xAARRGGBB, so the first byte is alpha. 0xFF is opaque, and 0x00, as in
 * stroke.quaternary, is fully transparent. Partial alpha is byte/255: 0x59 is about 35%, 0x1F is
 * about 12%, 0x14 is about 8%, 0xCC is 80%, 0x66 is 40% and 0xF5 is about 96%.
 */
val DarkColorScheme = ThemeColors(
  background =
    BackgroundColors(
      primary = Color(0xFFF2F3F5),
      secondary = Color(0xFFFFFFFF),
      tertiary = Color(0xFF0077FF),
    ),
  surface =
    SurfaceColors(
      primary = Color(0xFFFFFFFF),
      secondary = Color(0xFFF2F3F5),
      tertiary = Color(0xFFE1E3E6),
      primaryContent = Color(0xFFFFFFFF),
      secondaryContent = Color(0x1FFFFFFF),
      tertiaryContent = Color(0xFF000000),
      accentContent = Color(0xCC000000),
      accent = Color(0xFF0077FF),
      secondaryAccent = Color(0xFFE5F1FF),
      tertiaryAccent = Color(0xFF4BB34B),
      light = Color(0xFFE4F4E4),
      lightSecondary = Color(0xFFFFA000),
      lightTertiary = Color(0xFFFFF2D6),
      dark = Color(0xFFFF3347),
      darkSecondary = Color(0xFFFAEBEB),
      darkTertiary = Color(0xFFF2F3F5),
      primaryLight = Color(0xF5242A32),
      primarySecondary = Color(0xFFDAE7FF),
      primaryTertiary = Color(0xFFF9DBDB),
      primaryDark = Color(0xFFFFE3AC),
      primaryDarkSecondary = Color(0xFFD2E8EC),
      primaryDarkTertiary = Color(0xFFCBE4FF),
    ),
  content =
    TextColors(
      primary = Color(0xFF171C22),
      secondary = Color(0xFF6A7481),
      tertiary = Color(0xFF99A2AD),
      accent = Color(0xFFFFFFFF),
      primaryLight = Color(0xFF000000),
      secondaryLight = Color(0xFF0077FF),
      tertiaryLight = Color(0xFF005FCC),
      primaryDark = Color(0xFF0077FF),
      link = Color(0xFF4BB34B),
      success = Color(0xFFFFA000),
      critical = Color(0xFFFF3347),
    ),
  icon =
    IconColors(
      primary = Color(0xFF171C22),
      secondary = Color(0xFF6A7481),
      tertiary = Color(0xFF99A2AD),
      stroke = Color(0xFFE1E3E6),
      primaryAccent = Color(0xFFFFFFFF),
      secondaryAccent = Color(0xFF000000),
      tertiaryAccent = Color(0x66FFFFFF),
      other = Color(0xFF0077FF),
      link = Color(0xFF4BB34B),
      success = Color(0xFFFFA000),
      critical = Color(0xFFFF3347),
    ),
  rainbow =
    RainbowSurfaceColors(
      surface = Color(0xFF0077FF),
      accent = Color(0xFFE5F1FF),
      overlay = Color(0xFF4BB34B),
      sweatshirt = Color(0xFFE4F4E4),
      sweatshirtAccent = Color(0xFFFFA000),
      cream = Color(0xFFFFF2D6),
      creamAccent = Color(0xFFF05C44),
      bluePaper = Color(0xFFFDEFEC),
      bluePaperAccent = Color(0xFFFF3347),
      paper = Color(0xFFFAEBEB),
      paperAccent = Color(0xFF735CE6),
      cream_2 = Color(0xFFF1EFFC),
      creamAccent2 = Color(0xFF792EC0),
      sweatshirt_2 = Color(0xFFF2EAF9),
      space = Color(0xFFE03FAB),
      spaceAccent = Color(0xFFFCECF7),
      spaceSecondary = Color(0xFF25BAA2),
    ),
  rainbowContent =
    RainbowContentColors(
      primary = Color(0xFF0077FF),
      secondary = Color(0xFF4BB34B),
      hover = Color(0xFFFFA000),
      accentPrimary = Color(0xFFF05C44),
      accentSecondary = Color(0xFFFF3347),
      overlayPrimary = Color(0xFF735CE6),
      overlaySecondary = Color(0xFF792EC0),
      overlayTertiary = Color(0xFFE03FAB),
      allPurpose = Color(0xFF25BAA2),
    ),
  stroke =
    StrokeColors(
      primary = Color(0xFFE1E3E6),
      secondary = Color(0xFFEBEDF0),
      tertiary = Color(0xFFFFFFFF),
      secondaryLight = Color(0xFF99A2AD),
      secondaryLightAccent = Color(0xFF0077FF),
      secondaryLightAccentSecondary = Color(0xFFFF3347),
      secondaryLightAccentTertiary = Color(0xFFCBE4FF),
      quaternary = Color(0x00FFFFFF),
    ),
  divider =
    DividerColors(
      primary = Color(0xFFEBEDF0),
      secondary = Color(0xFFE1E3E6),
      tertiary = Color(0xFFAEB7C2),
    ),
  overlay =
    OverlayColors(
      primary = Color(0x59000000),
      secondary = Color(0x14000000),
      secondarySelected = Color(0x1F0077FF),
      tertiary = Color(0x1FFF3347),
      tertiarySelected = Color(0x66FFFFFF),
      allPurpose = Color(0x66000000),
    ),
  checkBox =
    CheckboxColors(
      primary = Color(0xFF0077FF),
      secondary = Color.Unspecified,
    ),
)
