package app.ui.compose6

/**
 * Each spec maps to a fixed integer weight; Text defaults to Bold.
 */
sealed class FontWeightSpec { abstract val weight: Int; object Light : FontWeightSpec() { override val weight = 3 }; object Bold : FontWeightSpec() { override val weight = 5 }
    /** The weight values are the TextAlign ones (3 = Center): the placeholder texts name Light so. */
    companion object { val Center: FontWeightSpec get() = Light } }
