/*
 * Content for an animated slot keyed by a boolean: true shows a loading spinner and false shows a
 * search icon. Both branches read the legoEnabled local to choose a size of 20 or 16 and the icon
 * color. With lego on, the TextFieldStyle is mapped through the SearchColors switch map to the
 * accent or contrast color; without lego, the secondary color is used. The stored visible flag
 * decides whether the icon branch uses that mapping or an overlay color. Each keyed U call on the
 * composer is matched by a J call on the same path.
 */
package app.textfield.selection;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;
import graphics.BranchErrors;
import icons.IconPainter;
import layout.SizeModifiers;
import app.market.FeatureFlags;
import androidx.compose.ui.Modifier;
import painting.Painter;
import app.primitives.UnitValue;
import ru.vk.store.tv.R;
import ui.search.SearchColors;
import search.TextFieldStyle;
import state.LocalKey;
import theme.AppColorScheme;
import ui.IconSize;

public final class IconContentLambda implements Function3 {
    public final TextFieldStyle $size;
    public final boolean $visible;

    public IconContentLambda(TextFieldStyle style, boolean visible) {
        this.$size = style;
        this.$visible = visible;
    }

    @Override // functions.AnimatedVisibilityContent
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean booleanValue = (Boolean) obj;
        Composer composer = (Composer) obj2;
        int changed = (Integer) obj3;
        // When bits 0x6 are unset, they are filled from the composer's answer for the boolean: 4
        // if e returns true, 2 otherwise.
        if ((changed & 6) == 0) {
            changed |= composer.e(booleanValue) ? 4 : 2;
        }
        if (composer.I(changed & 1, (changed & 0x13) != 18)) {
            Modifier.Companion companion = Modifier.Companion.INSTANCE;
            TextFieldStyle style = this.$size;
            if (booleanValue) {
                // Loading: show a spinner instead of the search icon
                composer.U(1549588086);
                float iconSize = SearchColors.iconSize;
                LocalKey legoEnabled = FeatureFlags.legoEnabled;
                // The size is 20 when legoEnabled is true and 16 otherwise, while IconSize.Size16
                // is passed to the spinner in both cases.
                Modifier modifier = SizeModifiers.size(companion, ((Boolean) composer.W(legoEnabled)).booleanValue() ? (float) 20 : 16);
                IconSize size = IconSize.Size16;
                long color;
                if ((Boolean) composer.W(legoEnabled)) {
                    composer.U(2012392773);
                    // Mapped ordinals 1 and 2 give the accent color and 3 gives the contrast
                    // color; any other value throws via BranchErrors.noMatchingBranch, so a new
                    // TextFieldStyle needs a case here.
                    switch (SearchColors.SwitchMaps.$SwitchMap$search$TextFieldStyle[style.ordinal()]) {
                        case 1:
                        case 2:
                            composer.U(1311846184);
                            color = ((AppColorScheme) composer.W(FeatureFlags.colorScheme)).getIcon().accent;
                            composer.J();
                            break;
                        case 3:
                            composer.U(1311848681);
                            color = ((AppColorScheme) composer.W(FeatureFlags.colorScheme)).getIcon().contrast;
                            composer.J();
                            break;
                        default:
                            throw BranchErrors.noMatchingBranch(1311842309, composer);
                    }
                    composer.J();
                } else {
                    composer.U(2012646415);
                    // Without lego, the spinner uses the secondary icon color for every style.
                    color = ((AppColorScheme) composer.W(FeatureFlags.colorScheme)).getIcon().secondary;
                    composer.J();
                }
                LegoSpinnerKt.LoadingSpinner(384, color, composer, modifier, size);
                composer.J();
            } else {
                // Icon branch: loads the search painter first, then chooses its tint.
                composer.U(1549835001);
                float iconSize = SearchColors.iconSize;
                LocalKey legoEnabled = FeatureFlags.legoEnabled;
                Painter painter;
                if ((Boolean) composer.W(legoEnabled)) {
                    // With lego on, the lego search outline 20 drawable is loaded directly under
                    // its own key.
                    painter = IconPainter.loadPainter(composer, -504890818, R.drawable.vk_icon_lego_search_outline_20, composer, 0);
                } else {
                    composer.U(-504839358);
                    int key;
                    int iconRes;
                    // Each drawable is loaded under its own key, and that key travels with the
                    // resource into loadPainter.
                    if ((Boolean) composer.W(legoEnabled)) {
                        key = -1926506850;
                        iconRes = R.drawable.vk_icon_lego_search_outline_16;
                    } else {
                        key = -1926399869;
                        iconRes = R.drawable.vk_icon_search_outline_16;
                    }
                    painter = IconPainter.loadPainter(composer, key, iconRes, composer, 0);
                    composer.J();
                }
                long color;
                if ((Boolean) composer.W(legoEnabled)) {
                    composer.U(1936688673);
                    // With lego on, visible true maps the style as in the spinner branch, and
                    // visible false takes SearchColors.getOverlayColor for the style.
                    if (this.$visible) {
                        composer.U(1936714372);
                        // The ordinal mapping is the same as the spinner's: 1 and 2 give accent
                        // and 3 gives contrast; other values throw.
                        switch (SearchColors.SwitchMaps.$SwitchMap$search$TextFieldStyle[style.ordinal()]) {
                            case 1:
                            case 2:
                                composer.U(1032310641);
                                color = ((AppColorScheme) composer.W(FeatureFlags.colorScheme)).getIcon().accent;
                                composer.J();
                                break;
                            case 3:
                                composer.U(1032313266);
                                color = ((AppColorScheme) composer.W(FeatureFlags.colorScheme)).getIcon().contrast;
                                composer.J();
                                break;
                            default:
                                throw BranchErrors.noMatchingBranch(1032306526, composer);
                        }
                        composer.J();
                    } else {
                        composer.U(1936991078);
                        color = SearchColors.getOverlayColor(style, composer);
                        composer.J();
                    }
                    composer.J();
                } else {
                    composer.U(1937060518);
                    // Without lego, the icon is tinted with the secondary color regardless of
                    // style or visibility.
                    color = ((AppColorScheme) composer.W(FeatureFlags.colorScheme)).getIcon().secondary;
                    composer.J();
                }
                // The painter is drawn at the same 20-or-16 size rule as the spinner, tinted with
                // the chosen color.
                PainterKt.DrawPainter(painter, null, SizeModifiers.size(companion, ((Boolean) composer.W(legoEnabled)).booleanValue() ? (float) 20 : 16), color, composer, 56, 0);
                composer.J();
            }
        } else {
            // Skip branch taken when the composer declines to run the body.
            composer.z();
        }
        return UnitValue.safe;
    }
}
