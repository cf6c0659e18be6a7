package storeapp.details.mapping

import androidx.compose.runtime.Composable
import com.google.gson.internal.ObjectConstructor
import androidx.compose.ui.platform.LocalResources
import java.util.ArrayDeque

/**
 * [ObjectConstructor], создающий пустой [ArrayDeque].
 */
public class ResourceStringProvider : ObjectConstructor<Any> {
    override fun construct(): Any {
        // Each call returns a new deque, so constructed objects never share state.
        return ArrayDeque<Any?>()
    }

    /** The string functions below, as the screens call them through this class. */
    public companion object {
        @Composable
        @JvmStatic
        public fun getStringResource(id: Int): String = stringResource(id)

        /** The same, as the search screens name it. */
        @Composable
        @JvmStatic
        public fun getString(id: Int): String = stringResource(id)

        @Composable
        @JvmStatic
        public fun getFormattedStringResource(resId: Int, vararg args: Any?): String = formattedStringResource(resId, *args)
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
    val resources = LocalResources.current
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
    val resources = LocalResources.current
    // args fill the resource's format specifiers; too few arguments makes the formatting throw.
    return resources.getString(resId, *args)
}
