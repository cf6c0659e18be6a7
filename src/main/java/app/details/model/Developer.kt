package app.details.model

/** @property id - идентификатор разработчика. */
data class Developer(
    val id: String,
    val companyName: String
)
