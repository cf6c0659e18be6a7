package app.sensor2

internal object LuminanceMath {

    // Average of the Rec. 601 luma weights over all pixels, scaled to 0..1.
    fun averageLuminance(
        red: Long,
        green: Long,
        blue: Long,
        count: Int
    ): Float {
        // A zero count yields 0, not NaN. 256 white pixels give 1.
        return if (count == 0) {
            0f
        } else {
            (red * 0.299f +
                green * 0.587f +
                blue * 0.114f) / (count * 255.0f)
        }
    }
}
