/*
 * Groups the ten colour palettes of the theme into one object that ThemeProvider.ProvideTheme
 * receives. ThemedContent provides it through LocalPalette and reads text.primary, icon.accent and
 * surface.tertiary from it directly. Its hash mixes eight of the palettes, and toString prints all
 * ten.
 */
package app.theme

class ThemeColors(
    val background: BackgroundColors,
    val surface: SurfaceColors,
    val text: TextColors,
    val icon: IconColors,
    val rainbowSurface: RainbowSurfaceColors,
    val rainbowContent: RainbowContentColors,
    val stroke: StrokeColors,
    val divider: DividerColors,
    val overlay: OverlayColors,
    val doNotUseMonochromeWorkaround: CheckboxColors,
) {

    // Palettes are compared by identity.
    override fun equals(other: Any?): Boolean = this === other

    // rainbowContent and doNotUseMonochromeWorkaround do not take part in the hash.
    override fun hashCode(): Int {
        // Starts from background, then for each of the next seven palettes multiplies the running
        // value by 31 before adding that palette's hash; Int overflow wraps rather than failing.
        var result = background.hashCode()
        result = 31 * result + surface.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + rainbowSurface.hashCode()
        result = 31 * result + stroke.hashCode()
        result = 31 * result + divider.hashCode()
        result = 31 * result + overlay.hashCode()
        return result
    }

    override fun toString(): String =
        "LouisColors(Background=" + background + ", Surface=" + surface + ", Text=" + text + ", Icon=" + icon +
            ", RainbowSurface=" + rainbowSurface + ", RainbowContent=" + rainbowContent + ", Stroke=" + stroke +
            ", Divider=" + divider + ", Overlay=" + overlay +
            ", DO_NOT_USE_MONOCHROME_WORKAROUND=" + doNotUseMonochromeWorkaround + ")"

    /** The content (icon) colours, as the buttons name them. */
    val content: IconColors get() = icon
}
