package ui

/** What started a photon button's motion: nothing yet, a click, or a hero transition. */
enum class ButtonTrigger {
    None,
    OnClick,
    Hero,
}
