package storeapp.details.mapping

import androidx.compose.runtime.Composable
import com.google.gson.internal.ObjectConstructor
import app.ui.compose.AndroidCompositionLocals
import java.util.ArrayDeque

/**
 * [ObjectConstructor], создающий пустой [ArrayDeque].
 */
public class ResourceStringProvider : ObjectConstructor<Any> {
    override fun construct(): Any {
        // Each call returns a new deque, so constructed objects never share state.
        return ArrayDeque<Any?>()
    }

    companion object {
        /** The string resource [resId], for the callers that name it on this class. */
        @Composable
        fun getStringResource(resId: Int): String = stringResource(resId)
    }
}

/**
 * Возвращает строковый ресурс по `id`.
 *
 * @param resId Идентификатор ресурса.
 * @return Строка.
 */
@Composable
public fun stringResource(resId: Int): String {
    // Reading the CompositionLocal ties the result to the current composition's resources.
    val resources = AndroidCompositionLocals.LocalResources.current
    return resources.getString(resId)
}

/**
 * Возвращает строковый ресурс по `id`, отформатированный аргументами.
 *
 * @param resId Идентификатор ресурса.
 * @param args Аргументы, передаваемые в `Resources.getString`.
 * @return Отформатированная строка.
 */
@Composable
public fun formattedStringResource(resId: Int, vararg args: Any?): String {
    val resources = AndroidCompositionLocals.LocalResources.current
    // args fill the resource's format specifiers; too few arguments makes the formatting throw.
    val string = resources.getString(resId, *args)
    return string
}
