package storeapp.details.mapping

import android.view.KeyEvent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.google.gson.internal.ObjectConstructor
import app.navigation.NavKeyHolder
import java.util.concurrent.ConcurrentSkipListMap

/**
 * [ObjectConstructor], создающий пустой [ConcurrentSkipListMap].
 */
public class KeyEventUtils : ObjectConstructor<Any> {
    override fun construct(): Any {
        return ConcurrentSkipListMap<Any, Any>()
    }
}

/**
 * Упаковывает код клавиши [KeyEvent] в старшие 32 бита Long.
 */
public fun KeyEvent.toKey(): Long {
    // The key code goes into the high 32 bits with zero low bits. Example: code 4 gives
    // 0x4_00000000.
    return keyCode.toPackedLong()
}

/**
 * Возвращает код действия для [KeyEvent]:
 * `2` для `ACTION_DOWN`, `1` для `ACTION_UP`, иначе `0`.
 */
public fun KeyEvent.toActionCode(): Int {
    return when (action) {
        // ACTION_MULTIPLE and any other action map to 0.
        KeyEvent.ACTION_DOWN -> 2
        KeyEvent.ACTION_UP -> 1
        else -> 0
    }
}

/**
 * Возвращает запомненный [NavKeyHolder] для текущей композиции.
 */
@Composable
public fun rememberKeyMap(): NavKeyHolder<*> = remember { NavKeyHolder<androidx.navigation3.runtime.NavKey>() }
