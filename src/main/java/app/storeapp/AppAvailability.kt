/*
 * Models an app as released with a version code, or as a preorder.
 */
package app.storeapp

sealed interface AppAvailability {

    data class Released(val versionCode: Long) : AppAvailability

    data class Preorder(val ordered: Boolean) : AppAvailability
}
