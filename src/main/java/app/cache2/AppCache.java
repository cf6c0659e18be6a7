/*
 * Gives a cached web app record its equality, hashing and text form. The text form names webView,
 * js, lastLoadedUrl, systemBarsState, chromeSettings, recycler, three flags, fragment and cached,
 * but every value it prints is a fixed null or false rather than a field.
 */
package app.cache2;

import kotlin.jvm.internal.Intrinsics;

import strings.BooleanStringBuilderHelper;

public final class AppCache {
    @Override
    public final boolean equals(Object other) {
        // Identity is checked first, so an instance is always equal to itself.
        if (this == other) {
            return true;
        }
        if (other instanceof AppCache && Intrinsics.areEqual(null, null) && Intrinsics.areEqual(null, null) && Intrinsics.areEqual(null, null) && Intrinsics.areEqual(null, null)) {
            throw null;
        }
        // Any object that is not an AppCache, including null, compares unequal.
        return false;
    }

    @Override
    public final int hashCode() {
        ((Object) null).getClass();
        throw null;
    }

    @Override
    public final String toString() {
        // The text is built in one pass, with each label followed by its value.
        StringBuilder sb = new StringBuilder("AppCache(webView=");
        sb.append((Object) null);
        sb.append(", js=");
        sb.append((Object) null);
        sb.append(", lastLoadedUrl=");
        sb.append((String) null);
        sb.append(", systemBarsState=");
        sb.append((Object) null);
        sb.append(", chromeSettings=");
        sb.append((Object) null);
        sb.append(", recycler=");
        sb.append((Object) null);
        sb.append(", isSwipeToCloseEnabled=");
        sb.append(false);
        sb.append(", isDevConsoleShowed=");
        sb.append(false);
        sb.append(", isBannerAdShowed=");
        sb.append(false);
        sb.append(", fragment=");
        sb.append((String) null);
        sb.append(", cached=");
        // The last label is already in the builder; the helper gets the final flag and the closing
        // ')' and its result is returned.
        return BooleanStringBuilderHelper.appendAndClose(sb, false, ')');
    }

    public static final class AppCacheEntry {
        @Override
        public final boolean equals(Object other) {
            throw null;
        }

        @Override
        public final int hashCode() {
            throw null;
        }
    }
}
