package ui

/** The fill of a photon button, from the strongest (Primary) to the quietest (Quinary). */
enum class ButtonStyle {
    Primary,
    Secondary,
    Tertiary,
    Quaternary,
    Quinary,
}
