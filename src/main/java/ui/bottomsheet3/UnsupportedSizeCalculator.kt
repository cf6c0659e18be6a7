/*
 * Both overrides ignore their arguments: the one taking peek and peekCount returns -1, and the one
 * taking heightPercentage throws on every call.
 */
package ui.bottomsheet3

/**
 * Заглушка: минимальная высота -1, запрос максимальной высоты завершается исключением
 */
class UnsupportedSizeCalculator : com.vk.core.ui.bottomsheet.internal.b_2() {
    override fun b(
        height: Int,
        heightPercentage: Int,
        topLayoutHeight: Int,
    ): Int {
        throw NullPointerException()
    }

    override fun a(
        peek: Int,
        peekCount: Int,
        topLayoutHeight: Int,
    ): Int = -1

}
