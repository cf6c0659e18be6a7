/*
 * Creates platform bitmaps tagged with a color space, and builds three fixed palettes as
 * ColorScheme values. createBitmap turns a ColorSpaceDescriptor into an
 * android.graphics.ColorSpace in three steps: a table of named platform spaces, then
 * ColorSpaceResolver on API level 34 and up, then a ColorSpace.Rgb built from the descriptor's
 * primaries, white point and transfer data. It wraps the resulting bitmap in a BitmapHolder.
 * defaultScheme, alternateScheme and contrastScheme each build 23 sub-schemes from Color2.argb
 * literals and pass them by position to ColorScheme with an isLight flag. No state is kept between
 * calls, so the methods can be called in any order and each scheme call builds new objects.
 */
package app.rates

import android.graphics.Bitmap
import android.graphics.ColorSpace
import android.os.Build
import colors.ActionColorScheme
import colors.AvatarColorScheme
import colors.BackgroundColorScheme
import colors.BrandColorScheme
import colors.ButtonColorScheme
import colors.CardColorScheme
import colors.FieldColorScheme
import colors.HeaderColorScheme
import app.theme.colors.IconColorScheme
import app.theme.colors.ImageColorScheme
import app.theme.colors.LinkColorScheme
import app.theme.colors.OverlayColorScheme
import app.theme.colors.PanelColorScheme
import app.theme.colors.SearchColorScheme
import app.theme.colors.SegmentedColorScheme
import app.theme.colors.SeparatorColorScheme
import app.theme.colors.SkeletonColorScheme
import app.theme.colors.StrokeColorScheme
import app.theme.colors.TabbarColorScheme
import app.theme.colors.TextColorScheme
import colors.ToolbarColorScheme
import app.theme.colors.TrackColorScheme
import app.theme.colors.TransparentColorScheme
import colorspace.ColorSpaceDescriptor
import colorspace.ColorSpaces
import colorspace.TransferParams
import graphics.BitmapConfigs
import graphics.BitmapHolder
import graphics.Color2
import graphics.ColorSpaceResolver
import graphics.EotfAdapter
import graphics.OetfAdapter
import graphics.StandardColors
import java.util.Arrays

/**
 * Bitmap creation and the built-in color schemes.
 */
object ThemeColors {

    /* ***************************************************************** */
    /* bitmap */
    /* ***************************************************************** */
    /**
     * Creates a mutable bitmap with alpha in the sRGB color space.
     */
    fun createBitmap(width: Int, height: Int, configId: Int): BitmapHolder {
        // The descriptor is fixed to ColorSpaces.Srgb, so the when below takes its first branch.
        // With any other descriptor, the same code tries the named table first, then the resolver,
        // and finally a hand-built Rgb space.
        val space: ColorSpaceDescriptor = ColorSpaces.Srgb
        BitmapConfigs.toBitmapConfig(configId)
        // The SDK level is read once, before the when, and only the else branch checks it.
        val sdkInt: Int = Build.VERSION.SDK_INT
        // BitmapConfigs maps the integer id to a Bitmap.Config. Bitmap.createBitmap below rejects
        // HARDWARE with IllegalArgumentException, because that overload must return a mutable
        // bitmap.
        val config: Bitmap.Config = BitmapConfigs.toBitmapConfig(configId)
        // when compares the descriptor by equality against sixteen ColorSpaces constants and
        // returns the matching ColorSpace.Named entry. A descriptor equal to none of them falls
        // through to else.
        val colorSpace: ColorSpace = when (space) {
            // ColorSpace.get hands back the platform's shared instance for each named space, so
            // every branch of this table returns an existing object instead of allocating one.
            ColorSpaces.Srgb -> ColorSpace.get(ColorSpace.Named.SRGB)
            ColorSpaces.Aces -> ColorSpace.get(ColorSpace.Named.ACES)
            ColorSpaces.AcesCg -> ColorSpace.get(ColorSpace.Named.ACESCG)
            ColorSpaces.AdobeRgb -> ColorSpace.get(ColorSpace.Named.ADOBE_RGB)
            ColorSpaces.Bt2020 -> ColorSpace.get(ColorSpace.Named.BT2020)
            ColorSpaces.Bt709 -> ColorSpace.get(ColorSpace.Named.BT709)
            ColorSpaces.CieLab -> ColorSpace.get(ColorSpace.Named.CIE_LAB)
            ColorSpaces.CieXyz -> ColorSpace.get(ColorSpace.Named.CIE_XYZ)
            ColorSpaces.DciP3 -> ColorSpace.get(ColorSpace.Named.DCI_P3)
            ColorSpaces.DisplayP3 -> ColorSpace.get(ColorSpace.Named.DISPLAY_P3)
            ColorSpaces.ExtendedSrgb -> ColorSpace.get(ColorSpace.Named.EXTENDED_SRGB)
            ColorSpaces.LinearExtendedSrgb -> ColorSpace.get(ColorSpace.Named.LINEAR_EXTENDED_SRGB)
            ColorSpaces.LinearSrgb -> ColorSpace.get(ColorSpace.Named.LINEAR_SRGB)
            ColorSpaces.Ntsc1953 -> ColorSpace.get(ColorSpace.Named.NTSC_1953)
            ColorSpaces.ProPhotoRgb -> ColorSpace.get(ColorSpace.Named.PRO_PHOTO_RGB)
            ColorSpaces.SmpteC -> ColorSpace.get(ColorSpace.Named.SMPTE_C)
            else -> {
                // On API level 34 and higher, ColorSpaceResolver gets the first try at the
                // descriptor. Below that level the resolver is never called and resolved stays
                // null, so the elvis fallback builds the space by hand.
                val resolved: ColorSpace? =
                    if (sdkInt < 34)
                        null
                    else
                        ColorSpaceResolver.resolve(space)
                // Without a platform match, build an Rgb color space from the descriptor's own parameters
                resolved ?: if (space != null) {
                    // The descriptor's name is passed to whichever Rgb constructor runs below, and
                    // ColorSpace.getName reports it for the result.
                    val name: String = space.name
                    // ColorSpace.Rgb accepts a white point only as 2 xy floats or 3 XYZ floats. If
                    // toXyz returns any other length, the primary-based constructors below throw
                    // IllegalArgumentException.
                    val whitePoint: FloatArray = space.whitePoint.toXyz()
                    val transfer: TransferParams? = space.transferParameters
                    // The descriptor's transfer data is copied field by field, in the order a, b,
                    // c, d, e, f, gamma, into the platform's ICC parametric curve. The platform
                    // constructor throws IllegalArgumentException if any value is NaN or the set
                    // falls outside its valid range.
                    val parameters: ColorSpace.Rgb.TransferParameters? = if (transfer != null) {
                        ColorSpace.Rgb.TransferParameters(
                            transfer.a,
                            transfer.b,
                            transfer.c,
                            transfer.d,
                            transfer.e,
                            transfer.f,
                            transfer.gamma
                        )
                    } else {
                        // A null here routes construction to the function-based Rgb constructor
                        // further down, instead of the parametric one.
                        null
                    }
                    // transform is handed to ColorSpace.Rgb as its RGB-to-XYZ matrix in flattened
                    // form. A NaN first element means the descriptor gives no matrix. Reading that
                    // element requires a non-empty array, and the Rgb constructor needs exactly
                    // nine floats.
                    val transform: FloatArray = space.transform
                    if (parameters != null) {
                        // The platform derives its own RGB-to-XYZ matrix from the primaries and
                        // white point. The primaries must be 6 xy or 9 XYZ floats, or the
                        // constructor throws.
                        val rgb: ColorSpace.Rgb = ColorSpace.Rgb(name, space.primaries, whitePoint, parameters)
                        // Arrays.equals compares float bits exactly, so 0.0 and -0.0 differ and a
                        // one-ulp gap counts as a mismatch. Example: a first element of NaN keeps
                        // rgb; a matrix equal to rgb.transform in all nine floats also keeps rgb;
                        // a matrix differing in a single float builds ColorSpace.Rgb(name,
                        // transform, parameters) instead. In that case the matrix wins over the
                        // primaries, and the platform derives primaries and white point back from
                        // it.
                        if (transform[0].isNaN() || Arrays.equals(rgb.transform, transform))
                            rgb
                        else
                            ColorSpace.Rgb(name, transform, parameters)
                    } else {
                        // This path runs when the descriptor has no parametric transfer data.
                        // OetfAdapter and EotfAdapter wrap the descriptor's transfer functions
                        // into the function form the Rgb constructor takes. space.min and
                        // space.max bound the valid component range, and the platform throws
                        // IllegalArgumentException unless min is strictly below max.
                        val oetf = space.oetf
                        val eotf = space.eotf
                        ColorSpace.Rgb(
                            name,
                            space.primaries,
                            whitePoint,
                            OetfAdapter(oetf),
                            EotfAdapter(eotf),
                            space.min,
                            space.max
                        )
                    }
                } else {
                    // Reached only when the descriptor is null. The result falls back to the same
                    // shared sRGB instance the first when branch returns.
                    ColorSpace.get(ColorSpace.Named.SRGB)
                }
            }
        }

        // With null DisplayMetrics, the density is not taken from a display and keeps the bitmap
        // default. The true argument is hasAlpha, not mutability; this overload always yields a
        // mutable bitmap. Because hasAlpha is true, an ARGB_8888 bitmap starts out transparent
        // rather than cleared to opaque black. Width and height must both be above zero, and the
        // color space must use the RGB model, or the call throws IllegalArgumentException.
        val bitmap: Bitmap = Bitmap.createBitmap(
            null,
            width,
            height,
            config,
            true,
            colorSpace
        )
        // ThemeColors keeps no reference to the bitmap after returning, so the holder's owner
        // decides its lifetime.
        return BitmapHolder(bitmap)
    }

    /* ***************************************************************** */
    /* DEFAULT */
    /* ***************************************************************** */
    fun defaultScheme(): ColorScheme {
        // Builds the first light palette. Every sub-scheme constructor takes its colors by
        // position, so position alone ties a literal to its role. Swapping two arguments of the
        // same type still compiles and silently moves a color to another role. This action tuple
        // differs from alternateScheme's at slots 10, 12, 14 and 16, and from contrastScheme's at
        // slots 2, 5, 8, 11 and 13.
        val action: ActionColorScheme = ActionColorScheme(
            Color2.argb(0xFF0077FF),
            Color2.argb(0xFF2E90FF),
            Color2.argb(0xFF13FFD0),
            Color2.argb(0xFFA3ADB8),
            Color2.argb(0xFF42D347),
            Color2.argb(0xFFAFF70D),
            Color2.argb(0xFFA3FD79),
            Color2.argb(0xFFFF913D),
            Color2.argb(0xFFF05C44),
            Color2.argb(0xFFF9B54F),
            Color2.argb(0xFFE866FF),
            Color2.argb(0xFF735CE6),
            Color2.argb(0xFFFA7FBB),
            Color2.argb(0xFFFF3347),
            Color2.argb(0xFF3F8AE0),
            Color2.argb(0xFF792EC0)
        )

        // Same literal as contrastScheme's avatar and as this scheme's first card slot. Each
        // scheme repeats its literals rather than sharing objects, so a change meant for several
        // schemes must be made in each one.
        val avatar: AvatarColorScheme = AvatarColorScheme(
            Color2.argb(0xFF3F8AE0)
        )

        // Identical literals in all three schemes.
        val background: BackgroundColorScheme = BackgroundColorScheme(
            Color2.argb(0x99000000),
            Color2.argb(0xD8FFFFFF)
        )

        // Slot 20 repeats the literal at icon slot 9, stroke slot 5 and text slot 16. Slot 22
        // repeats the one at icon slot 10, stroke slot 6 and text slot 17. The other two schemes
        // keep the same pairing with their own literals, so editing one occurrence leaves the
        // others unchanged.
        val button: ButtonColorScheme = ButtonColorScheme(
            Color2.argb(0xFFFFFFFF),
            Color2.argb(0xFF2E90FF),
            Color2.argb(0xFF2688EB),
            Color2.argb(0xFF2E90FF),
            Color2.argb(0x332688EB),
            Color2.argb(0xFF5A9EFF),
            Color2.argb(0xFFFFFFFF),
            Color2.argb(0xCCFFFFFF),
            Color2.argb(0xFF19191A),
            Color2.argb(0xFFFFFFFF),
            Color2.argb(0xFFF5F5F7),
            Color2.argb(0xFF000000),
            Color2.argb(0x33FFFFFF),
            Color2.argb(0xFFFFFFFF),
            Color2.argb(0xFFEBECEF),
            Color2.argb(0xFFDEEEFF),
            Color2.argb(0xFF262626),
            Color2.argb(0xFFFFFFFF),
            Color2.argb(0xFF000000),
            Color2.argb(0xFFF65460),
            Color2.argb(0xFFFFE9E9),
            Color2.argb(0xFF34C759),
            Color2.argb(0xFFE8F9E8),
            Color2.argb(0xFFF2F2F2),
            Color2.argb(0xFFDFE0E4),
            Color2.argb(0x0A000000),
            Color2.argb(0x1E000000),
            Color2.argb(0xFFF7F7F7),
            Color2.argb(0x07000000),
            Color2.argb(0xFFFFF2D6)
        )

        // All three slots hold one literal, the same one contrastScheme uses; panel below repeats
        // it.
        val header: HeaderColorScheme = HeaderColorScheme(
            Color2.argb(0xFF2688EB),
            Color2.argb(0xFF2688EB),
            Color2.argb(0xFF2688EB)
        )

        // Slot 1 holds the same literal as card's last slot, in this scheme and in
        // alternateScheme; contrastScheme uses other literals for both.
        val field: FieldColorScheme = FieldColorScheme(
            Color2.argb(0xFFDDFF00),
            Color2.argb(0x0A333333),
            Color2.argb(0x5B333333),
            Color2.argb(0x3D333333)
        )

        // Same as contrastScheme's; alternateScheme uses a different literal.
        val brand: BrandColorScheme = BrandColorScheme(
            Color2.argb(0xFFFFFFFF)
        )

        // The last slot is identical in alternateScheme and differs in contrastScheme. Slots 9 and
        // 10 belong to the recurring pair noted at button.
        val icon: IconColorScheme = IconColorScheme(
            Color2.argb(0xFF2E90FF),
            Color2.argb(0xFF2E90FF),
            Color2.argb(0xFFFFFFFF),
            Color2.argb(0xFFF2F3F5),
            Color2.argb(0x7FFFFFFF),
            Color2.argb(0xFFFFFFFF),
            Color2.argb(0xFF999999),
            Color2.argb(0x7A000000),
            Color2.argb(0xFFF65460),
            Color2.argb(0xFF34C759),
            Color2.argb(0xFF3B3B3B),
            Color2.argb(0xFF3B3B3B),
            Color2.argb(0xFFB3B3B3),
            Color2.argb(0x5B000000),
            Color2.argb(0xFFD9D9D9),
            Color2.argb(0x663B3B3B),
            Color2.argb(0xFFFF6900)
        )

        // Slots 2 and 3 match contrastScheme's; slot 1 differs in each of the three schemes.
        val image: ImageColorScheme = ImageColorScheme(
            Color2.argb(0x28333333),
            Color2.argb(0xFFF2F3F5),
            Color2.argb(0x14001C3D)
        )

        // Identical in all three schemes.
        val link: LinkColorScheme = LinkColorScheme(
            Color2.argb(0xFFFFFFFF)
        )

        // Slots 2 and 3 share one literal. alternateScheme keeps the first two slots and changes
        // the third, while contrastScheme changes all three.
        val overlay: OverlayColorScheme = OverlayColorScheme(
            Color2.argb(0xFF3B3B3B),
            Color2.argb(0x663B3B3B),
            Color2.argb(0x663B3B3B)
        )

        // Reuses the header literal, here and in contrastScheme. In alternateScheme, panel matches
        // avatar instead.
        val panel: PanelColorScheme = PanelColorScheme(
            Color2.argb(0xFF2688EB)
        )

        // Same literal in contrastScheme; alternateScheme differs.
        val search: SearchColorScheme = SearchColorScheme(
            Color2.argb(0xFFEBEDF0)
        )

        // Both slots are identical in contrastScheme.
        val segmented: SegmentedColorScheme = SegmentedColorScheme(
            Color2.argb(0xFFFFFFFF),
            Color2.argb(0xFFEBECEF)
        )

        // contrastScheme differs only in slot 1; alternateScheme differs in every slot.
        val separator: SeparatorColorScheme = SeparatorColorScheme(
            Color2.argb(0xFFEBEBEB),
            Color2.argb(0xFFCBCCCD),
            Color2.argb(0xFFBEBFC1),
            Color2.argb(0x1E000000),
            Color2.argb(0xFFE1E3E6)
        )

        // contrastScheme keeps slot 1 and changes slot 2.
        val skeleton: SkeletonColorScheme = SkeletonColorScheme(
            Color2.argb(0xFFF5F5F5),
            Color2.argb(0xFFEBEBEB)
        )

        // Slots 3 and 4 are the same literals in all three schemes. Slots 1 and 2 share one
        // literal here and in contrastScheme, and slots 5 and 6 are the recurring pair noted at
        // button.
        val stroke: StrokeColorScheme = StrokeColorScheme(
            Color2.argb(0xFF2E90FF),
            Color2.argb(0xFF2E90FF),
            Color2.argb(0xFFFFFFFF),
            Color2.argb(0x1EFFFFFF),
            Color2.argb(0xFFF65460),
            Color2.argb(0xFF34C759),
            Color2.argb(0xFF3B3B3B)
        )

        // Same literal in contrastScheme; alternateScheme differs.
        val tabbar: TabbarColorScheme = TabbarColorScheme(
            Color2.argb(0xFF99A2AD)
        )

        // Slots 16 and 17 carry the recurring pair noted at button. Slot 1 matches
        // alternateScheme's and differs in contrastScheme.
        val text: TextColorScheme = TextColorScheme(
            Color2.argb(0xFF2E90FF),
            Color2.argb(0xFF2A86EF),
            Color2.argb(0xFF2E90FF),
            Color2.argb(0xFFFFFFFF),
            Color2.argb(0x7FFFFFFF),
            Color2.argb(0xFFFFFFFF),
            Color2.argb(0xFF2D81E0),
            Color2.argb(0x7FFFFFFF),
            Color2.argb(0xFFFFFFFF),
            Color2.argb(0xFF999999),
            Color2.argb(0xFF3B3B3B),
            Color2.argb(0xFF2D81E0),
            Color2.argb(0xFF71AAEB),
            Color2.argb(0xFF4986CC),
            Color2.argb(0xFF2C2D2E),
            Color2.argb(0xFFF65460),
            Color2.argb(0xFF34C759),
            Color2.argb(0xFF3B3B3B),
            Color2.argb(0xD625292E),
            Color2.argb(0xFF3B3B3B),
            Color2.argb(0xFF999999),
            Color2.argb(0x8C25292E),
            Color2.argb(0xFF6D7885),
            Color2.argb(0xFF99A2AD),
            Color2.argb(0x663B3B3B)
        )

        // Identical in contrastScheme.
        val track: TrackColorScheme = TrackColorScheme(
            Color2.argb(0xFFE1E3E6),
            Color2.argb(0xFFA0BFE4)
        )

        // Slot 1 is StandardColors.transparent in every scheme. The other two slots match
        // alternateScheme's and differ in contrastScheme.
        val transparent: TransparentColorScheme = TransparentColorScheme(
            StandardColors.transparent,
            Color2.argb(0x14000000),
            Color2.argb(0x0A000000)
        )

        // The longest tuple. StandardColors.transparent fills slots 3, 7 and 38 here and in
        // contrastScheme, whereas alternateScheme places it at 3, 7 and 22. An edit near those
        // slots must therefore be checked against each scheme's own layout.
        val toolbar: ToolbarColorScheme = ToolbarColorScheme(
            Color2.argb(0x0A000000),
            Color2.argb(0xFFF2F3F5),
            StandardColors.transparent,
            Color2.argb(0xFF2D81E0),
            Color2.argb(0xFF0077FF),
            Color2.argb(0x1E000000),
            StandardColors.transparent,
            Color2.argb(0xFFE1E3E6),
            Color2.argb(0xFFFFFFFF),
            Color2.argb(0x332688EB),
            Color2.argb(0xFF99A2AD),
            Color2.argb(0xFF7F8285),
            Color2.argb(0xFFEBEDF0),
            Color2.argb(0xFF5181B8),
            Color2.argb(0xFF76787A),
            Color2.argb(0xFFEBEDF0),
            Color2.argb(0xFF818C99),
            Color2.argb(0xFF2688EB),
            Color2.argb(0xFF74A2D6),
            Color2.argb(0xFF818C99),
            Color2.argb(0xFF99A2AD),
            Color2.argb(0xFFD7D8D9),
            Color2.argb(0xFF857250),
            Color2.argb(0xFFAB9871),
            Color2.argb(0xFFEBEDF0),
            Color2.argb(0xFFFFFFFF),
            Color2.argb(0xFFEBECEF),
            Color2.argb(0xFFE6E9FF),
            Color2.argb(0xFFD4D8EF),
            Color2.argb(0xFFCCE4FF),
            Color2.argb(0xFFADB8FF),
            Color2.argb(0x3D45678F),
            Color2.argb(0xFF2D81E0),
            Color2.argb(0xFFE1E3E6),
            Color2.argb(0x26000000),
            Color2.argb(0xFFEBEDF0),
            Color2.argb(0xFF76787A),
            StandardColors.transparent,
            Color2.argb(0xFF000000),
            Color2.argb(0xFF000000),
            Color2.argb(0xFF76787A),
            Color2.argb(0xFF99A2AD),
            Color2.argb(0xFFAEB7C2),
            Color2.argb(0xFF001C3D),
            Color2.argb(0xFF45678F),
            Color2.argb(0xFFFFFFFF),
            Color2.argb(0xFF818C99),
            Color2.argb(0xFFFFFFFF),
            Color2.argb(0xFFFFFFFF),
            Color2.argb(0x26000000),
            Color2.argb(0xFFE1E3E6),
            Color2.argb(0xFFEBEDF0),
            Color2.argb(0xFF2975CC),
            Color2.argb(0xFFF9F9F9),
            Color2.argb(0xFF99A2AD),
            Color2.argb(0xFF909499),
            Color2.argb(0xFF2D81E0),
            Color2.argb(0xFFB8C1CC),
            Color2.argb(0xFF99A2AD),
            Color2.argb(0xFF2D81E0),
            Color2.argb(0xFFF9F9F9),
            Color2.argb(0xFFD7D8D9),
            Color2.argb(0xFF000000),
            Color2.argb(0x99FFFFFF),
            Color2.argb(0xFFF4E7C3),
            Color2.argb(0xFFE3D3AC),
            Color2.argb(0xFFF9F9F9),
            Color2.argb(0xFFCCD3FF),
            Color2.argb(0xFFD7D8D9),
            Color2.argb(0xFFD9F4FF),
            Color2.argb(0xFFC2CBFF),
            Color2.argb(0xFFB0E8FF),
            Color2.argb(0xFFD9F4FF),
            Color2.argb(0xFFB0E8FF),
            Color2.argb(0xFFFFFFFF),
            Color2.argb(0xFFEBECEF),
            Color2.argb(0xFFADD3FF),
            Color2.argb(0xFF000000),
            Color2.argb(0xFF2D81E0),
            Color2.argb(0xFF818C99),
            Color2.argb(0xFF99A2AD),
            Color2.argb(0xFFFFFFFF),
            Color2.argb(0x19003973),
            Color2.argb(0xFF000000),
            Color2.argb(0xFF454647)
        )

        // Slot 1 reuses the avatar literal, here and in contrastScheme. Slot 4 matches field's
        // slot 1.
        val card: CardColorScheme = CardColorScheme(
            Color2.argb(0xFF3F8AE0),
            Color2.argb(0xFFF2F3F5),
            Color2.argb(0xFFE1E3E6),
            Color2.argb(0xFFDDFF00)
        )

        // true here and in contrastScheme; alternateScheme is the only one that passes false. It
        // is always the final ColorScheme argument.
        val isLight: Boolean = true
        // Sub-schemes are passed in one fixed order that all three scheme methods repeat.
        // Arguments bind by position, so the order in which the values are declared above has no
        // effect.
        return ColorScheme(
            action,
            avatar,
            background,
            button,
            header,
            field,
            brand,
            icon,
            image,
            link,
            overlay,
            panel,
            search,
            segmented,
            separator,
            skeleton,
            stroke,
            tabbar,
            text,
            track,
            transparent,
            toolbar,
            card,
            isLight,
        )
    }

    /* ***************************************************************** */
    /* ALTERNATE */
    /* ***************************************************************** */
    fun alternateScheme(): ColorScheme {
        // Builds the only palette flagged with isLight false. Its action tuple keeps
        // defaultScheme's literals except at slots 10, 12, 14 and 16.
        val action: ActionColorScheme = ActionColorScheme(
            Color2.argb(0xFF0077FF),
            Color2.argb(0xFF2E90FF),
            Color2.argb(0xFF13FFD0),
            Color2.argb(0xFFA3ADB8),
            Color2.argb(0xFF42D347),
            Color2.argb(0xFFAFF70D),
            Color2.argb(0xFFA3FD79),
            Color2.argb(0xFFFF913D),
            Color2.argb(0xFFF05C44),
            Color2.argb(0xFFFFC062),
            Color2.argb(0xFFE866FF),
            Color2.argb(0xFF9985FF),
            Color2.argb(0xFFFA7FBB),
            Color2.argb(0xFFFF5773),
            Color2.argb(0xFF3F8AE0),
            Color2.argb(0xFFA94FFF)
        )

        // Same literal as panel below; in the other two schemes, panel follows header instead.
        val avatar: AvatarColorScheme = AvatarColorScheme(
            Color2.argb(0xFF71AAEB)
        )

        // The same two literals appear in the other two schemes.
        val background: BackgroundColorScheme = BackgroundColorScheme(
            Color2.argb(0x99000000),
            Color2.argb(0xD8FFFFFF)
        )

        // Slots 20 and 22 hold this scheme's literals for the recurring pair: the same two appear
        // at icon 9 and 10, stroke 5 and 6, and text 16 and 17.
        val button: ButtonColorScheme = ButtonColorScheme(
            Color2.argb(0xFF000000),
            Color2.argb(0xFF2E90FF),
            Color2.argb(0xFF529EF4),
            Color2.argb(0xFFFFFFFF),
            Color2.argb(0x33FFFFFF),
            Color2.argb(0xFF5A9EFF),
            Color2.argb(0xFF000000),
            Color2.argb(0xCC19191A),
            Color2.argb(0xFFFFFFFF),
            Color2.argb(0xFFFFFFFF),
            Color2.argb(0xFFEBEDF0),
            Color2.argb(0xFF000000),
            Color2.argb(0x33FFFFFF),
            Color2.argb(0xFF1E1E1C),
            Color2.argb(0xFF30302E),
            Color2.argb(0xFF16334E),
            Color2.argb(0xFFFFFFFF),
            Color2.argb(0xFF000000),
            Color2.argb(0xFFFFFFFF),
            Color2.argb(0xFFFD6571),
            Color2.argb(0xFF4B2727),
            Color2.argb(0xFF34C759),
            Color2.argb(0xFF273724),
            Color2.argb(0xFF1E1E1C),
            Color2.argb(0xFF30302E),
            Color2.argb(0x19FFFFFF),
            Color2.argb(0x2DFFFFFF),
            Color2.argb(0xFF141414),
            Color2.argb(0x07FFFFFF),
            Color2.argb(0xFF483416)
        )

        // Declared before header but still passed after it, because the ColorScheme call below
        // fixes the order. Slot 1 matches defaultScheme's and this scheme's last card slot.
        val field: FieldColorScheme = FieldColorScheme(
            Color2.argb(0xFFDDFF00),
            Color2.argb(0x0FFFFFFF),
            Color2.argb(0x33FFFFFF),
            Color2.argb(0x28FFFFFF)
        )

        // All three slots share one literal, different from the one the other two schemes share.
        val header: HeaderColorScheme = HeaderColorScheme(
            Color2.argb(0xFFFFFFFF),
            Color2.argb(0xFFFFFFFF),
            Color2.argb(0xFFFFFFFF)
        )
        // The only scheme whose brand literal differs.
        val brand: BrandColorScheme = BrandColorScheme(
            Color2.argb(0xFF19191A)
        )
        // The last slot equals defaultScheme's; slots 9 and 10 carry this scheme's recurring pair.
        val icon: IconColorScheme = IconColorScheme(
            Color2.argb(0xFF2E90FF),
            Color2.argb(0xFFFFFFFF),
            Color2.argb(0xFFFFFFFF),
            Color2.argb(0xFFF2F3F5),
            Color2.argb(0x7FFFFFFF),
            Color2.argb(0xFF3B3B3B),
            Color2.argb(0xFFE6E6E6),
            Color2.argb(0xA8F1F7FF),
            Color2.argb(0xFFFD6571),
            Color2.argb(0xFF34C759),
            Color2.argb(0xFFFFFFFF),
            Color2.argb(0xFF3B3B3B),
            Color2.argb(0xFF666666),
            Color2.argb(0x6DF1F7FF),
            Color2.argb(0xFF4D4D4D),
            Color2.argb(0x7FFFFFFF),
            Color2.argb(0xFFFF6900)
        )
        // Every slot differs from defaultScheme's.
        val image: ImageColorScheme = ImageColorScheme(
            Color2.argb(0x3DFFFFFF),
            Color2.argb(0xFF2A2B2C),
            Color2.argb(0x14F1F7FF)
        )
        // Unchanged from the other schemes.
        val link: LinkColorScheme = LinkColorScheme(
            Color2.argb(0xFFFFFFFF)
        )
        // Slots 1 and 2 match defaultScheme's; slot 3 differs.
        val overlay: OverlayColorScheme = OverlayColorScheme(
            Color2.argb(0xFF3B3B3B),
            Color2.argb(0x663B3B3B),
            Color2.argb(0x33FFFFFF)
        )
        // Repeats the avatar literal rather than the header one.
        val panel: PanelColorScheme = PanelColorScheme(
            Color2.argb(0xFF71AAEB)
        )
        // Differs from the value the two light schemes share.
        val search: SearchColorScheme = SearchColorScheme(
            Color2.argb(0xFF363738)
        )
        // Both slots differ from the light schemes' pair.
        val segmented: SegmentedColorScheme = SegmentedColorScheme(
            Color2.argb(0xFF626364),
            Color2.argb(0xFF6F6F70)
        )
        // Every slot differs from defaultScheme's.
        val separator: SeparatorColorScheme = SeparatorColorScheme(
            Color2.argb(0xFF303030),
            Color2.argb(0xFF444546),
            Color2.argb(0xFF505253),
            Color2.argb(0x23FFFFFF),
            Color2.argb(0xFF141415)
        )
        // Both slots differ from the light schemes'.
        val skeleton: SkeletonColorScheme = SkeletonColorScheme(
            Color2.argb(0xFF1B1B1B),
            Color2.argb(0xFF262626)
        )
        // Slots 2, 3 and 7 hold one literal. Slot 4 is the literal shared by all three schemes.
        val stroke: StrokeColorScheme = StrokeColorScheme(
            Color2.argb(0xFF529EF4),
            Color2.argb(0xFFFFFFFF),
            Color2.argb(0xFFFFFFFF),
            Color2.argb(0x1EFFFFFF),
            Color2.argb(0xFFFD6571),
            Color2.argb(0xFF34C759),
            Color2.argb(0xFFFFFFFF)
        )
        // Differs from the value the light schemes share.
        val tabbar: TabbarColorScheme = TabbarColorScheme(
            Color2.argb(0xFF76787A)
        )
        // Slot 1 matches defaultScheme's; slots 16 and 17 carry this scheme's recurring pair.
        val text: TextColorScheme = TextColorScheme(
            Color2.argb(0xFF2E90FF),
            Color2.argb(0xFF3F99FF),
            Color2.argb(0xFFFFFFFF),
            Color2.argb(0xFFFFFFFF),
            Color2.argb(0x7FFFFFFF),
            Color2.argb(0xFF3B3B3B),
            Color2.argb(0xFF529EF4),
            Color2.argb(0x7FFFFFFF),
            Color2.argb(0xFFFFFFFF),
            Color2.argb(0xFF666666),
            Color2.argb(0xFFFFFFFF),
            Color2.argb(0xFFFFFFFF),
            Color2.argb(0xFF71AAEB),
            Color2.argb(0xFF4986CC),
            Color2.argb(0xFFE1E3E6),
            Color2.argb(0xFFFD6571),
            Color2.argb(0xFF34C759),
            Color2.argb(0xFFFFFFFF),
            Color2.argb(0xB7F9FCFF),
            Color2.argb(0xFF3B3B3B),
            Color2.argb(0xFF666666),
            Color2.argb(0x6BF7FBFF),
            Color2.argb(0xFF969A9F),
            Color2.argb(0xFF5D5F61),
            Color2.argb(0x7FFFFFFF)
        )
        // Both slots differ from the light schemes' pair.
        val track: TrackColorScheme = TrackColorScheme(
            Color2.argb(0xFF454647),
            Color2.argb(0xFF405772)
        )

        // Identical to defaultScheme's tuple.
        val transparent: TransparentColorScheme = TransparentColorScheme(
            StandardColors.transparent,
            Color2.argb(0x14000000),
            Color2.argb(0x0A000000)
        )

        // StandardColors.transparent sits at slots 3, 7 and 22 here, while slot 38 holds a
        // literal. This layout differs from the other two schemes.
        val toolbar: ToolbarColorScheme = ToolbarColorScheme(
            Color2.argb(0x0AFFFFFF),
            Color2.argb(0xFF2C2D2E),
            StandardColors.transparent,
            Color2.argb(0xFFE1E3E6),
            Color2.argb(0xFFFFFFFF),
            Color2.argb(0x1EFFFFFF),
            StandardColors.transparent,
            Color2.argb(0xFF2C2D2E),
            Color2.argb(0xFF2C2D2E),
            Color2.argb(0x3D529EF4),
            Color2.argb(0xFFAAAEB3),
            Color2.argb(0xFF909499),
            Color2.argb(0xFF454647),
            Color2.argb(0xFFE1E3E6),
            Color2.argb(0xFF909499),
            Color2.argb(0xFF363738),
            Color2.argb(0xFFAAAEB3),
            Color2.argb(0xFF529EF4),
            Color2.argb(0xFFAAAEB3),
            Color2.argb(0xFFAAAEB3),
            Color2.argb(0xFF909499),
            StandardColors.transparent,
            Color2.argb(0xFFFFFFFF),
            Color2.argb(0xFFE3D3AC),
            Color2.argb(0xFF2C2D2E),
            Color2.argb(0xFF2C2D2E),
            Color2.argb(0xFF3D3E3F),
            Color2.argb(0xFF262B4D),
            Color2.argb(0xFF373C5B),
            Color2.argb(0xFF454647),
            Color2.argb(0xFF5965B3),
            Color2.argb(0x3DFFFFFF),
            Color2.argb(0xFF529EF4),
            Color2.argb(0xFF2C2D2E),
            Color2.argb(0x26FFFFFF),
            Color2.argb(0xFF19191A),
            Color2.argb(0xFF76787A),
            Color2.argb(0x1EFFFFFF),
            Color2.argb(0xFFFFFFFF),
            Color2.argb(0xFFFFFFFF),
            Color2.argb(0xFFE1E3E6),
            Color2.argb(0xFF909499),
            Color2.argb(0xFF5D5F61),
            Color2.argb(0xFFFFFFFF),
            Color2.argb(0xFFFFFFFF),
            Color2.argb(0xFF19191A),
            Color2.argb(0xFFAAAEB3),
            Color2.argb(0xFF19191A),
            Color2.argb(0xFF232324),
            Color2.argb(0x26FFFFFF),
            Color2.argb(0xFF2C2D2E),
            Color2.argb(0xFF19191A),
            Color2.argb(0xFFFFFFFF),
            Color2.argb(0xFF2C2D2E),
            Color2.argb(0xFF76787A),
            Color2.argb(0xFF76787A),
            Color2.argb(0xFFE1E3E6),
            Color2.argb(0xFF76787A),
            Color2.argb(0xFFAAAEB3),
            Color2.argb(0xFFFFFFFF),
            Color2.argb(0x29FFFFFF),
            Color2.argb(0x3DFFFFFF),
            Color2.argb(0xFFE1E3E6),
            Color2.argb(0x33FFFFFF),
            Color2.argb(0xFF857250),
            Color2.argb(0xFFAB9871),
            Color2.argb(0xFF5D5F61),
            Color2.argb(0xFF404980),
            Color2.argb(0xFF5D5F61),
            Color2.argb(0xFF346CAD),
            Color2.argb(0xFF5965B3),
            Color2.argb(0xFF4772A6),
            Color2.argb(0xFF346CAD),
            Color2.argb(0xFF4772A6),
            Color2.argb(0xFF454647),
            Color2.argb(0xFF545556),
            Color2.argb(0xFF5D5F61),
            Color2.argb(0xFFE1E3E6),
            Color2.argb(0xFFFFFFFF),
            Color2.argb(0xFF76787A),
            Color2.argb(0xFF454647),
            Color2.argb(0xFF19191A),
            Color2.argb(0x26FFFFFF),
            Color2.argb(0xFF000000),
            Color2.argb(0xFFC4C8CC)
        )

        // Slots 2 and 3 share one literal. Slot 4 equals field's slot 1, as in defaultScheme.
        val card: CardColorScheme = CardColorScheme(
            Color2.argb(0xFF76787A),
            Color2.argb(0xFF2C2D2E),
            Color2.argb(0xFF2C2D2E),
            Color2.argb(0xFFDDFF00)
        )

        // The flag that sets this scheme apart from the other two.
        val isLight = false

        // Same argument order as the other scheme methods; field is passed after header despite
        // being declared first.
        return ColorScheme(
            action,
            avatar,
            background,
            button,
            header,
            field,
            brand,
            icon,
            image,
            link,
            overlay,
            panel,
            search,
            segmented,
            separator,
            skeleton,
            stroke,
            tabbar,
            text,
            track,
            transparent,
            toolbar,
            card,
            isLight
        )
    }

    /* ***************************************************************** */
    /* CONTRAST */
    /* ***************************************************************** */
    fun contrastScheme(): ColorScheme {
        // Builds the second light palette. Many of its tuples match defaultScheme's literal for
        // literal, but it constructs its own instances, so no object is shared. The action tuple
        // differs from the default at slots 2, 5, 8, 11 and 13, and slot 5 reuses the literal that
        // button uses at slot 22.
        val action: ActionColorScheme = ActionColorScheme(
            Color2.argb(0xFF0077FF),
            Color2.argb(0xFF2688EB),
            Color2.argb(0xFF13FFD0),
            Color2.argb(0xFFA3ADB8),
            Color2.argb(0xFF4BB34B),
            Color2.argb(0xFFAFF70D),
            Color2.argb(0xFFA3FD79),
            Color2.argb(0xFFFFA000),
            Color2.argb(0xFFF05C44),
            Color2.argb(0xFFF9B54F),
            Color2.argb(0xFFF45FFF),
            Color2.argb(0xFF735CE6),
            Color2.argb(0xFFE03FAB),
            Color2.argb(0xFFFF3347),
            Color2.argb(0xFF3F8AE0),
            Color2.argb(0xFF792EC0)
        )

        // Same as defaultScheme's avatar.
        val avatar: AvatarColorScheme = AvatarColorScheme(
            Color2.argb(0xFF3F8AE0)
        )

        // Unchanged from the other schemes.
        val background: BackgroundColorScheme = BackgroundColorScheme(
            Color2.argb(0x99000000),
            Color2.argb(0xD8FFFFFF)
        )

        // Slots 20 and 22 carry this scheme's recurring pair, also found at icon 9 and 10, stroke
        // 5 and 6, and text 16 and 17.
        val button: ButtonColorScheme = ButtonColorScheme(
            Color2.argb(0xFFEBEDF0),
            Color2.argb(0xFF2688EB),
            Color2.argb(0xFF2688EB),
            Color2.argb(0xFF2688EB),
            Color2.argb(0x332688EB),
            Color2.argb(0xFF5A9EFF),
            Color2.argb(0xFFFFFFFF),
            Color2.argb(0xCCFFFFFF),
            Color2.argb(0xFF19191A),
            Color2.argb(0xFFFFFFFF),
            Color2.argb(0xFFF5F5F7),
            Color2.argb(0xFF2C2D2E),
            Color2.argb(0x33FFFFFF),
            Color2.argb(0xFFFFFFFF),
            Color2.argb(0xFFEBECEF),
            Color2.argb(0xFFDEEEFF),
            Color2.argb(0xFF0A0A0A),
            Color2.argb(0xFFFFFFFF),
            Color2.argb(0xFF1C1D1E),
            Color2.argb(0xFFE64646),
            Color2.argb(0xFFFFE9E9),
            Color2.argb(0xFF4BB34B),
            Color2.argb(0xFFE8F9E8),
            Color2.argb(0xFFF5F5F5),
            Color2.argb(0xFFE1E3E6),
            Color2.argb(0x0A000000),
            Color2.argb(0x1E000000),
            Color2.argb(0xFFF9F9F9),
            Color2.argb(0x07000000),
            Color2.argb(0xFFFFF2D6)
        )

        // Same shared literal as defaultScheme's header and this scheme's panel.
        val header: HeaderColorScheme = HeaderColorScheme(
            Color2.argb(0xFF2688EB),
            Color2.argb(0xFF2688EB),
            Color2.argb(0xFF2688EB)
        )

        // Unlike the other two schemes, slot 1 does not match card's last slot; both use other
        // literals here.
        val field: FieldColorScheme = FieldColorScheme(
            Color2.argb(0xFFF2F3F5),
            Color2.argb(0x1E000000),
            Color2.argb(0x5B000000),
            Color2.argb(0x3D000000)
        )

        // Same as defaultScheme's.
        val brand: BrandColorScheme = BrandColorScheme(
            Color2.argb(0xFFFFFFFF)
        )

        // The last slot is unique to this scheme; the other two share a different literal there.
        val icon: IconColorScheme = IconColorScheme(
            Color2.argb(0xFF2688EB),
            Color2.argb(0xFF2688EB),
            Color2.argb(0xFFFFFFFF),
            Color2.argb(0xFFF2F3F5),
            Color2.argb(0x7FFFFFFF),
            Color2.argb(0xFFFFFFFF),
            Color2.argb(0xFF818C99),
            Color2.argb(0x7A000000),
            Color2.argb(0xFFE64646),
            Color2.argb(0xFF4BB34B),
            Color2.argb(0xFF2C2D2E),
            Color2.argb(0xFF2C2D2E),
            Color2.argb(0xFF99A2AD),
            Color2.argb(0x5B000000),
            Color2.argb(0xFFB8C1CC),
            Color2.argb(0x3D000000),
            Color2.argb(0xFFF8A01C)
        )

        // Slots 2 and 3 match defaultScheme's; slot 1 differs.
        val image: ImageColorScheme = ImageColorScheme(
            Color2.argb(0x14000000),
            Color2.argb(0xFFF2F3F5),
            Color2.argb(0x14001C3D)
        )

        // Unchanged from the other schemes.
        val link: LinkColorScheme = LinkColorScheme(
            Color2.argb(0xFFFFFFFF)
        )

        // All three slots differ from defaultScheme's, though slots 2 and 3 still share one
        // literal.
        val overlay: OverlayColorScheme = OverlayColorScheme(
            Color2.argb(0x66000000),
            Color2.argb(0x44000000),
            Color2.argb(0x44000000)
        )

        // Repeats the header literal, as in defaultScheme.
        val panel: PanelColorScheme = PanelColorScheme(
            Color2.argb(0xFF2688EB)
        )

        // Same as defaultScheme's.
        val search: SearchColorScheme = SearchColorScheme(
            Color2.argb(0xFFEBEDF0)
        )

        // Same pair as defaultScheme's.
        val segmented: SegmentedColorScheme = SegmentedColorScheme(
            Color2.argb(0xFFFFFFFF),
            Color2.argb(0xFFEBECEF)
        )

        // Differs from defaultScheme's only in slot 1.
        val separator: SeparatorColorScheme = SeparatorColorScheme(
            Color2.argb(0xFFD7D8D9),
            Color2.argb(0xFFCBCCCD),
            Color2.argb(0xFFBEBFC1),
            Color2.argb(0x1E000000),
            Color2.argb(0xFFE1E3E6)
        )

        // Keeps defaultScheme's slot 1 and changes slot 2.
        val skeleton: SkeletonColorScheme = SkeletonColorScheme(
            Color2.argb(0xFFF5F5F5),
            Color2.argb(0xFFE1E3E6)
        )

        // Slots 1 and 2 share one literal, and slots 5 and 6 carry this scheme's recurring pair.
        val stroke: StrokeColorScheme = StrokeColorScheme(
            Color2.argb(0xFF2688EB),
            Color2.argb(0xFF2688EB),
            Color2.argb(0xFFFFFFFF),
            Color2.argb(0x1EFFFFFF),
            Color2.argb(0xFFE64646),
            Color2.argb(0xFF4BB34B),
            Color2.argb(0xFF2C2D2E)
        )

        // The type is inferred as TabbarColorScheme, the same as the explicitly typed neighbours.
        val tabbar = TabbarColorScheme(
            Color2.argb(0xFF99A2AD)
        )

        // Slots 7 through 12 all hold one literal here, while the other two schemes vary them.
        // Slots 16 and 17 carry the recurring pair.
        val text: TextColorScheme = TextColorScheme(
            Color2.argb(0xFF2688EB),
            Color2.argb(0xFF237EDD),
            Color2.argb(0xFF2688EB),
            Color2.argb(0xFFFFFFFF),
            Color2.argb(0x7FFFFFFF),
            Color2.argb(0xFFFFFFFF),
            Color2.argb(0xFF2D81E0),
            Color2.argb(0xFF2D81E0),
            Color2.argb(0xFF2D81E0),
            Color2.argb(0xFF2D81E0),
            Color2.argb(0xFF2D81E0),
            Color2.argb(0xFF2D81E0),
            Color2.argb(0xFF71AAEB),
            Color2.argb(0xFF4986CC),
            Color2.argb(0xFF2C2D2E),
            Color2.argb(0xFFE64646),
            Color2.argb(0xFF4BB34B),
            Color2.argb(0xFF000000),
            Color2.argb(0xD625292E),
            Color2.argb(0xFF000000),
            Color2.argb(0xFF818C99),
            Color2.argb(0x8C25292E),
            Color2.argb(0xFF6D7885),
            Color2.argb(0xFF99A2AD),
            Color2.argb(0x663B3B3B)
        )

        // Same pair as defaultScheme's.
        val track: TrackColorScheme = TrackColorScheme(
            Color2.argb(0xFFE1E3E6),
            Color2.argb(0xFFA0BFE4)
        )

        // The only scheme whose slots 2 and 3 differ from defaultScheme's; slot 1 stays
        // StandardColors.transparent.
        val transparent: TransparentColorScheme = TransparentColorScheme(
            StandardColors.transparent,
            Color2.argb(0x1400103D),
            Color2.argb(0x0A00103D)
        )

        // StandardColors.transparent occupies slots 3, 7 and 38, the same slots as in
        // defaultScheme.
        val toolbar: ToolbarColorScheme = ToolbarColorScheme(
            Color2.argb(0x0A000000),
            Color2.argb(0xFFF2F3F5),
            StandardColors.transparent,
            Color2.argb(0xFF2D81E0),
            Color2.argb(0xFF0077FF),
            Color2.argb(0x1E000000),
            StandardColors.transparent,
            Color2.argb(0xFFE1E3E6),
            Color2.argb(0xFFFFFFFF),
            Color2.argb(0x332688EB),
            Color2.argb(0xFF99A2AD),
            Color2.argb(0xFF7F8285),
            Color2.argb(0xFFEBEDF0),
            Color2.argb(0xFF5181B8),
            Color2.argb(0xFF76787A),
            Color2.argb(0xFFEBEDF0),
            Color2.argb(0xFF818C99),
            Color2.argb(0xFF2688EB),
            Color2.argb(0xFF74A2D6),
            Color2.argb(0xFF818C99),
            Color2.argb(0xFF99A2AD),
            Color2.argb(0xFFD7D8D9),
            Color2.argb(0xFF857250),
            Color2.argb(0xFFAB9871),
            Color2.argb(0xFFEBEDF0),
            Color2.argb(0xFFFFFFFF),
            Color2.argb(0xFFEBECEF),
            Color2.argb(0xFFE6E9FF),
            Color2.argb(0xFFD4D8EF),
            Color2.argb(0xFFCCE4FF),
            Color2.argb(0xFFADB8FF),
            Color2.argb(0x3D45678F),
            Color2.argb(0xFF2D81E0),
            Color2.argb(0xFFE1E3E6),
            Color2.argb(0x26000000),
            Color2.argb(0xFFEBEDF0),
            Color2.argb(0xFF76787A),
            StandardColors.transparent,
            Color2.argb(0xFF000000),
            Color2.argb(0xFF000000),
            Color2.argb(0xFF76787A),
            Color2.argb(0xFF99A2AD),
            Color2.argb(0xFFAEB7C2),
            Color2.argb(0xFF001C3D),
            Color2.argb(0xFF45678F),
            Color2.argb(0xFFFFFFFF),
            Color2.argb(0xFF818C99),
            Color2.argb(0xFFFFFFFF),
            Color2.argb(0xFFFFFFFF),
            Color2.argb(0x26000000),
            Color2.argb(0xFFE1E3E6),
            Color2.argb(0xFFEBEDF0),
            Color2.argb(0xFF2975CC),
            Color2.argb(0xFFF9F9F9),
            Color2.argb(0xFF99A2AD),
            Color2.argb(0xFF909499),
            Color2.argb(0xFF2D81E0),
            Color2.argb(0xFFB8C1CC),
            Color2.argb(0xFF99A2AD),
            Color2.argb(0xFF2D81E0),
            Color2.argb(0xFFF9F9F9),
            Color2.argb(0xFFD7D8D9),
            Color2.argb(0xFF000000),
            Color2.argb(0x99FFFFFF),
            Color2.argb(0xFFF4E7C3),
            Color2.argb(0xFFE3D3AC),
            Color2.argb(0xFFF9F9F9),
            Color2.argb(0xFFCCD3FF),
            Color2.argb(0xFFD7D8D9),
            Color2.argb(0xFFD9F4FF),
            Color2.argb(0xFFC2CBFF),
            Color2.argb(0xFFB0E8FF),
            Color2.argb(0xFFD9F4FF),
            Color2.argb(0xFFB0E8FF),
            Color2.argb(0xFFFFFFFF),
            Color2.argb(0xFFEBECEF),
            Color2.argb(0xFFADD3FF),
            Color2.argb(0xFF000000),
            Color2.argb(0xFF2D81E0),
            Color2.argb(0xFF818C99),
            Color2.argb(0xFF99A2AD),
            Color2.argb(0xFFFFFFFF),
            Color2.argb(0x19003973),
            Color2.argb(0xFF000000),
            Color2.argb(0xFF454647)
        )

        // Slots 1 to 3 match defaultScheme's; slot 4 differs from the literal the other two
        // schemes share with field's slot 1.
        val card: CardColorScheme = CardColorScheme(
            Color2.argb(0xFF3F8AE0),
            Color2.argb(0xFFF2F3F5),
            Color2.argb(0xFFE1E3E6),
            Color2.argb(0x14000000)
        )

        // Marks this palette as light, like defaultScheme.
        val isLight: Boolean = true

        // Same fixed argument order as the other two scheme methods.
        return ColorScheme(
            action,
            avatar,
            background,
            button,
            header,
            field,
            brand,
            icon,
            image,
            link,
            overlay,
            panel,
            search,
            segmented,
            separator,
            skeleton,
            stroke,
            tabbar,
            text,
            track,
            transparent,
            toolbar,
            card,
            isLight
        )
    }
}
