package j2

import android.graphics.Shader
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ShaderBrush

/**
 * A brush that makes its shader for a size packed in a Long (width's float bits high, height's
 * low): subclasses give [b].
 */
abstract class PackedSizeShaderBrush : ShaderBrush() {
    abstract fun b(size: Long): Shader

    final override fun createShader(size: Size): Shader =
        b((size.width.toRawBits().toLong() shl 32) or (size.height.toRawBits().toLong() and 0xFFFFFFFFL))
}
