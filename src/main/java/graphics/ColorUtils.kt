package graphics

/** Colour literals. */
object ColorUtils {
    /** Packs a 0xAARRGGBB value as a colour, as Color2.argb does. */
    @JvmStatic
    fun color(argb: Long): Long = Color2.argb(argb)
}
