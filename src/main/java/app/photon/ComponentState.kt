/*
 * Compose state for a button-like component's size, style, appearance and visibility, starting at
 * Medium, Primary, Accent and visible.
 */
package app.photon

import androidx.compose.runtime.mutableStateOf
import ui.ButtonAppearance
import ui.ButtonSize
import ui.ButtonStyle

abstract class ComponentState {
	val size = mutableStateOf(ButtonSize.Medium)
	val variant = mutableStateOf(ButtonStyle.Primary)
	val appearance = mutableStateOf(ButtonAppearance.Accent)

	val visible = mutableStateOf(true)

	abstract class Default : ComponentState() {

	}
}
