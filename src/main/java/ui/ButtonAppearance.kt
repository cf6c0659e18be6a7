package ui

/** The colour family of a photon button. */
enum class ButtonAppearance {
    Neutral,
    Accent,
    Positive,
    Negative,
    Overlay,
}
