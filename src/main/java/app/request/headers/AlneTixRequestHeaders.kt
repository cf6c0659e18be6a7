/*
 * Two optional header values, both null unless given.
 */
package app.request.headers

data class AlneTixRequestHeaders(
 val gaid: String? = null,
 val hoaid: String? = null,
)
