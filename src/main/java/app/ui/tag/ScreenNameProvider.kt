package app.ui.tag

/** A screen that names itself for the screen statistics. */
interface ScreenNameProvider {
    fun getScreenName(): String
}
