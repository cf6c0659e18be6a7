/*
 * Applies a typeface, letter spacing and, when a size is given, a text size to a TextView. The
 * size is 14 sp by default; when bit 2 of the mask is set, the view's current size is read back in
 * sp instead. That size goes through a unit table and is compared against thresholds of 20, 16, 15
 * and 14 to pick a TextStyle for the family. The style's font resource is then loaded, with a
 * system typeface as fallback. setTextSize runs only when the size was not read from the view.
 */
package ui.text;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.util.TypedValue;
import android.widget.TextView;

import app.fonts.FontLoader;

import app.primitives.m_2;

import kotlin.jvm.internal.Intrinsics;

import zu.a_2;

public final class TextStyles {

    // Bit 2 of defaultsMask means no font size was passed, so the view's current size is kept.
    public static void applyTextStyle(TextView view, FamilyAndStyle family, int defaultsMask) {
        Float fontSize = 14.0F;
        // Unit code for setTextSize: 2 is TypedValue.COMPLEX_UNIT_SP, and the switch near the end
        // may change it to 0, COMPLEX_UNIT_PX.
        int line = 2;
        if ((defaultsMask & 2) != 0) {
            fontSize = null;
        }
        TextUnit sP = TextUnit.SP;

        Intrinsics.checkNotNullParameter(view, "<this>");

        // Records that the size came from the view; later this stops setTextSize from overwriting
        // the view's own size.
        int keepSize = fontSize == null ? 1 : 0;
        float size;
        if (fontSize != null) {
            size = fontSize;
        } else {
            // getTextSize is in pixels and is converted back to sp. API 34+ uses deriveDimension
            // with the sp unit; older versions divide by scaledDensity, e.g. 42 px at density 3
            // and font scale 1 gives 14.
            float textSize = view.getTextSize();
            float scaled = Build.VERSION.SDK_INT >= 34
                    ? TypedValue.deriveDimension(2, textSize, Resources.getSystem().getDisplayMetrics())
                    : textSize / Resources.getSystem().getDisplayMetrics().scaledDensity;
            // 10 to the power 0 is 1, so a_2.b receives the sp value unscaled and the division by
            // 1 leaves its result as is.
            float decimals = (float) Math.pow(10.0F, 0);
            size = a_2.b(scaled * (int) decimals) / decimals;
        }
        // Only reachable when the size was read from the view, since the default is 14; a view
        // with text size 0 ends up at 13.
        if (size <= 0.0F) {
            size = 13.0F;
        }
        // The context is needed only for FontLoader.
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        float resolvedSize;
        // Case 1 keeps the sp value. Case 2 converts it to pixels with the system metrics, for
        // example 14 sp at scaledDensity 3 becomes 42. Which case runs depends on SP's ordinal in
        // FontSizeSwitchMap, and an ordinal mapped to 0 throws m_2.
        switch (FontSizeSwitchMap.$SwitchMap$ui$text$TextUnit[sP.ordinal()]) {
            case 1:
                resolvedSize = size;
                break;
            case 2: {
                float pixels = TypedValue.applyDimension(2, size, Resources.getSystem().getDisplayMetrics());
                float decimals = (float) Math.pow(10.0F, 0);
                resolvedSize = a_2.b(pixels * (int) decimals) / decimals;
                break;
            }
            default:
                throw new m_2();
        }
        TextStyle.Companion.getClass();
        // Picks the style for the family and the resolved size.
        TextStyle textStyle;
        switch (family.ordinal()) {
            case 0:
                // Thresholds are tested from the largest down, so 17 gives Light16 and 13.5 gives
                // LightSmall. The same ladder repeats for families 1 to 3, and in case 2 a 14 sp
                // size resolved to 42 px lands on the size-20 style.
                if (resolvedSize >= 20.0F) {
                    textStyle = TextStyle.Light20;
                    break;
                }
                if (resolvedSize >= 16.0F) {
                    textStyle = TextStyle.Light16;
                    break;
                }
                if (resolvedSize >= 15.0F) {
                    textStyle = TextStyle.Light15;
                    break;
                }
                if (resolvedSize >= 14.0F) {
                    textStyle = TextStyle.Light14;
                    break;
                }
                textStyle = TextStyle.LightSmall;
                break;
            case 1:
                if (resolvedSize >= 20.0F) {
                    textStyle = TextStyle.Regular20;
                    break;
                }
                if (resolvedSize >= 16.0F) {
                    textStyle = TextStyle.Regular16;
                    break;
                }
                if (resolvedSize >= 15.0F) {
                    textStyle = TextStyle.Regular15;
                    break;
                }
                if (resolvedSize >= 14.0F) {
                    textStyle = TextStyle.Regular14;
                    break;
                }
                textStyle = TextStyle.RegularSmall;
                break;
            case 2:
                if (resolvedSize >= 20.0F) {
                    textStyle = TextStyle.Medium20;
                    break;
                }
                if (resolvedSize >= 16.0F) {
                    textStyle = TextStyle.Medium16;
                    break;
                }
                if (resolvedSize >= 15.0F) {
                    textStyle = TextStyle.Medium15;
                    break;
                }
                if (resolvedSize >= 14.0F) {
                    textStyle = TextStyle.Medium14;
                    break;
                }
                textStyle = TextStyle.MediumSmall;
                break;
            case 3:
                if (resolvedSize >= 20.0F) {
                    textStyle = TextStyle.Bold20;
                    break;
                }
                if (resolvedSize >= 16.0F) {
                    textStyle = TextStyle.Bold16;
                    break;
                }
                if (resolvedSize >= 15.0F) {
                    textStyle = TextStyle.Bold15;
                    break;
                }
                if (resolvedSize >= 14.0F) {
                    textStyle = TextStyle.Bold14;
                    break;
                }
                textStyle = TextStyle.BoldSmall;
                break;
            // From ordinal 4 on, each family maps to a single style whatever the size.
            case 4:
                textStyle = TextStyle.Fixed;
                break;
            case 5:
                textStyle = TextStyle.DisplayRegular;
                break;
            case 6:
                textStyle = TextStyle.DisplayMedium;
                break;
            case 7:
                textStyle = TextStyle.DisplayDemiBold;
                break;
            case 8:
                textStyle = TextStyle.DisplayBold;
                break;
            case 9:
                textStyle = TextStyle.FortunAfLed7Seg3;
                break;
            case 10:
                textStyle = TextStyle.RussooneRegular;
                break;
            // A family ordinal above 10 throws m_2.
            default:
                throw new m_2();
        }

        // A style without a font resource goes straight to Typeface.create with its system family
        // and style.
        Number fontResId = textStyle.fontResId;
        Typeface typeface;
        FamilyAndStyle familyAndStyle;
        if (fontResId != null) {
            int resId = fontResId.intValue();
            TextStyle.Companion.getClass();
            // An exception from FontLoader, or a null result failing checkNotNull, is caught and
            // leaves typeface null for the fallback below.
            try {
                typeface = FontLoader.load(resId, context);
                Intrinsics.checkNotNull(typeface);
            } catch (Exception e) {
                typeface = null;
            }
            // Falls back to the system family when the font resource cannot be loaded.
            if (typeface == null) {
                familyAndStyle = textStyle.familyAndStyle;
                typeface = Typeface.create(familyAndStyle.family, familyAndStyle.style);
                Intrinsics.checkNotNullExpressionValue(typeface, "create(...)");
            }
        } else {
            familyAndStyle = textStyle.familyAndStyle;
            typeface = Typeface.create(familyAndStyle.family, familyAndStyle.style);
            Intrinsics.checkNotNullExpressionValue(typeface, "create(...)");
        }
        float letterSpacing = textStyle.letterSpacing;
        int sizeFlags;
        // Bit 2 of sizeFlags is set only when keepSize is set, and the test before setTextSize
        // reads that bit.
        if (keepSize != 0) {
            DelayRequestUseCase.DO_NOT_CHANGE_SIZE.getClass();
            sizeFlags = 2;
        } else {
            sizeFlags = 0;
        }
        // Typeface and letter spacing are applied on every call; only the size step below is
        // conditional.
        view.setTypeface(typeface);
        view.setLetterSpacing(letterSpacing);
        DelayRequestUseCase.DO_NOT_CHANGE_SIZE.getClass();
        if ((sizeFlags & 2) == 0) {
            // For SP's ordinal, case 1 switches the unit to 0 (pixels) and case 2 keeps 2 (sp).
            // Either way, size is passed, not resolvedSize.
            switch (TextSizeUnitSwitchMap.$SwitchMap$ui$text$TextUnit[sP.ordinal()]) {
                case 1:
                    line = 0;
                    break;
                case 2:
                    break;
                default:
                    throw new m_2();
            }
            view.setTextSize(line, size);
        }
    }

    /**
     * Second ordinal table, used for the setTextSize unit. Ordinal 1 gives case 1 and ordinal 0
     * gives case 2, the reverse of FontSizeSwitchMap.
     */
    public static final class TextSizeUnitSwitchMap {
        public static final int[] $SwitchMap$ui$text$TextUnit;

        static {
            int[] mapping = new int[TextUnit.values().length];
            // Each slot is filled inside its own try, so a NoSuchFieldError on the TextUnit
            // constant leaves only that slot at 0.
            try {
                TextUnit unit = TextUnit.SP;
                mapping[1] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                TextUnit unit = TextUnit.SP;
                mapping[0] = 2;
            } catch (NoSuchFieldError e) {}
            $SwitchMap$ui$text$TextUnit = mapping;
        }
    }
}
