/*
 * Immutable value holder for an image captcha's settings: the init URL, whether refresh is
 * enabled, an aspect ratio, a width and a height. equals compares all five fields in declaration
 * order and stops at the first mismatch, hashCode combines the same five fields, and toString
 * prints them as name=value pairs.
 */
package app.captcha;

import b.d_2;
import b.i_2;

import j2.q_2;

import kotlin.jvm.internal.Intrinsics;

public final class ImageCaptchaArguments {

    public final double ratio;
    public final int width;
    public final int height;
    public final String initUrl;
    public final boolean isRefreshEnabled;

    /**
     * Nothing is validated: ratio, width and height are stored exactly as given, including zero or
     * negative values.
     */
    public ImageCaptchaArguments(String initUrl, boolean isRefreshEnabled, double ratio, int width, int height) {
        this.initUrl = initUrl;
        this.isRefreshEnabled = isRefreshEnabled;
        this.ratio = ratio;
        this.width = width;
        this.height = height;
    }

    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ImageCaptchaArguments)) return false;
        ImageCaptchaArguments other = (ImageCaptchaArguments) o;
        // areEqual treats two null URLs as equal.
        if (!Intrinsics.areEqual(this.initUrl, other.initUrl)) return false;
        if (this.isRefreshEnabled != other.isRefreshEnabled) return false;
        // Double.compare is used instead of == so that NaN equals NaN and 0.0 differs from -0.0,
        // matching Double.hashCode.
        if (Double.compare(this.ratio, other.ratio) != 0) return false;
        if (this.width != other.width) return false;
        if (this.height != other.height) return false;
        return true;
    }

    public final int hashCode() {
        // initUrl must be non-null here, because its hashCode() is called directly.
        return Integer.hashCode(this.height) + d_2.a(this.width, (Double.hashCode(this.ratio) + i_2.b(this.initUrl.hashCode() * 31, 31, this.isRefreshEnabled)) * 31, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ImageCaptchaArguments(initUrl=");
        sb.append(this.initUrl);
        sb.append(", isRefreshEnabled=");
        sb.append(this.isRefreshEnabled);
        sb.append(", ratio=");
        sb.append(this.ratio);
        sb.append(", width=");
        sb.append(this.width);
        sb.append(", height=");
        return q_2.a(sb, this.height, ')');
    }
}
