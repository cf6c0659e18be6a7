/*
 * Data class wrapping a string, equal and hashed by that value.
 */
package app.vendor

data class VendorId(val value: String)
