/*
 * Immutable bundle of image display settings with value-based equals, hashCode and toString. Its
 * single constructor takes seven values plus a bit mask and fills the remaining fields with fixed
 * values. Each tested mask bit either replaces an argument with a default or flips a flag. Two
 * instances are equal only when all sixteen fields match, and hashCode folds the same sixteen
 * fields.
 */
package image;

import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.Size;

import hashing.BooleanHasher;
import hashing.FloatHashHelper;
import hashing.IntHasher;

import rounding.RoundingParams;

import kotlin.jvm.internal.Intrinsics;

public final class ImageParams {
    static {
        // Every mask bit the constructor tests is set in 65535, so this instance gets only
        // defaults. These are radius 0, a new RoundingParams, isCircle false, a CENTER_CROP image,
        // a FIT_XY placeholder, a zero border and disableCache false; no reference to the instance
        // is kept.
        new ImageParams(0.0f, null, 0, null, null, 0.0f, 0, 65535);
    }

    public final float cornerRadiusF;

    public final RoundingParams roundingParams;

    public final boolean isCircle;

    public final Double squircleCurvature;

    public final int placeholderRes;

    public final Drawable placeholder;

    public final Integer placeholderLayerTint;

    public final ScaleType scaleType;

    public final ScaleType placeholderScaleType;

    public final float borderWidth;

    public final int borderColor;

    public final Integer tintColor;

    public final boolean paintFilterBitmap;

    public final boolean disableCache;

    public final Size size;

    public final Path clipPath;

    /**
     * Precondition: roundingParams must be non-null when bit 2 is clear, and scaleType must be
     * non-null when bit 128 is clear, because hashCode dereferences both without a null check.
     */
    public ImageParams(float cornerRadius, RoundingParams roundingParams, int placeholderRes, Integer placeholderLayerTint, ScaleType scaleType, float borderWidth, int borderColor, int mask) {
        // Each set bit in mask makes the matching argument fall back to its default value.
        scaleType = (mask & 128) != 0 ? ScaleType.CENTER_CROP : scaleType;
        ScaleType fitXy = ScaleType.FIT_XY;
        float cornerRadiusValue = (mask & 1) != 0 ? 0.0f : cornerRadius;
        RoundingParams roundingParamsValue = (mask & 2) != 0 ? new RoundingParams() : roundingParams;
        Double squircle = null;
        // This bit is not an argument fallback: isCircle is true unless bit 4 is set, so mask 0
        // yields a circular image and mask 4 a non-circular one.
        boolean circle = (mask & 4) == 0;
        int placeholderResValue = (mask & 16) != 0 ? 0 : placeholderRes;
        placeholderLayerTint = (mask & 64) != 0 ? null : placeholderLayerTint;
        // The placeholder scale type ignores the scaleType argument: it is CENTER_CROP unless bit
        // 256 is set, which selects FIT_XY.
        ScaleType placeholderScaleTypeValue = (mask & 256) != 0 ? fitXy : ScaleType.CENTER_CROP;
        float borderWidthValue = (mask & 512) != 0 ? 0.0f : borderWidth;
        Integer tint = null;
        int borderColorValue = (mask & 1024) != 0 ? 0 : borderColor;
        // Also inverted: disableCache is true unless bit 8192 is set, so mask 0 disables caching
        // and mask 8192 enables it.
        boolean cacheDisabled = (mask & 8192) == 0;
        this.cornerRadiusF = cornerRadiusValue;
        this.roundingParams = roundingParamsValue;
        this.isCircle = circle;
        // squircleCurvature, placeholder, tintColor, size and clipPath have no constructor
        // argument and are null in every instance built here; paintFilterBitmap is always false.
        this.squircleCurvature = squircle;
        this.placeholderRes = placeholderResValue;
        this.placeholder = null;
        this.placeholderLayerTint = placeholderLayerTint;
        this.scaleType = scaleType;
        this.placeholderScaleType = placeholderScaleTypeValue;
        this.borderWidth = borderWidthValue;
        this.borderColor = borderColorValue;
        this.tintColor = tint;
        this.paintFilterBitmap = false;
        this.disableCache = cacheDisabled;
        this.size = null;
        this.clipPath = null;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImageParams)) {
            return false;
        }
        ImageParams that = (ImageParams) other;
        // Floats are compared with Float.compare, so 0.0f and -0.0f differ while two NaN values
        // match. Nullable fields go through Intrinsics.areEqual, and enums are compared by
        // identity.
        if (Float.compare(this.cornerRadiusF, that.cornerRadiusF) != 0 || !Intrinsics.areEqual(this.roundingParams, that.roundingParams) || this.isCircle != that.isCircle || !Intrinsics.areEqual(this.squircleCurvature, that.squircleCurvature) || this.placeholderRes != that.placeholderRes || !Intrinsics.areEqual(this.placeholder, that.placeholder) || !Intrinsics.areEqual(this.placeholderLayerTint, that.placeholderLayerTint) || this.scaleType != that.scaleType || this.placeholderScaleType != that.placeholderScaleType || Float.compare(this.borderWidth, that.borderWidth) != 0 || this.borderColor != that.borderColor || !Intrinsics.areEqual(this.tintColor, that.tintColor) || this.paintFilterBitmap != that.paintFilterBitmap || this.disableCache != that.disableCache || !Intrinsics.areEqual(this.size, that.size) || !Intrinsics.areEqual(this.clipPath, that.clipPath)) {
            return false;
        }
        return true;
    }

    /**
     * Folds each field, in the same order as equals, into a running value multiplied by 31. Helper
     * hashers handle the boolean, int and float fields, and a null nullable field adds 0.
     */
    public final int hashCode() {
        int iHashCode = (Float.hashCode(this.cornerRadiusF) * 31) + this.roundingParams.hashCode();
        int iB = BooleanHasher.hash(iHashCode * 31, 31, this.isCircle);
        Double d = this.squircleCurvature;
        int iA = IntHasher.hash(this.placeholderRes, (iB + (d == null ? 0 : d.hashCode())) * 31, 31);
        Drawable drawable = this.placeholder;
        int iHashCode2 = (iA + (drawable == null ? 0 : drawable.hashCode())) * 31;
        Integer num = this.placeholderLayerTint;
        int iHashCode3 = (this.scaleType.hashCode() + ((iHashCode2 + (num == null ? 0 : num.hashCode())) * 31)) * 31;
        ScaleType scaleType = this.placeholderScaleType;
        int iA2 = IntHasher.hash(this.borderColor, FloatHashHelper.hash(this.borderWidth, (iHashCode3 + (scaleType == null ? 0 : scaleType.hashCode())) * 31, 31), 31);
        Integer num2 = this.tintColor;
        int iB2 = BooleanHasher.hash(BooleanHasher.hash((iA2 + (num2 == null ? 0 : num2.hashCode())) * 31, 31, this.paintFilterBitmap), 31, this.disableCache);
        Size size = this.size;
        int iHashCode4 = (iB2 + (size == null ? 0 : size.hashCode())) * 31;
        Path path = this.clipPath;
        return iHashCode4 + (path != null ? path.hashCode() : 0);
    }

    /**
     * Lists all sixteen fields in declaration order; nested values use their own toString.
     */
    public final String toString() {
        return "ImageParams(cornerRadiusF=" + this.cornerRadiusF + ", roundingParams=" + this.roundingParams + ", isCircle=" + this.isCircle + ", squircleCurvature=" + this.squircleCurvature + ", placeholderRes=" + this.placeholderRes + ", placeholder=" + this.placeholder + ", placeholderLayerTint=" + this.placeholderLayerTint + ", scaleType=" + this.scaleType + ", placeholderScaleType=" + this.placeholderScaleType + ", borderWidth=" + this.borderWidth + ", borderColor=" + this.borderColor + ", tintColor=" + this.tintColor + ", paintFilterBitmap=" + this.paintFilterBitmap + ", disableCache=" + this.disableCache + ", size=" + this.size + ", clipPath=" + this.clipPath + ")";
    }
}
