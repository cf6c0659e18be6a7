/*
 * Value record for one package. Equality compares all three fields, including the nullable ones.
 */
package app.install.notice

data class StoreAppIxvoZa(
    val packageName: String,
    val viewedAt: Long?,
    val notifiedAt: Long?
)
