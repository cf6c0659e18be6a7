/*
 * Holds two packed Long colours with value equality. equals compares each pair through
 * Color2.areEqual, hashCode folds the raw Long hashes, and toString prints both through
 * Color2.asString.
 */
package app.theme

import graphics.Color2

/**
 * Цвета бордеров отмеченных контролов для монохромной темы.
 */
class CheckboxColors(
    val controlBorderChecked: Long,
    val radioBorderChecked: Long,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckboxColors) return false
        if (!Color2.areEqual(controlBorderChecked, other.controlBorderChecked)) return false
        if (!Color2.areEqual(radioBorderChecked, other.radioBorderChecked)) return false
        return true
    }

    override fun hashCode(): Int {
        // The first hash is multiplied by 31 and the second is added; for example, hashes 1 and 2
        // give 33.
        return controlBorderChecked.hashCode() * 31 + radioBorderChecked.hashCode()
    }

    override fun toString(): String =
        "MonochromeSupportWorkaroundPalette(controlBorderChecked=" + Color2.asString(controlBorderChecked) +
            ", radioBorderChecked=" + Color2.asString(radioBorderChecked) + ")"
}
