package lifecycle

/** Told when the app goes to the background (true) or comes back to the foreground (false). */
fun interface BackgroundListener {
    fun onBackgroundChanged(isBackground: Boolean)
}
