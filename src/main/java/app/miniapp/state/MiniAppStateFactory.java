/*
 * Builds one of four values from the target object, chosen by the variant code fixed at
 * construction: a float read from a holder, an error message, a use case wired to a lazily
 * resolved repository, or a mini-app launch target parsed from a browser screen's argument bundle.
 * Any variant other than 0, 1 or 2 takes the bundle path, which requires target to be a
 * BrowserActivity.
 */
package app.miniapp.state;

import android.os.Bundle;

import analytics.AnalyticsState;
import app.di.storeapp.StoreAppModule;
import app.systembars.SystemBarsState;
import app.webbridge2.BrowserActivity;
import appid.AppIdRegistry;
import callbacks.Supplier;
import app.serialization.EmptyMaps;
import com.vk.external.miniapp.net.app.WebApiApplication;
import miniapp.launch.LaunchTarget;
import recommendation.start.data.StatusRepository;
import runtime.NullChecks;
import bririlin.IncrementBririLinShowCountUseCase;
import values.FloatHolder;

import java.io.Serializable;
import java.util.Map;
import java.util.UUID;

public final class MiniAppStateFactory implements Supplier {
    public final int variant;
    public final Object target;

    @Override // callbacks.Supplier
    public final Object invoke() {
        int variant = this.variant;
        Object target = this.target;
        switch (variant) {
            case 0:
                // Unwraps the FloatHolder inside the owner's holder and boxes its value as a
                // Float.
                return Float.valueOf((float) ((FloatHolder) ((FloatStateOwner) target).holder.value).floatValue());
            case 1:
                // For a state whose text form is S, the message reads "nextState S is error".
                return "nextState " + (SystemBarsState) target + " is error";
            case 2:
                // Reading lazyStatus here makes the repository resolve on the first call of this
                // variant.
                return new IncrementBririLinShowCountUseCase((StatusRepository) ((StoreAppModule) target).lazyStatus.getValue());
            default:
                BrowserActivity browserActivity = (BrowserActivity) target;
                Bundle extras = browserActivity.arguments;
                // The arguments are null until the screen is attached, so reading them earlier
                // fails at once with a clear message.
                if (extras == null) {
                    throw new IllegalStateException("Initialization before onAttach!");
                }
                // Missing keys fall back to defaults: an empty url, the registry's default
                // application id, true for is_vk_ui_page and false for is_user_banned.
                String url = extras.getString("key_url", new String());
                long defaultApplicationId = AppIdRegistry.get().defaultId;
                long applicationId = extras.getLong("key_application_id", defaultApplicationId);
                boolean containsKey = extras.containsKey("app");
                boolean isVkUiPage = extras.getBoolean("is_vk_ui_page", true);
                Serializable serializable = extras.getSerializable("custom_headers");
                // custom_headers is used only if the stored Serializable is a Map; any other type,
                // or no entry, becomes the shared empty map.
                Map map = serializable instanceof Map ? (Map) serializable : null;
                if (map == null) {
                    map = EmptyMaps.instance;
                }
                boolean isUserBanned = extras.getBoolean("is_user_banned", false);
                // The parcelled app is used only when the app key exists and the page flag is
                // true, and the parcel must then be non-null.
                if (containsKey && isVkUiPage) {
                    WebApiApplication webApiApplication = (WebApiApplication) extras.getParcelable("app");
                    if (webApiApplication == null) {
                        throw new IllegalStateException("Bundle doesn't contain Parcelable with key app");
                    }
                    // A dialog_id of 0, which is also what an absent key reads as, is passed on as
                    // null.
                    return new LaunchTarget.AppTarget(webApiApplication, extras.getString("key_url", new String()), extras.getString("key_ref", new String()), extras.getLong("dialog_id") != 0 ? Long.valueOf(extras.getLong("dialog_id")) : null, null, AnalyticsState.UNKNOWN, (UUID) extras.getSerializable("key_ui_measure_id"), isUserBanned, extras.getString("special_url"));
                }
                if (applicationId == AppIdRegistry.get().defaultId) {
                    NullChecks.throwUninitialized("superappInternalMiniApps");
                    throw null;
                }
                // In every other case a page target is built from the values read above, with
                // caching off unless can_cache is set to true.
                boolean canCache = extras.getBoolean("can_cache", false);
                return new LaunchTarget.PageTarget(url, applicationId, isVkUiPage, map, isUserBanned, canCache);
        }
    }

    public MiniAppStateFactory(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }
}
