/*
 * Abstract subclass of ComponentContext that declares no members of its own.
 */
package app.compose.effects

abstract class TopBarComponent : ComponentContext()
