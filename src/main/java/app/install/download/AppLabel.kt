package app.install.download

/**
 * An app label text together with the locale it belongs to.
 */
public data class AppLabel(
    val value: String,
    val locale: String,
)
