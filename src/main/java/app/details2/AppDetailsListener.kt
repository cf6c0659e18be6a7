package app.details2

/**
 * DetailsActionRunner with kind 0 calls onRefreshClicked on this listener.
 */
interface AppDetailsListener {
    fun onMoreButtonClick()
    fun onRefreshClicked()
    fun onDeleteButtonClick()
    fun openFullScreenScreenshot(i: Int)
}
