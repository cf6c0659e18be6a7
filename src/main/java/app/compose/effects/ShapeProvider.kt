/*
 * A functional interface that lets a lambda supply a shape on demand.
 */
package app.compose.effects

internal fun interface ShapeProvider {
	fun getShape(): i2.d_2
}
