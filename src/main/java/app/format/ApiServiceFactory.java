package app.format;

import android.content.Context;

import app.showcase.ShowcaseAppsApi;

import dates.InstalledAppDate;

import api.ServiceCreator;

import functions.Supplier;

import runtime.Intrinsics;

/**
 * Kind 0 builds a DateTimeFormat with the bullet-separated pattern; other kinds create
 * ShowcaseAppsApi through ServiceCreator.
 */
public final class ApiServiceFactory implements Supplier {
    public final int kind;
    public final Object target;

    public ApiServiceFactory(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // functions.Supplier
    public final Object get() {
        switch (this.kind) {
            case 0:
                // The context is taken from the language library on every call, so month names
                // follow its current context.
                Context context = ((LocalizedStrings) this.target).languageLib.get().getContext();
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
