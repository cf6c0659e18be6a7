package app.format;

import android.content.Context;

import app.showcase.ShowcaseAppsApi;

import dates.InstalledAppDate;

import api.ServiceCreator;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 builds a DateTimeFormat with the bullet-separated pattern; other kinds create
 * ShowcaseAppsApi through ServiceCreator.
 */
public final class ApiServiceFactory implements Function0 {
    public final int kind;
    public final Object target;

    public ApiServiceFactory(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The context is taken from the language library on every call, so month names
                // follow its current context.
                Context context = ((LocalizedStrings) this.target).languageLib.localizedContextHolderOf().getLocalizedContext();
                Intrinsics.e(context, "context");
                DateTimeSeparatorFormatter dateTimeSeparatorFormatter = new DateTimeSeparatorFormatter(context);
                InstalledAppDate.Companion.getClass();
                return new DateTimeFormat(InstalledAppDate.Companion.format(dateTimeSeparatorFormatter));
            default:
                Object service = ((ServiceCreator) this.target).create(ShowcaseAppsApi.class);
                Intrinsics.d(service, "create(...)");
                return (ShowcaseAppsApi) service;
        }
    }
}
