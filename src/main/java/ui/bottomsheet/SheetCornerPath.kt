/*
 * Function reference that builds a Path with a move, a line, a 90° arc starting at 180° and a
 * final line. All of its coordinates are zero.
 */
package ui.bottomsheet

import android.graphics.Path
import android.graphics.RectF
import com.vk.superapp.ui.a_2
import kotlin.jvm.internal.FunctionReferenceImpl

class SheetCornerPath(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), () -> Path {

    override fun invoke(): Path {
        // Throws unless the bound receiver is a non-null a_2.
        receiver as a_2
        return Path().run {
            moveTo(0.0f, 0.0f)
            lineTo(0.0f, 0.0f)
            addArc(RectF(0.0f, 0.0f, 0.0f, 0.0f), 180.0f, 90.0f)
            lineTo(0.0f, 0.0f)
            this
        }
    }
}
