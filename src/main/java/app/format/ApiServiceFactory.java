/*
 * Function0 holding two factories, chosen by kind. Kind 0 takes the localized context from
 * LocalizedStrings and wraps, in a DateTimeFormat, a LocalDateTime format whose pattern
 * DateTimeSeparatorFormatter fills in. Any other kind asks Retrofit to create a ShowcaseAppsApi
 * implementation.
 */
package app.format;

import android.content.Context;

import app.showcase.ShowcaseAppsApi;

import kotlinx.datetime.LocalDateTime;

import retrofit2.Retrofit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class ApiServiceFactory implements Function0 {
    public final int kind;
    /**
     * Holds LocalizedStrings for kind 0 and Retrofit otherwise; the cast in invoke fails for a
     * mismatched pair.
     */
    public final Object target;

    public ApiServiceFactory(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Context context = ((LocalizedStrings) this.target).languageLib.localizedContextHolderOf().getLocalizedContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                DateTimeSeparatorFormatter dateTimeSeparatorFormatter = new DateTimeSeparatorFormatter(context);
                LocalDateTime.Companion.getClass();
                return new DateTimeFormat(LocalDateTime.Companion.Format(dateTimeSeparatorFormatter));
            default:
                // The not-null check guards the result of Retrofit.create before it is cast to the
                // interface type.
                Object service = ((Retrofit) this.target).create(ShowcaseAppsApi.class);
                Intrinsics.checkNotNullExpressionValue(service, "create(...)");
                return (ShowcaseAppsApi) service;
        }
    }
}
