package g0

/** Stops a sign-in view's set-up that cannot go on: a view or value it needs is missing. */
object Failures {
    @JvmStatic
    fun fail(): Nothing = throw NullPointerException()
}
