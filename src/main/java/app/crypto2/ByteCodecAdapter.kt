package app.crypto2

import android.content.Context
import app.transform.BytesTransformer
import com.ae.cf.bd.D

/**
 * Adapts a [D] codec (Context, bytes) to the functional [BytesTransformer] shape.
 */
class ByteCodecAdapter(val context: Context, val codec: D) : BytesTransformer {
    /**
     * Each call reuses the stored context and returns the codec's output as is.
     */
    override fun transform(bytes: ByteArray): ByteArray = codec.b(context, bytes)
}
