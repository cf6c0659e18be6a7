package app.ixlenix

/** The phase of a photon button's motion: at rest, a click, a hero or loading run, a mode change, or a shadow ramp in or out. */
enum class MotionPhase {
    Idle,
    OnClick,
    Hero,
    Loading,
    ModeChange,
    InwardRamp,
    OutwardRamp,
}
