/*
 * Pairs component and layout sizes into one value that ThemedContent provides through LocalSizes.
 */
package app.theme

data class Sizes(
    val component: ComponentSizes,
    val layout: LayoutSizes,
) {

    override fun toString(): String = "LouisSizes(Component=$component, Layout=$layout)"
}
