package ui.segmented

/**
 * Tab views implement this. The range is in custom-view coordinates, from 0 to its width.
 */
interface RangeAware {
    /**
     * Задает диапазон отображения слоя.
     * @param start положение отображения слева на вью
     * @param end положение отображения справа на вью
     */
    fun setRange(start: Int, end: Int)
}
