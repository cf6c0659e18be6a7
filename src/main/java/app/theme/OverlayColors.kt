/*
 * Groups six packed Long colours for overlay elements. equals compares each pair through
 * Color2.areEqual, hashCode folds the raw Long hashes, and toString prints every field through
 * Color2.asString. Three getters convert packed values into Compose Color on each read.
 */
package app.theme

import androidx.compose.ui.graphics.Color
import graphics.Color2

/**
 * Цвета элементов, выводимых поверх контента.
 */
class OverlayColors(
    val primary: Long,
    val secondary: Long,
    val accent: Long,
    val negative: Long,
    val constant: Long,
    val constantInverse: Long,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OverlayColors) return false
        if (!Color2.areEqual(primary, other.primary)) return false
        if (!Color2.areEqual(secondary, other.secondary)) return false
        if (!Color2.areEqual(accent, other.accent)) return false
        if (!Color2.areEqual(negative, other.negative)) return false
        if (!Color2.areEqual(constant, other.constant)) return false
        if (!Color2.areEqual(constantInverse, other.constantInverse)) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds the fields in declaration order, multiplying by 31 before adding each next hash.
        // Reordering the lines changes every hash value, and Int overflow wraps silently.
        var result = primary.hashCode()
        result = 31 * result + secondary.hashCode()
        result = 31 * result + accent.hashCode()
        result = 31 * result + negative.hashCode()
        result = 31 * result + constant.hashCode()
        result = 31 * result + constantInverse.hashCode()
        return result
    }

    override fun toString(): String =
        "OverlayColors(primary=" + Color2.asString(primary) + ", secondary=" + Color2.asString(secondary) +
            ", accent=" + Color2.asString(accent) + ", negative=" + Color2.asString(negative) +
            ", constant=" + Color2.asString(constant) + ", constantInverse=" + Color2.asString(constantInverse) + ")"

    /** The ripple colours that the buttons and loaders read. */
    val default: Color get() = Color(secondary.toULong())
    /**
     * Built fresh on each read by treating secondary's bits as the Compose Color's unsigned value;
     * it returns the same colour as default.
     */
    val surface: Color get() = Color(secondary.toULong())
    /**
     * Converted from primary in the same way.
     */
    val text: Color get() = Color(primary.toULong())
}
