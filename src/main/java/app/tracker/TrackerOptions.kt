/*
 * Holds a tracker app id; toString renders it under a fixed label instead of the class name.
 */
package app.tracker

data class TrackerOptions(
    val appId: String
) {
    override fun toString (): String {
        return "MyTrackerOptions(appId=$appId)"
    }
}
