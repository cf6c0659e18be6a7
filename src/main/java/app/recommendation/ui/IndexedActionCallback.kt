/*
 * Binds an index and flag so the action runs without arguments.
 */
package app.recommendation.ui

class IndexedActionCallback(
    private val action: (Int, Boolean) -> Unit,
    private val index: Int,
    private val selected: Boolean
) : () -> Unit {
    override fun invoke() = action(index, selected)
}
