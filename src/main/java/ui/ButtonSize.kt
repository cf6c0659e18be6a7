package ui

/** The three sizes of a photon button. */
enum class ButtonSize {
    Small,
    Medium,
    Large,
}
