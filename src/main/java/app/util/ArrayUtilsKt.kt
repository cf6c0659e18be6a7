/*
 * Provides array helpers and one lifecycle helper. Deep equality walks two object arrays element
 * by element. It recurses into nested object arrays and compares primitive and unsigned arrays by
 * content. The copy, fill and concatenation helpers hand their work to System.arraycopy and
 * java.util.Arrays. The range copies first run checkRangeBounds, so an end index past the source
 * size throws instead of padding. runWhenActivityAvailable either disposes a Disposable at once or
 * hands it to the host's lifecycle adapter, depending on the state of the host's activity.
 */
@file:JvmName("ArrayUtilsKt")

package app.util

import android.app.Activity
import app.activity.DestroyableActivity
import app.disposable.Disposable
import app.host.ActivityHost
import app.coroutine.ActivityDestroyListener
import java.util.Arrays

/**
 * The list wraps this array rather than copying it, so later writes to the array show through the
 * list.
 */
fun <T> Array<out T>.asListView(): List<T> =
    this.asList()

/**
 * Compares element by element. A nested pair of the same array kind is compared by content, while
 * a pair of different kinds, such as an IntArray against a LongArray, falls to the final equals
 * check, where two distinct array objects are unequal.
 */
@OptIn(ExperimentalUnsignedTypes::class)
fun Array<out Any?>?.deepArrayEquals(other: Array<out Any?>?): Boolean {
    if (this === other) return true
    if (this == null || other == null) return false
    if (this.size != other.size) return false

    for (index in this.indices) {
        val element1 = this[index]
        val element2 = other[index]
        when {
            // The same reference, including both null, needs no further check.
            element1 === element2 -> continue
            element1 == null || element2 == null -> return false
            // Nested object arrays recurse, so arrays of any depth are compared by content.
            element1 is Array<*> && element2 is Array<*> -> {
                if (!(element1 as Array<out Any?>).deepArrayEquals(element2 as Array<out Any?>)) return false
            }
            element1 is ByteArray && element2 is ByteArray -> {
                if (!element1.contentEquals(element2)) return false
            }
            element1 is ShortArray && element2 is ShortArray -> {
                if (!element1.contentEquals(element2)) return false
            }
            element1 is IntArray && element2 is IntArray -> {
                if (!element1.contentEquals(element2)) return false
            }
            element1 is LongArray && element2 is LongArray -> {
                if (!element1.contentEquals(element2)) return false
            }
            element1 is FloatArray && element2 is FloatArray -> {
                if (!element1.contentEquals(element2)) return false
            }
            element1 is DoubleArray && element2 is DoubleArray -> {
                if (!element1.contentEquals(element2)) return false
            }
            element1 is CharArray && element2 is CharArray -> {
                if (!element1.contentEquals(element2)) return false
            }
            element1 is BooleanArray && element2 is BooleanArray -> {
                if (!element1.contentEquals(element2)) return false
            }
            element1 is UByteArray && element2 is UByteArray -> {
                if (!element1.contentEquals(element2)) return false
            }
            element1 is UShortArray && element2 is UShortArray -> {
                if (!element1.contentEquals(element2)) return false
            }
            element1 is UIntArray && element2 is UIntArray -> {
                if (!element1.contentEquals(element2)) return false
            }
            element1 is ULongArray && element2 is ULongArray -> {
                if (!element1.contentEquals(element2)) return false
            }
            // Any other pair, including two array objects of different kinds, is compared with
            // equals.
            element1 != element2 -> return false
        }
    }
    return true
}

/**
 * Copies the half-open range startIndex until endIndex to destinationOffset; for startIndex 2 and
 * endIndex 5, three bytes are copied. Out-of-range indices, or an endIndex below startIndex, make
 * System.arraycopy throw.
 */
fun ByteArray.copyBytesInto(
    destination: ByteArray,
    destinationOffset: Int = 0,
    startIndex: Int = 0,
    endIndex: Int = this.size
) {
    System.arraycopy(this, startIndex, destination, destinationOffset, endIndex - startIndex)
}

fun IntArray.copyIntsInto(
    destination: IntArray,
    destinationOffset: Int = 0,
    startIndex: Int = 0,
    endIndex: Int = this.size
) {
    System.arraycopy(this, startIndex, destination, destinationOffset, endIndex - startIndex)
}

fun Array<Any?>.copyObjectsInto(
    destination: Array<Any?>,
    destinationOffset: Int = 0,
    startIndex: Int = 0,
    endIndex: Int = this.size
) {
    System.arraycopy(this, startIndex, destination, destinationOffset, endIndex - startIndex)
}

/**
 * Unlike the byte, int and object versions, every index must be passed explicitly.
 */
fun CharArray.copyCharsInto(
    destination: CharArray,
    destinationOffset: Int,
    startIndex: Int,
    endIndex: Int
) {
    System.arraycopy(this, startIndex, destination, destinationOffset, endIndex - startIndex)
}

fun LongArray.copyLongsInto(
    destination: LongArray,
    destinationOffset: Int,
    startIndex: Int,
    endIndex: Int
) {
    System.arraycopy(this, startIndex, destination, destinationOffset, endIndex - startIndex)
}

/**
 * Arrays.copyOfRange pads with zeros when toIndex passes the end, so the bound is checked first.
 * On a 4-byte array, toIndex 6 throws instead of returning two padded zeros.
 */
fun ByteArray.copyOfRangeBytes(fromIndex: Int, toIndex: Int): ByteArray {
    checkRangeBounds(toIndex, this.size)
    return Arrays.copyOfRange(this, fromIndex, toIndex)
}

fun Array<Any?>.copyOfRangeObjects(fromIndex: Int, toIndex: Int): Array<Any?> {
    checkRangeBounds(toIndex, this.size)
    return Arrays.copyOfRange(this, fromIndex, toIndex) as Array<Any?>
}

/**
 * Checks only the upper bound; a bad fromIndex is left for Arrays.copyOfRange to reject.
 */
fun checkRangeBounds(toIndex: Int, size: Int) {
    if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
    }
}

fun runWhenActivityAvailable(disposable: Disposable, host: ActivityHost?) {
    val activity: Activity? = host?.activity
    val destroyableActivity = activity as? DestroyableActivity
    // A non-null host takes precedence, and the disposable is registered with its lifecycle
    // adapter only, unless the host's activity is already finishing or destroyed.
    if (host != null) {
        // A host whose activity is null still gets the disposable registered.
        if (activity != null && (activity.isFinishing || activity.isDestroyed)) {
            // Disposing at once keeps the disposable from being registered with a lifecycle that
            // is already ending.
            disposable.dispose()
            return
        }
        host.lifecycleAdapter.register(disposable)
        return
    }
    if (destroyableActivity != null) {
        if (destroyableActivity.isFinishing || destroyableActivity.isDestroyed) {
            disposable.dispose()
            return
        }
        destroyableActivity.application?.registerActivityLifecycleCallbacks(
            ActivityDestroyListener(
                destroyableActivity, disposable
            )
        )
    }
}

/**
 * Fills the half-open range fromIndex until toIndex with the same element reference.
 */
fun Array<Any?>.fillRange(
    fromIndex: Int, toIndex: Int, element: Any?
) = Arrays.fill(this, fromIndex, toIndex, element)

fun Array<Any?>.fillAll(
    element: Any?
) = fillRange(0, size, element)

/**
 * Sets every byte to zero in place.
 */
fun ByteArray.clearBytes() = Arrays.fill(this, 0, size, 0)

fun IntArray.fillInts(element: Int) = Arrays.fill(this, 0, size, element)

fun LongArray.fillLongs(element: Long) = Arrays.fill(this, 0, size, element)

/**
 * Arrays.copyOf makes the combined array with the receiver in front and zeros behind, and
 * arraycopy then fills the tail. For example, [1, 2] plus [3] gives [1, 2, 3], and neither input
 * changes.
 */
fun ByteArray.plusBytes(arr: ByteArray): ByteArray {
    val result = Arrays.copyOf(this, this.size + arr.size)
    System.arraycopy(arr, 0, result, this.size, arr.size)
    return result
}

/**
 * Uses the same two-step concatenation as plusBytes, with the tail first padded by nulls.
 */
fun Array<Any?>.plusObjects(arr: Array<Any?>): Array<Any?> {
    val result = Arrays.copyOf(this, this.size + arr.size)
    System.arraycopy(arr, 0, result, this.size, arr.size)
    return result
}
