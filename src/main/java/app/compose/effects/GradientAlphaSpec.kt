/*
 * Indicator that keeps its size, shape, tint and border in Compose state and draws through a
 * BackgroundGlow block bound to itself. indicatorSize reads the size state, and a shared gradient
 * style lives in the companion object, built once when the companion is first accessed.
 */
package app.compose.effects

import androidx.compose.runtime.mutableStateOf
import app.effect.ShadowStyle
import graphics.Color2
import androidx.compose.ui.Modifier
import modifiers.ModifierFactory
import app.graphics.gesture.Border
import units.Dp

class GradientAlphaSpec(size33: Float, border33: Border) : IndicatorBase() {
    val size = mutableStateOf(Dp(size33))
    /**
     * shape starts as the border passed in but may be set to null later; tint and border start
     * null.
     */
    val shape = mutableStateOf<Border?>(border33)
    val tint = mutableStateOf<Any?>(null)
    val border = mutableStateOf<Any?>(null)

    /**
     * Each listed level is multiplied by 0.4 before use, so the strongest level, 0.4, ends up at
     * alpha 0.16. Both lists hold 16 entries, and the positions stop at 0.5975 rather than 1.
     */
    companion object {
        // Затемнение снизу вверх: цвета и позиции остановок градиента.
        val DEFAULT_STYLE: ShadowStyle = ShadowStyle(
                mode = ShadowStyle.Mode.Gradient,
                fill = ShadowStyle.Fill.Linear(
                    listOf(
                        0f, 0.03f, 0.06f, 0.1f, 0.13f, 0.17f,
                        0.2f, 0.24f, 0.27f, 0.3f, 0.33f, 0.35f,
                        0.37f, 0.39f, 0.4f, 0.4f,
                    ).map { Color2(Color2.withAlpha(Color2.BLACK, it * 0.4f)) },
                    listOf(
                        0f, 0.0708f, 0.1281f, 0.1743f, 0.2114f, 0.2414f,
                        0.2665f, 0.2885f, 0.3094f, 0.3314f, 0.3565f, 0.3865f,
                        0.4236f, 0.4698f, 0.5271f, 0.5975f,
                    ),
                    ShadowStyle.Fill.Linear.Direction.BottomTop,
                ),
            )
    }

    override fun buildModifier(): Modifier {
        return ModifierFactory.wrap(Modifier, BackgroundGlow(0, this))
    }
    override val indicatorSize: Float
        get() = size.value.value
}
