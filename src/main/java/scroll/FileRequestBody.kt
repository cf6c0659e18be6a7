/*
 * Wraps one untyped source value and casts it according to the method called. contentLength and
 * writeTo need a File, animate needs an n1_2<Float>, and calculateVelocity needs a b_2. A
 * mismatched call throws ClassCastException.
 */
package scroll

import app.util.f_2
import com.google.crypto.tink.shaded.protobuf.l1_2
import g0.r1_2
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.OutputStream
import kotlin.math.abs
import upload.UploadBody
import x2.b_2
import z.n1_2
import z2.a_2
import z3.s_2

/**
 * Holder of a single value: a file sent as request body, an animation spec used for
 * flinging, or a velocity tracker.
 */
internal class FileRequestBody(private val source: Any) : BodyHandler, UploadBody {

    /**
     * The no-argument form uses a b_2 source, which calculateVelocity casts to.
     */
    constructor() : this(b_2())

    override suspend fun animate(
        scroller: r1_2,
        offset: Float,
        velocity: Float,
        onRemaining: (Float) -> Unit
    ): FlingResult {
        val anim = f_2.a(0f, velocity, 28)
        // Only the magnitude of offset is kept and the direction comes from velocity's sign, so a
        // velocity of 0 gives a target of 0.
        val distance = abs(offset)
        return FlingAnimations.flingWithBounds(
            scroller,
            Math.signum(velocity) * distance,
            offset,
            anim,
            source as n1_2<Float>,
            onRemaining
        )
    }

    fun calculateVelocity(maximumVelocity: Long): Long {
        val tracker = source as b_2
        if (!(s_2.b(maximumVelocity) > 0f) || !(s_2.c(maximumVelocity) > 0f)) {
            a_2.b("maximumVelocity should be a positive value. You specified=" + s_2.f(maximumVelocity))
        }
        return l1_2.a(tracker.a.b(s_2.b(maximumVelocity)), tracker.b.b(s_2.c(maximumVelocity)))
    }

    override fun contentType(): String = "application/octet-stream"

    override fun contentLength(): Long = (source as File).length()

    @Throws(IOException::class)
    override fun writeTo(stream: OutputStream) {
        // The file is opened anew on each call and closed by use.
        FileInputStream(source as File).use { inputStream ->
            inputStream.copyTo(stream)
        }
    }
}
