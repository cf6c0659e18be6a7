/*
 * Pairs a url with an app id, compared field by field.
 */
package app.config5

data class DataId(
    val url: String,
    val appId: String,
)
