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
 * stroke.quaternary, is fully transparent. Partial alpha is byte/255: 0x1F is about 12%, 0xCC is
 * 80%, 0xA6 is about 65%, 0x3D is about 24%, 0x14 is about 8%, 0x66 is 40% and 0xF5 is about 96%.
 */
val LightColorScheme = ThemeColors(
  background =
    BackgroundColors(
      primary = Color(0xFF0F1214),
      secondary = Color(0xFF171C22),
      tertiary = Color(0xFF0072E5),
    ),
  surface =
    SurfaceColors(
      primary = Color(0xFF171C22),
      secondary = Color(0xFF242A32),
      tertiary = Color(0xFF333A47),
      primaryContent = Color(0xFFFFFFFF),
      secondaryContent = Color(0x1FFFFFFF),
      tertiaryContent = Color(0xFF000000),
      accentContent = Color(0xCC000000),
      accent = Color(0xFF0072E5),
      secondaryAccent = Color(0xFF192E44),
      tertiaryAccent = Color(0xFF37B837),
      light = Color(0xFF213E29),
      lightSecondary = Color(0xFFE5A525),
      lightTertiary = Color(0xFF453916),
      dark = Color(0xFFE34949),
      darkSecondary = Color(0xFF402023),
      darkTertiary = Color(0xFF242A32),
      primaryLight = Color(0xF5333A47),
      primarySecondary = Color(0xFF1E3A58),
      primaryTertiary = Color(0xFF4C272A),
      primaryDark = Color(0xFF4D3F26),
      primaryDarkSecondary = Color(0xFF214326),
      primaryDarkTertiary = Color(0xFF152D47),
    ),
  content =
    TextColors(
      primary = Color(0xFFEBF1F6),
      secondary = Color(0xFFA3ADB7),
      tertiary = Color(0xFF838D99),
      accent = Color(0xFFFFFFFF),
      primaryLight = Color(0xFF000000),
      secondaryLight = Color(0xFF2994FF),
      tertiaryLight = Color(0xFF4086D6),
      primaryDark = Color(0xFF2994FF),
      link = Color(0xFF37B837),
      success = Color(0xFFE5A525),
      critical = Color(0xFFE34949),
    ),
  icon =
    IconColors(
      primary = Color(0xFFEBF1F6),
      secondary = Color(0xFFA3ADB7),
      tertiary = Color(0xFF838D99),
      stroke = Color(0xFF333A47),
      primaryAccent = Color(0xFFFFFFFF),
      secondaryAccent = Color(0xFF000000),
      tertiaryAccent = Color(0x66FFFFFF),
      other = Color(0xFF2994FF),
      link = Color(0xFF37B837),
      success = Color(0xFFE5A525),
      critical = Color(0xFFE34949),
    ),
  rainbow =
    RainbowSurfaceColors(
      surface = Color(0xFF2994FF),
      accent = Color(0xFF192E44),
      overlay = Color(0xFF45A645),
      sweatshirt = Color(0xFF213E29),
      sweatshirtAccent = Color(0xFFD98800),
      cream = Color(0xFF453916),
      creamAccent = Color(0xFFCC4E3A),
      bluePaper = Color(0xFF502C29),
      bluePaperAccent = Color(0xFFCC3342),
      paper = Color(0xFF402023),
      paperAccent = Color(0xFF604DBF),
      cream_2 = Color(0xFF3A3658),
      creamAccent2 = Color(0xFF6828A6),
      sweatshirt_2 = Color(0xFF3E2958),
      space = Color(0xFFBF3692),
      spaceAccent = Color(0xFF502D48),
      spaceSecondary = Color(0xFF21A690),
    ),
  rainbowContent =
    RainbowContentColors(
      primary = Color(0xFF2994FF),
      secondary = Color(0xFF37B837),
      hover = Color(0xFFE5A525),
      accentPrimary = Color(0xFFF05C44),
      accentSecondary = Color(0xFFE34949),
      overlayPrimary = Color(0xFF9985FF),
      overlaySecondary = Color(0xFFA94FFF),
      overlayTertiary = Color(0xFFF060C0),
      allPurpose = Color(0xFF27C2A9),
    ),
  stroke =
    StrokeColors(
      primary = Color(0xFF333A47),
      secondary = Color(0xFF404855),
      tertiary = Color(0xFF171C22),
      secondaryLight = Color(0xFF838D99),
      secondaryLightAccent = Color(0xFF0087FE),
      secondaryLightAccentSecondary = Color(0xFFE34949),
      secondaryLightAccentTertiary = Color(0xFF152D47),
      quaternary = Color(0x00FFFFFF),
    ),
  divider =
    DividerColors(
      primary = Color(0xFF404855),
      secondary = Color(0xFF333A47),
      tertiary = Color(0xFF242A32),
    ),
  overlay =
    OverlayColors(
      primary = Color(0xA6000000),
      secondary = Color(0x14FFFFFF),
      secondarySelected = Color(0x3D0072E5),
      tertiary = Color(0x3DE34949),
      tertiarySelected = Color(0x66FFFFFF),
      allPurpose = Color(0x66000000),
    ),
  checkBox =
    CheckboxColors(
      primary = Color(0xFF0072E5),
      secondary = Color.Unspecified,
    ),
)
