package navigation

/**
 * A screen key of the other app variant's navigation that carries no arguments.
 */
interface ScreenDestination
