/*
 * Defines the sizes, paddings, line limits, shape and typography a text field reads, each as an
 * accessor that takes the Composer. SingleLineTextFieldStyle returns fixed numbers and reads
 * body10 or body30 from ThemeProvider.LocalTypography. CustomTextFieldStyle holds six nullable
 * overrides and falls back to the shared SingleLineTextFieldStyle.Default for any that are null;
 * its other accessors always delegate. Every accessor wraps its work in a replace group under its
 * own key through the private U and J extensions at the end, so a delegated base call nests its
 * group inside the custom one.
 */
package app.ui.textfield

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.InternalComposeApi
import app.theme.TypographyScale
import app.theme.ThemeDefaults
import app.theme.ThemeProvider
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import z3.BoxedDp

/**
 * Each accessor takes the Composer so an implementation can read composition locals such as
 * LocalTypography. The implementations here also use it to open and close a replace group per
 * call.
 */
abstract class TextFieldStyle {

    abstract fun backgroundBrush(composer: Composer): Shape
    abstract fun borderWidth(composer: Composer): Float
    abstract fun hintStyle(composer: Composer): TextStyle
    abstract fun inputPaddingBottom(composer: Composer): Float
    abstract fun inputPaddingEnd(composer: Composer): Float
    abstract fun inputPaddingStart(composer: Composer): Float
    abstract fun inputPaddingStartIcon(composer: Composer): Float
    abstract fun inputPaddingTop(composer: Composer): Float
    abstract fun labelMaxLines(composer: Composer): Int
    abstract fun labelStyle(composer: Composer): TextStyle

    abstract fun labelBottomPadding(composer: Composer): Float

    abstract fun maxHeight(composer: Composer): Float
    abstract fun maxLines(composer: Composer): Int
    abstract fun minHeight(composer: Composer): Float

    abstract fun placeholderStyle(composer: Composer): TextStyle

    abstract fun textStyle(composer: Composer): TextStyle

    /**
     * Only maxHeight, the top, bottom and start input paddings and the two text styles can be
     * overridden. A null argument means that value comes from base.
     */
    class CustomTextFieldStyle(
        val maxHeight: BoxedDp?,
        val inputPaddingTop: BoxedDp?,
        val inputPaddingBottom: BoxedDp?,
        val inputPaddingStart: BoxedDp?,
        val textStyle: TextStyle?,
        val placeholderStyle: TextStyle?,
    ) : TextFieldStyle() {

        /**
         * Every instance gets the same SingleLineTextFieldStyle.Default, and it is not a
         * constructor parameter, so one custom style never delegates to another custom one.
         */
        val base: TextFieldStyle = SingleLineTextFieldStyle.Default

        override fun backgroundBrush(composer: Composer): Shape {
            composer.U(-656626337)
            // The base call runs between U and J, so whatever group the base accessor opens nests
            // inside this one.
            val brush = base.backgroundBrush(composer)
            composer.J()
            return brush
        }

        override fun borderWidth(composer: Composer): Float {
            composer.U(-934201358)
            val value = base.borderWidth(composer)
            composer.J()
            return value
        }

        override fun hintStyle(composer: Composer): TextStyle {
            composer.U(613170890)
            val style = base.hintStyle(composer)
            composer.J()
            return style
        }

        override fun inputPaddingBottom(composer: Composer): Float {
            composer.U(-37028440)
            // The a of a non-null override wins, and base is asked only when the override is null.
            // For example, a BoxedDp whose a is 4 gives 4, while null gives Default's 12.
            val value = if (inputPaddingBottom == null) base.inputPaddingBottom(composer) else inputPaddingBottom.a
            composer.J()
            return value
        }

        override fun inputPaddingEnd(composer: Composer): Float {
            composer.U(-2090189774)
            val value = base.inputPaddingEnd(composer)
            composer.J()
            return value
        }

        override fun inputPaddingStart(composer: Composer): Float {
            composer.U(1306508754)
            val value = if (inputPaddingStart == null) base.inputPaddingStart(composer) else inputPaddingStart.a
            composer.J()
            return value
        }

        override fun inputPaddingStartIcon(composer: Composer): Float {
            composer.U(2049850994)
            val value = base.inputPaddingStartIcon(composer)
            composer.J()
            return value
        }

        override fun inputPaddingTop(composer: Composer): Float {
            composer.U(-1537971726)
            val value = if (inputPaddingTop == null) base.inputPaddingTop(composer) else inputPaddingTop.a
            composer.J()
            return value
        }

        override fun labelMaxLines(composer: Composer): Int {
            composer.U(-1380363851)
            val value = base.labelMaxLines(composer)
            composer.J()
            return value
        }

        override fun labelStyle(composer: Composer): TextStyle {
            composer.U(-825793356)
            val style = base.labelStyle(composer)
            composer.J()
            return style
        }

        override fun labelBottomPadding(composer: Composer): Float {
            composer.U(2101296754)
            val value = base.labelBottomPadding(composer)
            composer.J()
            return value
        }

        override fun maxHeight(composer: Composer): Float {
            composer.U(85069778)
            // With maxHeight null this returns Default's Integer.MAX_VALUE.toFloat().
            val value = if (maxHeight == null) base.maxHeight(composer) else maxHeight.a
            composer.J()
            return value
        }

        override fun maxLines(composer: Composer): Int {
            composer.U(-1402352353)
            val value = base.maxLines(composer)
            composer.J()
            return value
        }

        override fun minHeight(composer: Composer): Float {
            composer.U(160244626)
            val value = base.minHeight(composer)
            composer.J()
            return value
        }

        override fun placeholderStyle(composer: Composer): TextStyle {
            composer.U(568919700)
            // The Elvis returns placeholderStyle when set, and otherwise base's body10 read from
            // LocalTypography.
            val style = this.placeholderStyle ?: base.placeholderStyle(composer)
            composer.J()
            return style
        }

        override fun textStyle(composer: Composer): TextStyle {
            composer.U(-503315562)
            val style = this.textStyle ?: base.textStyle(composer)
            composer.J()
            return style
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CustomTextFieldStyle) return false
            // base is the same Default in every instance, so this clause is always true and
            // equality rests on the six constructor values.
            return base == other.base &&
                maxHeight == other.maxHeight &&
                inputPaddingTop == other.inputPaddingTop &&
                inputPaddingBottom == other.inputPaddingBottom &&
                inputPaddingStart == other.inputPaddingStart &&
                textStyle == other.textStyle &&
                placeholderStyle == other.placeholderStyle
        }

        // Multipliers keep room for the style options that are always null here.
        override fun hashCode(): Int {
            // With all six values null every step adds 0. The hash is then base.hashCode()
            // (302023217) times 31^16, wrapped to Int, since the multipliers are 31^5, 31^2, 31,
            // 31, 31^4, 31 and 31^2.
            var result = base.hashCode() * 28629151
            result = (result + (if (maxHeight == null) 0 else maxHeight.a.hashCode())) * 961
            result = (result + (if (inputPaddingTop == null) 0 else inputPaddingTop.a.hashCode())) * 31
            result = (result + (if (inputPaddingBottom == null) 0 else inputPaddingBottom.a.hashCode())) * 31
            result = (result + (if (inputPaddingStart == null) 0 else inputPaddingStart.a.hashCode())) * 923521
            result = (result + (textStyle?.hashCode() ?: 0)) * 31
            return (result + (placeholderStyle?.hashCode() ?: 0)) * 961
        }

        /**
         * Options this class does not hold are printed as the literal null, so the text lists
         * every option in one fixed order.
         */
        override fun toString(): String =
            "Custom(base=$base, customShape=null, customMaxLines=null, customLabelMaxLines=null, customMinHeight=null, customMaxHeight=" +
                "$maxHeight, customInnerPaddingTop=null, customInputPaddingTop=$inputPaddingTop, customInputPaddingBottom=$inputPaddingBottom" +
                ", customInputPaddingStart=$inputPaddingStart" +
                ", customInputPaddingStartIcon=null, customInputPaddingEnd=null, customBorderWidth=null, customTextStyle=" +
                "$textStyle, customPlaceholderStyle=$placeholderStyle, customLabelStyle=null, customHintStyle=null)"
    }

    /**
     * Holds no state, so every instance returns the same values, and equals and hashCode below
     * treat all instances as one value.
     */
    class SingleLineTextFieldStyle : TextFieldStyle() {

        override fun backgroundBrush(composer: Composer): Shape {
            composer.U(1264780042)
            val brush = ThemeDefaults.defaultSpacing.background
            composer.J()
            return brush
        }

        override fun borderWidth(composer: Composer): Float {
            // Even an accessor that returns a constant opens and closes a group under its own key,
            // so each call leaves exactly one group.
            composer.U(26872861)
            composer.J()
            return 1.5f
        }

        override fun hintStyle(composer: Composer): TextStyle {
            composer.U(684058357)
            // If the provided typography is not a TypographyScale, this cast throws
            // ClassCastException. The same cast appears in the other style accessors.
            val style = (composer.W(ThemeProvider.LocalTypography) as TypographyScale).body30
            composer.J()
            return style
        }

        override fun inputPaddingBottom(composer: Composer): Float {
            composer.U(-1263663405)
            composer.J()
            return 12f
        }

        override fun inputPaddingEnd(composer: Composer): Float {
            composer.U(-1005129635)
            composer.J()
            return 12f
        }

        override fun inputPaddingStart(composer: Composer): Float {
            composer.U(1857200637)
            composer.J()
            return 12f
        }

        override fun inputPaddingStartIcon(composer: Composer): Float {
            composer.U(-661663075)
            composer.J()
            return 0f
        }

        override fun inputPaddingTop(composer: Composer): Float {
            composer.U(-457949667)
            composer.J()
            return 12f
        }

        override fun labelMaxLines(composer: Composer): Int {
            composer.U(1577684064)
            composer.J()
            return Integer.MAX_VALUE
        }

        override fun labelStyle(composer: Composer): TextStyle {
            composer.U(1405618143)
            val style = (composer.W(ThemeProvider.LocalTypography) as TypographyScale).body30
            composer.J()
            return style
        }

        override fun labelBottomPadding(composer: Composer): Float {
            composer.U(-350170467)
            composer.J()
            return 8f
        }

        override fun maxHeight(composer: Composer): Float {
            composer.U(-1066667011)
            composer.J()
            // Integer.MAX_VALUE (2147483647) becomes 2147483648f as a Float, because a Float keeps
            // only 24 bits of mantissa.
            return Integer.MAX_VALUE.toFloat()
        }

        override fun maxLines(composer: Composer): Int {
            composer.U(1339704010)
            composer.J()
            return 1
        }

        override fun minHeight(composer: Composer): Float {
            composer.U(632760253)
            composer.J()
            return 48f
        }

        override fun placeholderStyle(composer: Composer): TextStyle {
            composer.U(394639807)
            // Placeholder and input text both read body10, while hintStyle and labelStyle read
            // body30.
            val style = (composer.W(ThemeProvider.LocalTypography) as TypographyScale).body10
            composer.J()
            return style
        }

        override fun textStyle(composer: Composer): TextStyle {
            composer.U(-906861119)
            val style = (composer.W(ThemeProvider.LocalTypography) as TypographyScale).body10
            composer.J()
            return style
        }

        override fun toString(): String = "SingleLine"

        /**
         * Any two SingleLineTextFieldStyle objects are equal, which keeps the single constant
         * hashCode consistent with equals.
         */
        override fun equals(other: Any?): Boolean = this === other || other is SingleLineTextFieldStyle

        override fun hashCode(): Int = 302023217

        companion object {
            @JvmField
            val Default = SingleLineTextFieldStyle()
        }
    }
}

// The composer calls the style's accessors make: a replace group around each value, and reading a
// composition local.
private fun Composer.U(key: Int) = startReplaceGroup(key)
private fun Composer.J() = endReplaceGroup()
/**
 * consume is marked InternalComposeApi, so W opts in. Being private, U, J and W apply only to
 * calls inside this file.
 */
@OptIn(InternalComposeApi::class)
private fun <T> Composer.W(local: CompositionLocal<T>): T = consume(local)
