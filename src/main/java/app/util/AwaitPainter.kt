/*
 * Bridges a Guava ListenableFuture into a suspend call, remembers a value built from an Android
 * Drawable, and combines an int into a hash through IntHasher.
 */
package app.util

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import hashing.IntHasher
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun <T> com.google.common.util.concurrent.ListenableFuture<T>.awaitFuture(): T {
    // A finished future is read at once without suspending; otherwise the coroutine suspends on a
    // listener added to the future.
    if (isDone) {
        try {
            // Read the completed result, retrying on interrupts and restoring the interrupt flag afterwards
            var interrupted = false
            while (true) {
                val value: T
                try {
                    value = get()
                } catch (e: InterruptedException) {
                    // get() on a done future does not block, so an interrupt is only remembered
                    // and the read is retried.
                    interrupted = true
                    continue
                } catch (e: Throwable) {
                    if (interrupted) {
                        Thread.currentThread().interrupt()
                    }
                    throw e
                }
                if (interrupted) {
                    Thread.currentThread().interrupt()
                }
                return value
            }
        } catch (e: ExecutionException) {
            // Rethrow the failure itself rather than its ExecutionException wrapper
            throw e.cause!!
        }
    }
    return suspendCancellableCoroutine { cont ->
        addListener(yx.a_2(this, cont), ud.a_2.INSTANCE)
        // Cancelling the coroutine cancels the future with mayInterruptIfRunning set.
        cont.invokeOnCancellation { cancel(true) }
    }
}

@Composable
fun rememberPainter(drawable: Drawable?): o2.c_2 {
    // The value is recomputed only when drawable changes by equals, so recompositions with the
    // same drawable reuse the earlier result.
    return remember(drawable) {
        when {
            drawable == null -> hj.d_2.k
            drawable is BitmapDrawable -> o2.a_2(j2.d0_2(drawable.bitmap))
            drawable is ColorDrawable -> o2.b_2(j2.PackedColors.b(drawable.color))
            else -> hj.b_2(drawable.mutate())
        }
    }
}

fun combineHash(hashCode: Int, someInt: Int): Int = IntHasher.combine(hashCode, someInt, 31)
