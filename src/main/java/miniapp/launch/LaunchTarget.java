/*
 * Models what a launch opens as one of two immutable value types, each a nested subclass.
 * AppTarget carries a mini-app together with its load URL, source, dialog, entry point, measuring
 * session, ban flag and special URL. PageTarget carries a plain page URL with its app id, VK UI
 * flags, extra headers, ban and cache flags, and ad config. Each subclass defines equals, hashCode
 * and toString over all of its fields, so two targets built from equal values compare and hash
 * alike.
 */
package miniapp.launch;

import hashing.BooleanHasher;

import hashing.LongHasher;

import com.vk.external.miniapp.net.app.WebAdConfig;
import com.vk.external.miniapp.net.app.WebApiApplication;

import analytics.AnalyticsState;

import java.util.Map;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

import hashing.MapHasher;

/**
 * Abstract root with no state of its own; callers tell the cases apart with instanceof on the
 * nested subclasses.
 */
public abstract class LaunchTarget {

    /**
     * Target for launching a mini-app. Every field is final and set once in the constructor.
     */
    public static final class AppTarget extends LaunchTarget {
        public final WebApiApplication app;
        public final String urlToLoad;
        public final String source;
        public final Long dialogId;
        public final String originalUrl;
        public final AnalyticsState entryPoint;
        public final UUID measuringSessionId;
        public final boolean isUserBanned;
        public final String specialUrl;

        /**
         * Only entryPoint is checked for null, and a null entryPoint throws at construction. Every
         * other reference argument is stored as given and may be null, but hashCode reads app.id
         * directly, so app must be non-null for hashing.
         */
        public AppTarget(WebApiApplication webApiApplication, String str, String str2, Long l, String str3, AnalyticsState analyticsState, UUID uuid, boolean z, String str4) {
            super();
            Intrinsics.checkNotNullParameter(analyticsState, "entryPoint");
            this.app = webApiApplication;
            this.urlToLoad = str;
            this.source = str2;
            this.dialogId = l;
            this.originalUrl = str3;
            this.entryPoint = analyticsState;
            this.measuringSessionId = uuid;
            this.isUserBanned = z;
            this.specialUrl = str4;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AppTarget)) {
                return false;
            }
            AppTarget app = (AppTarget) other;
            // Compares all nine fields. entryPoint is compared by reference, not with equals. The
            // rest go through Intrinsics.areEqual, which treats two nulls as equal and otherwise
            // calls equals.
            if (!Intrinsics.areEqual(this.app, app.app) || !Intrinsics.areEqual(this.urlToLoad, app.urlToLoad) || !Intrinsics.areEqual(this.source, app.source) || !Intrinsics.areEqual(this.dialogId, app.dialogId) || !Intrinsics.areEqual(this.originalUrl, app.originalUrl) || this.entryPoint != app.entryPoint || !Intrinsics.areEqual(this.measuringSessionId, app.measuringSessionId) || this.isUserBanned != app.isUserBanned || !Intrinsics.areEqual(this.specialUrl, app.specialUrl)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Seeds the hash from the application's id cast to int, which keeps only its low 32
            // bits. For example, id 5 gives 5 * 31 = 155. Each later field is added and the sum is
            // multiplied by 31, with a null field adding 0.
            int iHashCode = ((int) this.app.id) * 31;
            String str = this.urlToLoad;
            int iHashCode2 = (iHashCode + (str == null ? 0 : str.hashCode())) * 31;
            String str2 = this.source;
            int iHashCode3 = (iHashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
            Long l = this.dialogId;
            int iHashCode4 = (iHashCode3 + (l == null ? 0 : l.hashCode())) * 31;
            String str3 = this.originalUrl;
            // entryPoint's hashCode is called without a null guard because the constructor has
            // already rejected a null entryPoint.
            int iHashCode5 = (this.entryPoint.hashCode() + ((iHashCode4 + (str3 == null ? 0 : str3.hashCode())) * 31)) * 31;
            UUID uuid = this.measuringSessionId;
            // isUserBanned is mixed in through BooleanHasher. specialUrl is then added last
            // without a further multiply, and a null specialUrl adds 0.
            int iB = BooleanHasher.hash((iHashCode5 + (uuid == null ? 0 : uuid.hashCode())) * 31, 31, this.isUserBanned);
            String str4 = this.specialUrl;
            return iB + (str4 != null ? str4.hashCode() : 0);
        }

        @Override
        public final String toString() {
            // Builds the form "App(app=…, urlToLoad=…, …, specialUrl=…)" in field order.
            // StringBuilder prints null fields as "null".
            StringBuilder sb = new StringBuilder("App(app=");
            sb.append(this.app);
            sb.append(", urlToLoad=");
            sb.append(this.urlToLoad);
            sb.append(", source=");
            sb.append(this.source);
            sb.append(", dialogId=");
            sb.append(this.dialogId);
            sb.append(", originalUrl=");
            sb.append(this.originalUrl);
            sb.append(", entryPoint=");
            sb.append(this.entryPoint);
            sb.append(", measuringSessionId=");
            sb.append(this.measuringSessionId);
            sb.append(", isUserBanned=");
            sb.append(this.isUserBanned);
            sb.append(", specialUrl=");
            return sb.append(this.specialUrl).append(')').toString();
        }
    }

    /**
     * Target for loading a plain web page under an app id, with optional extra request headers.
     */
    public static final class PageTarget extends LaunchTarget {
        public final String urlToLoad;
        public final long appId;
        public final boolean shouldAppendVkUiQueries;
        public final boolean isVkUi;
        public final Map<String, String> headers;
        public final boolean isUserBanned;
        public final boolean canCache;
        public final WebAdConfig adConfig;

        /**
         * This constructor always sets shouldAppendVkUiQueries to true and adConfig to null, so
         * those two fields cannot be chosen by the caller. No argument is null-checked.
         */
        public PageTarget(String urlToLoad, long appId, boolean isVkUi, Map<String, String> headers, boolean isUserBanned, boolean canCache) {
            this.urlToLoad = urlToLoad;
            this.appId = appId;
            this.shouldAppendVkUiQueries = true;
            this.isVkUi = isVkUi;
            this.headers = headers;
            this.isUserBanned = isUserBanned;
            this.canCache = canCache;
            this.adConfig = null;
        }

        /**
         * Executes throw null, which raises NullPointerException, so this constructor never
         * produces an instance.
         */
        public PageTarget() {
            throw null;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PageTarget)) {
                return false;
            }
            PageTarget page = (PageTarget) other;
            // Compares all eight fields. The booleans and appId use ==, and urlToLoad, headers and
            // adConfig use Intrinsics.areEqual.
            if (!Intrinsics.areEqual(this.urlToLoad, page.urlToLoad) || this.appId != page.appId || this.shouldAppendVkUiQueries != page.shouldAppendVkUiQueries || this.isVkUi != page.isVkUi || !Intrinsics.areEqual(this.headers, page.headers) || this.isUserBanned != page.isUserBanned || this.canCache != page.canCache || !Intrinsics.areEqual(this.adConfig, page.adConfig)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            String str = this.urlToLoad;
            // Nested hasher calls fold the fields from the inside out in declaration order:
            // urlToLoad (0 if null), appId, shouldAppendVkUiQueries, isVkUi, headers,
            // isUserBanned, canCache. Each step passes 31 as the multiplier.
            int iB = BooleanHasher.hash(BooleanHasher.hash(MapHasher.hash(this.headers, BooleanHasher.hash(BooleanHasher.hash(LongHasher.hash((str == null ? 0 : str.hashCode()) * 31, this.appId, 31), 31, this.shouldAppendVkUiQueries), 31, this.isVkUi), 31), 31, this.isUserBanned), 31, this.canCache);
            WebAdConfig webAdConfig = this.adConfig;
            // adConfig is added last without a multiply, and a null adConfig adds 0.
            return iB + (webAdConfig != null ? webAdConfig.hashCode() : 0);
        }

        @Override
        public final String toString() {
            // Same "Name(field=value, …)" shape as the app target. String concatenation prints
            // null as "null".
            return "Page(urlToLoad=" + this.urlToLoad + ", appId=" + this.appId + ", shouldAppendVkUiQueries=" + this.shouldAppendVkUiQueries + ", isVkUi=" + this.isVkUi + ", headers=" + this.headers + ", isUserBanned=" + this.isUserBanned + ", canCache=" + this.canCache + ", adConfig=" + this.adConfig + ")";
        }
    }
}
