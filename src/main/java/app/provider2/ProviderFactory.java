/*
 * Supplies one of four values chosen by the kind number: a Retrofit-created StoreAppApi, the menu
 * navigator from menu dependencies, a new StoryContext around analytics, or the app's private
 * SharedPreferences file. provide() casts source to the type the kind expects, so a mismatched
 * source throws ClassCastException.
 */
package app.provider2;

import android.content.Context;
import android.content.SharedPreferences;

import retrofit2.Retrofit;

import app.signup2.Analytics;

import app.tv.StoreAppApi;

import app.menu.installedapp.MenuFeatureDependencies;

import app.bridge.StoryContext;


import kotlin.jvm.internal.Intrinsics;

import ru.vk.store.tv.app.presentation.App;

import jvmfunctions.Supplier;

public final class ProviderFactory implements Supplier {
    public final int kind;
    public final Object source;

    public ProviderFactory(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object provide() {
        switch (this.kind) {
            case 0:
                // Retrofit generates the API implementation on each call, so kind 0 returns a new
                // instance every time.
                Object api = ((Retrofit) source).create(StoreAppApi.class);
                Intrinsics.checkNotNullExpressionValue(api, "create(...)");
                return (StoreAppApi) api;
            case 1:
                return ((MenuFeatureDependencies) source).getMenuNavigator();
            case 2:
                Analytics analytics = (Analytics) source;
                return new StoryContext(analytics);
            default:
                // Every kind other than 0, 1 and 2 lands here and needs an App source.
                SharedPreferences sharedPreferences = ((App) source).getSharedPreferences("ru_pelraro_omicron_session_counter", Context.MODE_PRIVATE);
                // A null from getSharedPreferences fails here instead of being returned.
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                return sharedPreferences;
        }
    }
}
