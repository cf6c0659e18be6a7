/*
 * Carries what a button needs to respond to clicks: the callback, enabled flag, interaction source
 * and optional indication. Its hash and text forms include a label fixed at null, while equality
 * stays the generated comparison of the four properties.
 */
package app.textfield.selection

import androidx.compose.foundation.Indication
import androidx.compose.foundation.interaction.InteractionSource

data class ButtonInteraction(
    val onClick: () -> Unit,
    val enabled: Boolean,
    val interactionSource: InteractionSource,
    val indication: Indication?,
) {
    // The click label is always null; it still takes part in hashing.
    override fun hashCode(): Int {
        var result = onClick.hashCode()
        result = result * 31 + enabled.hashCode()
        result = result * 31 + interactionSource.hashCode()
        result = result * 31 + (indication?.hashCode() ?: 0)
        // The final ×31 is the null label's step, which adds 0 just as the absent members do.
        return result * 31
    }

    /**
     * The text names the type VkButtonInteraction and prints the label as null.
     */
    override fun toString(): String =
        "VkButtonInteraction(onClick=$onClick, enabled=$enabled, interactionSource=$interactionSource, " +
            "indication=$indication, onClickLabel=null)"
}
