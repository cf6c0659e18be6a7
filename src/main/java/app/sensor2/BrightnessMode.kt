package app.sensor2

/**
 * Whether the content under a target is light or dark: StateUpdateHandler picks Light above a
 * luminance of 0.7.
 */
enum class BrightnessMode {
    Light,
    Dark,
}
