/*
 * Pairs a screen width in pixels with a dpi value and compares pairs by value, so set lookups
 * match equal pairs.
 */
package app.display

internal class DisplayMetrics2(
  val widthPx: Int,
  val dpi: Int,
) {
    override fun equals(other: Any?) = (this === other)
            || (other is DisplayMetrics2 && this.widthPx == other.widthPx && this.dpi == other.dpi)

    /**
     * Example: for width 843 and dpi 160, the hash is 31 × 843 + 160 = 26293.
     */
    override fun hashCode(): Int {
        var result = widthPx.hashCode()
        result = 31 * result + dpi.hashCode()
        return result
    }

    override fun toString(): String = "DisplayMetrics(widthPx=$widthPx, dpi=$dpi)"
}
