/*
 * A TextPaint subclass that applies text styling (color, brush or shader, draw style, shadow and
 * decoration) and returns early when a value equals the one it last applied. Several setters go
 * through a single f0_2 built around this paint and kept in nativeWrapper. A solid color from
 * applyBrush and a shader brush replace each other, because applying either one clears the state
 * cached for the other.
 */
package app.text2

import app.util.n1_2
import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint
import j2.BoxedColor
import j2.PackedColors
import j2.f0_2
import j2.PackedSizeShaderBrush
import j2.h2_2
import j2.l2_2
import j2.u0_2
import j2.w1_2
import app.ui.slots.i0_2

class ComposeTextPaint(flags: Int) : TextPaint(flags) {
    private var nativeWrapper: f0_2? = null

    /**
     * Builds the f0_2 on the first call and returns that same object afterwards, so the casts to
     * f0_2 in this class always succeed.
     */
    fun obtainWrapper(): w1_2 = nativeWrapper ?: f0_2(this).also { nativeWrapper = it }

    /**
     * shadow, drawStyle and textDecoration hold the last applied values, which the apply methods
     * compare against to skip repeats.
     */
    var shadow: h2_2? = null
    var drawStyle: l2.f_2? = null
    var textDecoration: y3.i_2? = null

    /**
     * brush and shaderSize record which brush and size produced the shader cached in shaderState.
     */
    private var brush: u0_2? = null
    private var shaderSize: i2.f_2? = null

    @JvmField
    var color: Int = 0

    private var solidColor: BoxedColor? = null
    private var shaderState: i0_2<Shader?>? = null

    fun applyColor(c: Int) {
        // An equal color does no work, so f0_2.i is only called when the color changes.
        if (c == color) return

        (obtainWrapper() as f0_2).i(c)

        color = c
    }

    fun applyBrush(brushIn: u0_2?, size: i2.f_2, alpha: Float) {
        // A null brush drops the cached shader and its key and removes the paint's shader.
        if (brushIn == null) {
            brush = null
            shaderState = null
            shaderSize = null
            setShader(null)
            return
        }

        when (brushIn) {
            is l2_2 -> applySolidColor(gv.b_2.c(brushIn.a, alpha))
            is PackedSizeShaderBrush -> {
                // The shader is rebuilt only when the brush or the size differs from the cached
                // pair; an unset size leaves the previously cached shader in use.
                if (brush != brushIn || shaderSize != size) {
                    // Both packed dimensions are NaN when the size is not set.
                    if (size.a != 9205357640488583168L) {
                        brush = brushIn
                        shaderSize = size
                        shaderState = androidx.compose.runtime.i_2.d { brushIn.createShader(size) }
                    }
                }

                (obtainWrapper() as f0_2).d(shaderState?.value)

                // Clearing solidColor makes the next solid color take effect even if it equals the
                // one applied before this shader.
                solidColor = null

                n1_2.b(this, alpha)
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Skips a value equal to the cached one; otherwise it sets the paint color and drops any
     * shader so that the solid color shows.
     */
    private fun applySolidColor(value: Long) {
        // The value 16L is never applied.
        if (solidColor?.a != value && value != 16L) {
            solidColor = BoxedColor(value)
            setColor(PackedColors.i(value))

            brush = null
            shaderState = null
            shaderSize = null
            setShader(null)
        }
    }

    fun applyDrawStyle(value: l2.f_2?) {
        // Null and repeated styles are ignored, so passing null never resets an earlier style.
        if (value == null || drawStyle == value) return

        drawStyle = value

        when (value) {
            l2.h_2.a -> style = Paint.Style.FILL
            is l2.i_2 -> {
                (obtainWrapper() as f0_2).apply {
                    p(1)
                    o(value.a)
                    n(value.b_5)
                    m(value.d)
                    l(value.c)
                    a.pathEffect = null
                }
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun applyShadow(d: h2_2?) {
        if (d == null || shadow == d) return

        shadow = d

        if (d == h2_2.d) {
            clearShadowLayer()
        } else {
            // The offset packs x in the high and y in the low 32 bits.
            setShadowLayer(
                when {
                    // A zero blur radius becomes Float.MIN_VALUE, because Paint.setShadowLayer
                    // removes the shadow layer when the radius is 0.
                    d.c != 0f -> d.c
                    else -> Float.MIN_VALUE
                },
                Float.fromBits((d.b shr 32).toInt()),
                Float.fromBits((d.b and 0xffffffffL).toInt()),
                PackedColors.i(d.a),
            )
        }
    }

    fun applyTextDecoration(decoration: y3.i_2?) {
        if (decoration == null || textDecoration == decoration) return

        textDecoration = decoration

        // Bit 1 marks underline, bit 2 strike-through.
        isUnderlineText = decoration.a or 1 == decoration.a
        // For example, a = 3 sets both flags, while a = 2 sets only strike-through, since 2 or 1
        // is 3, not 2.
        isStrikeThruText = decoration.a or 2 == decoration.a
    }
}
