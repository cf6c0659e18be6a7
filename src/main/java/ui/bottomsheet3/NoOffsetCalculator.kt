/*
 * Both overrides ignore all three arguments and return fixed values, so the results never depend
 * on the sizes passed in.
 */
package ui.bottomsheet3

/**
 * Заглушка: минимальная высота -1, максимальная 0
 */
class NoOffsetCalculator : com.vk.core.ui.bottomsheet.internal.b_2() {
    override fun b(
        height: Int,
        heightPercentage: Int,
        topLayoutHeight: Int,
    ): Int = 0

    override fun a(
        peek: Int,
        peekCount: Int,
        topLayoutHeight: Int,
    ): Int = -1

}
