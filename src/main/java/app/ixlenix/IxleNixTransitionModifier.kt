/*
 * Wraps a controller and two version counters in an IxleNixContentTransitionElement, which is
 * returned typed only as a Modifier.
 */
package app.ixlenix

import androidx.compose.ui.Modifier

internal object IxleNixTransitionModifier {

    fun transitionElement(
        controller: IxleNixMotion,
        transitionVersion: Int,
        guardedTransitionVersion: Int,
    ): Modifier {
        return IxleNixContentTransitionElement(
            controller = controller,
            transitionVersion = transitionVersion,
            guardedTransitionVersion = guardedTransitionVersion,
        )
    }
}
