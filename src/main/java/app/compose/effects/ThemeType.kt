package app.compose.effects

/**
 * The fixed text colour of a static top bar: Auto takes the primary text colour, Mid the secondary
 * and Light the tertiary one.
 */
enum class ThemeType {
    Auto,
    Mid,
    Light,
}
