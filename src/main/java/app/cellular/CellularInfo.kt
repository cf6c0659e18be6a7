package app.cellular

/**
 * What the download traffic event reports about the cellular network: operator names and codes,
 * roaming, and the radio generation.
 */
data class CellularInfo(
    val operatorName: String,
    val operatorId: String,
    val networkOperator: String,
    val simOperator: String,
    val roamingEnabled: Boolean,
    val generation: CellularGeneration,
)

/** Radio generation of the data network; UNKNOWN when the type cannot be read. */
enum class CellularGeneration { G2, G3, G4, G5, UNKNOWN }
