/*
 * Bundles fifteen Compose TextStyles under fixed scale names, with value equality across all
 * fifteen. Five getters expose chosen entries under shorter names for screens. equals and hashCode
 * cover exactly the fifteen constructor fields, so a new style must be added to both, and to
 * toString, for equality to include it.
 */
package app.theme

import androidx.compose.ui.text.TextStyle

/**
 * Набор текстовых стилей дизайн-системы.
 */
class TypographyScale(
    val special10: TextStyle,
    val special20: TextStyle,
    val headline10: TextStyle,
    val headline20: TextStyle,
    val subheadline10: TextStyle,
    val subheadline20: TextStyle,
    val body10: TextStyle,
    val body20: TextStyle,
    val body30: TextStyle,
    val caption10: TextStyle,
    val caption20: TextStyle,
    val caption23: TextStyle,
    val caption25: TextStyle,
    val caption30: TextStyle,
    val caption40: TextStyle,
) {
    /**
     * Each != calls TextStyle's own equals, so two scales are equal when every style matches, even
     * if they are different instances.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TypographyScale) return false
        if (special10 != other.special10) return false
        if (special20 != other.special20) return false
        if (headline10 != other.headline10) return false
        if (headline20 != other.headline20) return false
        if (subheadline10 != other.subheadline10) return false
        if (subheadline20 != other.subheadline20) return false
        if (body10 != other.body10) return false
        if (body20 != other.body20) return false
        if (body30 != other.body30) return false
        if (caption10 != other.caption10) return false
        if (caption20 != other.caption20) return false
        if (caption23 != other.caption23) return false
        if (caption25 != other.caption25) return false
        if (caption30 != other.caption30) return false
        if (caption40 != other.caption40) return false
        return true
    }

    /**
     * Starts with special10 and, for each next field in declaration order, multiplies by 31 and
     * adds that field's hash. Int overflow wraps without error, which is expected here, and any
     * change of order gives different values.
     */
    override fun hashCode(): Int {
        var result = special10.hashCode()
        result = 31 * result + special20.hashCode()
        result = 31 * result + headline10.hashCode()
        result = 31 * result + headline20.hashCode()
        result = 31 * result + subheadline10.hashCode()
        result = 31 * result + subheadline20.hashCode()
        result = 31 * result + body10.hashCode()
        result = 31 * result + body20.hashCode()
        result = 31 * result + body30.hashCode()
        result = 31 * result + caption10.hashCode()
        result = 31 * result + caption20.hashCode()
        result = 31 * result + caption23.hashCode()
        result = 31 * result + caption25.hashCode()
        result = 31 * result + caption30.hashCode()
        result = 31 * result + caption40.hashCode()
        return result
    }

    /**
     * Each style is printed through its own toString.
     */
    override fun toString(): String =
        "LouisTypography(Special10=" + special10 + ", Special20=" + special20 + ", Headline10=" + headline10 +
            ", Headline20=" + headline20 + ", Subheadline10=" + subheadline10 + ", Subheadline20=" + subheadline20 +
            ", Body10=" + body10 + ", Body20=" + body20 + ", Body30=" + body30 + ", Caption10=" + caption10 +
            ", Caption20=" + caption20 + ", Caption23=" + caption23 + ", Caption25=" + caption25 +
            ", Caption30=" + caption30 + ", Caption40=" + caption40 + ")"

    /** The styles under the names that the screens read: titles, body text, buttons, captions. */
    val title: TextStyle get() = headline20
    /**
     * Returns the same headline20 as title, so both names give one style.
     */
    val headline: TextStyle get() = headline20
    val body: TextStyle get() = body20
    /**
     * Maps to subheadline10; subheadline20 has no short name.
     */
    val button: TextStyle get() = subheadline10
    /**
     * Maps to caption10 only, so caption20 through caption40 are reachable just through their own
     * fields.
     */
    val caption: TextStyle get() = caption10
}
