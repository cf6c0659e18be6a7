/*
 * Bundles the blur radius, optional shadow drawers and an optional opaque base that describe a
 * button's background, with hash and text forms that also cover two fixed fields. Equality stays
 * the generated comparison of the five properties, and the hash agrees with it because the added
 * terms are constants.
 */
package app.textfield.selection

import androidx.compose.ui.unit.Dp
import app.effect.ShadowStyle
import app.photon.InnerShadowPainter
import app.photon.PhotonShadowDrawer

data class ButtonBackground(
    val blurRadius: Dp,
    val photon: PhotonShadowDrawer?,
    val materialConfig: ShadowStyle?,
    val materialMotion: InnerShadowPainter?,
    val opaqueBase: ButtonOpaqueBase?,
) {
    // The backdrop state is always null and the loading flag always false; both still take part in hashing.
    override fun hashCode(): Int {
        var result = blurRadius.hashCode()
        result = result * 31 + (photon?.hashCode() ?: 0)
        result = result * 31 + (materialConfig?.hashCode() ?: 0)
        result = result * 31 + (materialMotion?.hashCode() ?: 0)
        // Absent members count as 0. With all nullable members null, the result is 28629151·h +
        // 38347, where h is the blur radius hash and 1237 is the JVM hash of false.
        result = result * 31 + false.hashCode()
        result = result * 31 + (opaqueBase?.hashCode() ?: 0)
        return result
    }

    /**
     * The label reads VkButtonBackground, and the two fixed fields are written out as literals.
     */
    override fun toString(): String =
        "VkButtonBackground(backdropState=null, blurRadius=$blurRadius, photon=$photon, materialConfig=$materialConfig, " +
            "materialMotion=$materialMotion, isLoading=false, opaqueBase=$opaqueBase)"
}
