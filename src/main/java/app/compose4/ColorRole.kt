package app.compose4

/** The colour a loading placeholder is filled with, taken from the palette. */
enum class ColorRole {
    ColorRolePrimary,
}
