package storeapp.details.mapping

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.google.gson.internal.ObjectConstructor
import java.util.TreeMap

/**
 * [ObjectConstructor], создающий пустой [TreeMap].
 */
public class SizeUtils : ObjectConstructor<Any> {
    override fun construct(): Any {
        // Each call returns a new map. Keys must be Comparable, or inserting them throws.
        return TreeMap<Any, Any>()
    }
}

/**
 * Сдвигает значение в старшие 32 бита Long, младшие биты нулевые.
 */
public fun Int.toPackedLong(): Long = (toLong() shl 32) or (0L and 0xffffffffL)

/**
 * Вызывает composable-лямбду как Function2 с [composer] и вторым аргументом `1`.
 */
public fun invokeComposable(
    composer: Composer,
    content: @Composable () -> Unit,
) {
    @Suppress("UNCHECKED_CAST")
    val function = content as Function2<Composer, Int, Unit>
    // The cast relies on the lambda taking a Composer and an Int at runtime; 1 is passed as that
    // Int.
    function.invoke(composer, 1)
}
