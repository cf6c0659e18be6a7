package app.details2

/**
 * DetailsActionRunner with kind 0 calls onInstall on this listener.
 */
interface AppDetailsListener {
    fun onCancel()
    fun onInstall()
    fun onRetry()
    fun onSelectIndex(i: Int)
}
