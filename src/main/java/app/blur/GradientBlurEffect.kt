/*
 * Builds a two-pass separable Gaussian blur as a RenderEffect whose strength changes along one
 * axis. It uses two RuntimeShaders compiled from the same source that differ only in pass
 * direction. updateEffect pushes each parameter to both shaders only when it differs from the last
 * call, and it rebuilds the chained effect only if something changed. The pass along the gradient
 * axis runs first. The perpendicular pass runs last and also fades the sharp edge.
 */
package app.blur

import android.graphics.RenderEffect
import android.graphics.RuntimeShader

internal class GradientBlurEffect {
    /**
     * Each shader holds its own uniforms, so every setter below writes to both to keep the two
     * passes consistent.
     */
    private val horizontalShader = createBlurShader(1f, 0f)
    private val verticalShader = createBlurShader(0f, 1f)
    private var effect: RenderEffect? = null
    private var initialized = false
    /**
     * The NaN starting values never decide anything, because initialized forces every check true
     * on the first call. A NaN passed in later never equals itself, so it triggers an update on
     * every call.
     */
    private var sigma = Float.NaN
    private var viewWidth = Float.NaN
    private var viewHeight = Float.NaN
    private var rampScale = Float.NaN
    private var rampOffset = Float.NaN
    private var reverseAxis = false
    private var flipGradient = false

    /**
     * rampScale and rampOffset pick which part of the 0..1 position range maps onto 0..1 strength.
     * For example, scale 0.5 with offset 0.5 takes strength from half at one edge to full at the
     * other.
     */
    fun updateEffect(
        sigma: Float,
        viewWidth: Float,
        viewHeight: Float,
        flipGradient: Boolean,
        reverseAxis: Boolean,
        rampScale: Float,
        rampOffset: Float
    ): RenderEffect {
        val resolutionChanged = !initialized || this.viewWidth != viewWidth || this.viewHeight != viewHeight
        if (resolutionChanged) {
            // u_resolution both normalises the gradient position and bounds the mirroring: with
            // width 100, an x of -10 is read at 10 and 110 at 90.
            horizontalShader.setFloatUniform("u_resolution", viewWidth, viewHeight)
            verticalShader.setFloatUniform("u_resolution", viewWidth, viewHeight)
            this.viewWidth = viewWidth
            this.viewHeight = viewHeight
        }

        val axisChanged = !initialized || this.reverseAxis != reverseAxis
        if (axisChanged) {
            // reverseAxis false makes strength vary along y, and true makes it vary along x.
            val axisX = if (reverseAxis) 1f else 0f
            val axisY = if (reverseAxis) 0f else 1f
            horizontalShader.setFloatUniform("u_gradientAxis", axisX, axisY)
            verticalShader.setFloatUniform("u_gradientAxis", axisX, axisY)
            this.reverseAxis = reverseAxis
        }

        val sigmaChanged = !initialized || this.sigma != sigma
        if (sigmaChanged) {
            horizontalShader.setFloatUniform(UNIFORM_SIGMA, sigma)
            verticalShader.setFloatUniform(UNIFORM_SIGMA, sigma)
            this.sigma = sigma
        }

        val flipGradientChanged = !initialized || this.flipGradient != flipGradient
        if (flipGradientChanged) {
            val value = if (flipGradient) 1f else 0f
            horizontalShader.setFloatUniform(UNIFORM_FLIP_GRADIENT, value)
            verticalShader.setFloatUniform(UNIFORM_FLIP_GRADIENT, value)
            this.flipGradient = flipGradient
        }

        val rampScaleChanged = !initialized || this.rampScale != rampScale
        if (rampScaleChanged) {
            horizontalShader.setFloatUniform(UNIFORM_RAMP_SCALE, rampScale)
            verticalShader.setFloatUniform(UNIFORM_RAMP_SCALE, rampScale)
            this.rampScale = rampScale
        }

        val rampOffsetChanged = !initialized || this.rampOffset != rampOffset
        if (rampOffsetChanged) {
            horizontalShader.setFloatUniform(UNIFORM_RAMP_OFFSET, rampOffset)
            verticalShader.setFloatUniform(UNIFORM_RAMP_OFFSET, rampOffset)
            this.rampOffset = rampOffset
        }

        // It is set only after all comparisons, so on the first call every block runs once and the
        // chain is built.
        initialized = true

        // When nothing changed, the previous effect object is returned and no new RenderEffect is
        // created.
        val shouldRebuild = resolutionChanged ||
            axisChanged ||
            sigmaChanged ||
            flipGradientChanged ||
            rampScaleChanged ||
            rampOffsetChanged

        if (shouldRebuild) {
            effect = if (reverseAxis) {
                // Сначала горизонтальный шейдер (внутренний), потом вертикальный.
                RenderEffect.createChainEffect(
                    RenderEffect.createRuntimeShaderEffect(verticalShader, SHADER_INPUT_UNIFORM),
                    RenderEffect.createRuntimeShaderEffect(horizontalShader, SHADER_INPUT_UNIFORM)
                )
            } else {
                // Сначала вертикальный шейдер (внутренний), потом горизонтальный.
                RenderEffect.createChainEffect(
                    RenderEffect.createRuntimeShaderEffect(horizontalShader, SHADER_INPUT_UNIFORM),
                    RenderEffect.createRuntimeShaderEffect(verticalShader, SHADER_INPUT_UNIFORM)
                )
            }
        }

        // This never fails: the first call always rebuilds, so effect is set from then on.
        return requireNotNull(effect)
    }

    companion object {
        /**
         * Each fragment takes t, its 0..1 position along u_gradientAxis (or 1 - t when flipped),
         * then computes ramp = clamp(t * u_rampScale + u_rampOffset). For example, t 0.25, scale 2
         * and offset 0 give ramp 0.5, so u_sigma 10 becomes an effective sigma of 5 and a kernel
         * radius of ceil(15) = 15. Taps go in pairs i = 1, 3, … 15, and the last pair has w2 = 0
         * because 16 exceeds 15.
         */
        private const val BLUR_SHADER = """uniform shader u_input;
uniform vec2 u_resolution;    // Размер уменьшенного входного буфера в пикселях.
uniform vec2 u_direction;     // Ось текущего одномерного прохода.
uniform vec2 u_gradientAxis;  // Ось, вдоль которой меняется сила размытия.
uniform float u_sigma;        // Максимальная сигма в пикселях входного буфера.
uniform float u_flipGradient; // 0 — прямой градиент, 1 — обратный.
uniform float u_rampScale;    // Сжатие диапазона градиента; 1 — весь буфер.
uniform float u_rampOffset;   // Сдвиг диапазона для внешней зоны материала.

vec2 mirrorCoord(vec2 coord) {
    return u_resolution - abs(mod(coord, 2.0 * u_resolution) - u_resolution);
}

half4 blur(vec2 fragCoord) {
    float t = dot(fragCoord / u_resolution, u_gradientAxis);
    float ramp = clamp(
        mix(t, 1.0 - t, u_flipGradient) * u_rampScale + u_rampOffset,
        0.0,
        1.0
    );
    float effectiveSigma = u_sigma * ramp;
    // У нулевой сигмы возвращаем исходный цвет, не вычисляя веса с делением на sigma.
    if (effectiveSigma < 0.001) {
        return u_input.eval(mirrorCoord(fragCoord));
    }

    // Сохраняем охват ±3σ и прежнее ограничение в 401 целочисленную позицию ядра.
    int radius = int(min(200.0, ceil(3.0 * effectiveSigma)));
    // Вес центра равен 1. Накапливаем в float: half теряет точность суммы на широком ядре.
    float4 color = float4(u_input.eval(mirrorCoord(fragCoord)));
    float totalWeight = 1.0;
    for (int i = 1; i <= 200; i += 2) {
        if (i > radius) {
            break;
        }
        float z1 = float(i) / effectiveSigma;
        float z2 = float(i + 1) / effectiveSigma;
        // Плавно обнуляем край ядра, чтобы изменение радиуса не давало скачков.
        float w1 = exp(-0.5 * z1 * z1) * (1.0 - smoothstep(2.5, 3.0, z1));
        float w2 = 0.0;
        // У нечётного радиуса последняя пара состоит из одной позиции.
        if (i + 1 <= radius) {
            w2 = exp(-0.5 * z2 * z2) * (1.0 - smoothstep(2.5, 3.0, z2));
        }
        float pairWeight = w1 + w2;
        // На хвосте оба веса могут стать нулевыми; не делим на ноль и не читаем текстуру.
        if (pairWeight > 0.0) {
            // Линейная выборка с долей w2 / (w1 + w2), умноженная на сумму весов,
            // воспроизводит w1 * C(i) + w2 * C(i + 1) за одно чтение с каждой стороны.
            float fraction = w2 / pairWeight;
            vec2 delta1 = u_direction * float(i);
            vec2 delta2 = u_direction * float(i + 1);
            // Отражаем исходные отсчёты до интерполяции, сохраняя веса пары на стыке.
            vec2 positive = mix(
                mirrorCoord(fragCoord + delta1),
                mirrorCoord(fragCoord + delta2), fraction
            );
            vec2 negative = mix(
                mirrorCoord(fragCoord - delta1),
                mirrorCoord(fragCoord - delta2), fraction
            );
            color += float4(u_input.eval(positive)) * pairWeight;
            color += float4(u_input.eval(negative)) * pairWeight;
            totalWeight += 2.0 * pairWeight;
        }
    }
    return half4(color / totalWeight);
}
uniform float u_sharpEdgeFadePx;

half4 main(vec2 fragCoord) {
    half4 color = blur(fragCoord);
    // Затухание только в финальном проходе, поперечном оси градиента.
    if (dot(u_direction, u_gradientAxis) > 0.5) {
        return color;
    }
    float position = dot(fragCoord, u_gradientAxis);
    float size = dot(u_resolution, u_gradientAxis);
    float edgeDistance = mix(position - 0.5, size - 0.5 - position, u_flipGradient);
    return color * half(smoothstep(0.0, u_sharpEdgeFadePx, edgeDistance));
}"""
        private const val SHADER_INPUT_UNIFORM = "u_input"
        private const val UNIFORM_DIRECTION = "u_direction"
        private const val UNIFORM_SIGMA = "u_sigma"
        private const val UNIFORM_FLIP_GRADIENT = "u_flipGradient"
        private const val UNIFORM_RAMP_SCALE = "u_rampScale"
        private const val UNIFORM_RAMP_OFFSET = "u_rampOffset"
        private const val UNIFORM_SHARP_EDGE_FADE = "u_sharpEdgeFadePx"

        /**
         * scaleX and scaleY become u_direction, the fixed one-pixel step of this pass;
         * updateEffect never changes it.
         */
        fun createBlurShader(scaleX: Float, scaleY: Float): RuntimeShader {
            return RuntimeShader(BLUR_SHADER)
                .apply {
                    setFloatUniform(UNIFORM_DIRECTION, scaleX, scaleY)
                    // The final pass multiplies all channels by smoothstep(0, 2, distance from the
                    // low edge, or the high edge when flipped). Pixel centres at 0.5, 1.5 and 2.5
                    // get factors 0, 0.5 and 1.
                    setFloatUniform(UNIFORM_SHARP_EDGE_FADE, 2f)
                }
        }
    }
}
