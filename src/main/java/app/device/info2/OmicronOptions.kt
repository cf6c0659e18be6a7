/*
 * An immutable value that carries a single setting, the tracker app id.
 */
package app.device.info2

data class OmicronOptions(val myTrackerAppId: String)
