/*
 * A small set of messages tied to an ApiError. The base holds the message text and the error.
 * TitledNotice and TitledAlert add a required title with the same shape, and PlainNotice adds only
 * a null check on the message.
 */
package app.notice;

import app.install.ApiError;

import kotlin.jvm.internal.Intrinsics;

public abstract class Notice {
    public final String message;
    public final ApiError host;

    /**
     * The base itself accepts a null message; only the subclasses reject it.
     */
    public Notice(String str, ApiError installHost) {
        this.message = str;
        this.host = installHost;
    }

    public static final class TitledNotice extends Notice {
        public final String title;

        public TitledNotice(ApiError via, String message, String title) {
            // Java requires the super call first, so the base fields are set even when a null
            // check that follows throws.
            super(message, via);
            Intrinsics.checkNotNullParameter(message, "message");
            Intrinsics.checkNotNullParameter(title, "title");
            this.title = title;
        }
    }

    public static final class TitledAlert extends Notice {
        public final String title;

        public TitledAlert(ApiError via, String message, String title) {
            super(message, via);
            Intrinsics.checkNotNullParameter(message, "message");
            Intrinsics.checkNotNullParameter(title, "title");
            this.title = title;
        }
    }

    public static final class PlainNotice extends Notice {
        public PlainNotice(String message, ApiError via) {
            super(message, via);
            Intrinsics.checkNotNullParameter(message, "message");
        }
    }
}
