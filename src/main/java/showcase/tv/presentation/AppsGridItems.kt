/*
 * Renders one row of a three-column app grid, as a composable lambda called with an item scope and
 * a row index. It opens a layout node and emits a StoreAppCard for each StatusedApp in
 * rows[rowIndex]. It then fills the row up to three cells with GridCellSpacer. Each card reports
 * an impression with its package name and grid position through onAppImpression and opens through
 * onAppOpen. Only the first card of the whole grid receives focusState.
 */
package showcase.tv.presentation

import androidx.compose.runtime.Composer
import app.download3.StatusedApp
import app.grid.GridCellSpacer
import app.modifier.thenIf
import app.storeapp.StoreAppCard

class AppsGridItems(
    val rows: List<List<StatusedApp>>,
    val onAppImpression: (String, Int) -> Unit,
    val onAppOpen: (String) -> Unit,
    val focusState: h2.i0_2,
) : (m0.e_2, Int, Composer, Int) -> Unit {

    override fun invoke(
        itemScope: m0.e_2,
        rowIndex: Int,
        composer: Composer,
        changed: Int,
    ) {
        var dirty = changed
        // When the caller's bits under 0x30 are clear, the change state of rowIndex is worked out
        // here: 0x20 if the composer sees a new value, else 0x10.
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.changed(rowIndex)) 0x20 else 0x10
        }
        // The body is skipped only when the masked bits equal exactly 0x90 and the composer
        // reports skipping.
        if ((dirty and 0x91) == 0x90 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        // Row layout node holding the cards of one grid row
        val rowModifier = k0.DpSizeModifiers.a
        val measurePolicy = k0.i1_2.a(k0.b_2.a, c2.b_2.a_2.j, composer, 0)
        val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materializedModifier = c2.g_2.c(composer, rowModifier)
        val factory = c3.g_2.a_2.b_5
        if (composer.applier == null) {
            m1.k_2.c()
        }
        // Cards and spacers become children of this node, which stays open until endNode at the
        // end; a new node is created only while inserting.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        e.i_2.j(composer, measurePolicy, c3.g_2.a_2.e_4)
        e.i_2.j(composer, localMap, c3.g_2.a_2.d_4)
        e.i_2.j(composer, compositeKeyHash, c3.g_2.a_2.f)
        e.i_2.h(composer, c3.g_2.a_2.g)
        e.i_2.j(composer, materializedModifier, c3.g_2.a_2.c_4)

        val row = rows[rowIndex]
        // A row of one app gives 2 spacers; a row of three or more gives none, because repeat runs
        // zero times for a count at or below zero.
        val placeholderCount = 3 - row.size
        composer.startReplaceGroup(-1370211105)
        var key = 0
        for (item in row) {
            val storeApp = item.storeApp
            // Position of the card in the whole grid, three cards per row
            composer.startReplaceGroup(1849434622)
            var rememberedPosition = composer.rememberedValue()
            if (rememberedPosition === Composer.Empty) {
                // Row 2, column 1 gives 2 * 3 + 1 = 7; key counts cards within the row. The value
                // is stored on first composition and reused afterwards.
                rememberedPosition = rowIndex * 3 + key
                composer.updateRememberedValue(rememberedPosition)
            }
            val position = (rememberedPosition as Number).toInt()
            composer.endReplaceGroup()
            val packageName = storeApp.packageName
            composer.startReplaceGroup(-1746271574)
            val onImpression = onAppImpression
            // The impression lambda is rebuilt when the callback instance or storeApp changes, so
            // it captures the current pair.
            val impressionChanged = composer.changedInstance(onImpression) or composer.changed(storeApp)
            var impressionEffect = composer.rememberedValue()
            if (impressionChanged || impressionEffect === Composer.Empty) {
                val effect: suspend sx.f0_2.() -> Unit = {
                    onImpression(storeApp.packageName, position)
                }
                impressionEffect = effect
                composer.updateRememberedValue(impressionEffect)
            }
            composer.endReplaceGroup()
            @Suppress("UNCHECKED_CAST")
            m1.q0_2.d(composer, packageName, impressionEffect as suspend sx.f0_2.() -> Unit)
            composer.startReplaceGroup(5004770)
            val onOpen = onAppOpen
            val openChanged = composer.changedInstance(onOpen)
            var onClick = composer.rememberedValue()
            // Rebuilt only when the onAppOpen instance changes, so StoreAppCard gets the same
            // lambda across recompositions.
            if (openChanged || onClick === Composer.Empty) {
                onClick = { name: String -> onOpen(name) }
                composer.updateRememberedValue(onClick)
            }
            composer.endReplaceGroup()
            // thenIf applies h2.l0_2.a with focusState only at position 0, the first card of row
            // 0.
            @Suppress("UNCHECKED_CAST")
            StoreAppCard(
                item,
                onClick as (String) -> Unit,
                thenIf(k0.l1_2.a(k0.DpSizeModifiers.a), position == 0) { modifier: c2.h_2 ->
                    h2.l0_2.a(modifier, focusState)
                },
                null,
                composer,
                0,
            )
            key++
        }
        composer.endReplaceGroup()
        // Fill the rest of the row with empty cells
        composer.startReplaceGroup(-1370186190)
        repeat(placeholderCount) {
            GridCellSpacer(composer, k0.l1_2.a(k0.DpSizeModifiers.a))
        }
        composer.endReplaceGroup()
        composer.endNode()
    }
}
