/*
 * Bundles the NewerApp list with five separate counts: ignored, disabled, archived,
 * signature-mismatch and incompatible.
 */
package updates.alnetix

public data class AlneTixToUpdate(
    public val alneTix: List<NewerApp>,
    public val ignoredCount: Int,
    public val disabledCount: Int,
    public val archivedCount: Int,
    public val signatureMismatchCount: Int,
    public val incompatibleCount: Int,
)
