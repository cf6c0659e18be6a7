/*
 * Draws an optional content slot in a state-dependent color. When content is null, h only returns
 * f0_2.a. Otherwise it picks a color from animationStyle.colors and passes it through m2_2.b,
 * reading the result back as textColor. Then, between composer.t() and composer.R(), it places a
 * VerticalSpacer of style.labelBottomPadding before the content, which b7.b_2.a receives with that
 * color and style.hintStyle.
 */
package app.ui.textfield

import androidx.compose.runtime.a_2
import app.ui.components.VerticalSpacer
import dx.l0_2
import app.launcher.i_2
import app.primitives.f0_2
import i0.j_2
import j2.BoxedColor
import app.ui.slots.s2_2
import wu.o_2
import wu.p_2
import y.i0_2
import y.m2_2

class AnimatedVisibilityContent(
    val content: o_2<a_2, Int, f0_2>?,
    val animationStyle: ProcessUserReactionUseCase,
    val visible: Boolean,
    val interactionSource: j_2,
    val style: TextFieldStyle
) : p_2<i0_2, a_2, Int, f0_2> {

    override fun h(
        animatedVisibilityScope: i0_2,
        composer: a_2,
        changed: Int
    ): f0_2 {
        val currentContent = content
        // A null content skips everything, including the U/J pair opened below, so nothing is
        // drawn for this slot.
        if (currentContent != null) {
            val colors = animationStyle.colors
            composer.U(-767384604)
            val isPressed = l0_2.a(interactionSource, composer, 0)
            // visible is checked first, so a hidden field takes disabledColor even while isPressed
            // holds true. Only a visible field chooses between focusedColor (isPressed true) and
            // unfocusedColor. Each branch opens its own U key and ends with J, so the calls stay
            // paired whichever branch runs.
            val color =
                if (!visible) {
                    composer.U(1277779669)
                    colors.disabledColor(composer).also { composer.J() }
                } else if (isPressed.value as Boolean) {
                    composer.U(1277782964)
                    colors.focusedColor(composer).also { composer.J() }
                } else {
                    composer.U(1277784566)
                    colors.unfocusedColor(composer).also { composer.J() }
                }
            val animateColor = m2_2.b(
                color,
                (null),
                (null),
                composer,
                0,
                14
            )
            composer.J()
            // The value is cast to BoxedColor, and any other type throws ClassCastException here.
            val textColor = (animateColor.value as BoxedColor).a
            val textStyleValue = style.hintStyle(composer)
            val measurePolicy = k0.u_2.a(k0.b_2.b_5, c2.b_2.a_2.m, composer, 0)
            val compositeKeyHash = composer.A().hashCode()
            val s: s2_2 = composer.F()
            val modifier = c2.g_2.c(composer, c2.h_2.a_2.a)
            val nodeFactory = c3.g_2.a_2.b_5
            if (composer.v() == null) {
                m1.k_2.c()
                throw NullPointerException()
            }
            composer.t()
            if (composer.n()) {
                composer.C(nodeFactory)
            } else {
                composer.H()
            }
            i_2.j(composer, measurePolicy, c3.g_2.a_2.e_4)
            i_2.j(composer, s, c3.g_2.a_2.d_4)
            i_2.j(composer, compositeKeyHash, c3.g_2.a_2.f)
            i_2.h(composer, c3.g_2.a_2.g)
            i_2.j(composer, modifier, c3.g_2.a_2.c_4)
            VerticalSpacer(style.labelBottomPadding(composer), composer, 0)
            b7.b_2.a(textColor, textStyleValue, currentContent, composer, 0)
            composer.R()
        }
        return f0_2.a
    }

}
