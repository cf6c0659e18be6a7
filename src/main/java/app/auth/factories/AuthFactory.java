/*
 * Builds one of three values lazily, chosen by the kind given at construction, with source and arg
 * holding the inputs for that kind. Kind 0 creates a ConfigDataId whose RemoteConfigLoader
 * combines the override set, a fresh DefaultConfigSource and an AnalyzeConfigProvider over the
 * holder's repository. Kind 1 produces the scope list for an app access request. Any other kind
 * copies the analytics session id into the PHONE permission request of the profile's session and
 * returns Unit. Callers must pair each kind with matching source and arg types, because the casts
 * only run inside invoke.
 */
package app.auth.factories;

import android.view.View;

import com.vk.superapp.api.dto.auth.VkAuthAppScope;

import app.analytics.AnalyticsSession;
import app.auth.scopes.ScopeLists;
import app.bridge.ProfileContext;
import app.config.defaults.DefaultConfigSource;
import config.remote.RemoteConfigLoader;
import config.remote2.AnalyzeConfigProvider;
import app.permissions.AppStatus;
import app.permissions.PermissionKind;
import app.permissions.request.PermissionRequest;
import app.update.FlipperRepository;
import app.primitives.Unit;
import app.serialization.u_2;
import ru.vk.store.tv.R;
import kotlin.jvm.internal.Intrinsics;
import wu.Function0;

import java.util.List;
import java.util.Set;

public final class AuthFactory implements Function0 {
    /**
     * 0 and 1 have their own branches; every other value, negative included, takes the default
     * branch.
     */
    public final int kind;
    public final Object source;
    public final Object arg;

    public AuthFactory(int i, Object source, Object arg) {
        this.kind = i;
        this.source = source;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The same repository instance goes to both the AnalyzeConfigProvider and the
                // returned ConfigDataId, so both work over one shared store.
                RemoteConfigHolder holder = (RemoteConfigHolder)this.source;
                Set overrides = (Set)this.arg;
                FlipperRepository repository = holder.repository;

                DefaultConfigSource configSource = new DefaultConfigSource();
                AnalyzeConfigProvider analyzeConfigProvider = new AnalyzeConfigProvider(repository);
                RemoteConfigLoader remoteConfigLoader = new RemoteConfigLoader(overrides, configSource, analyzeConfigProvider);
                return new ConfigDataId(repository, remoteConfigLoader);

            case 1:
                List requested = (List)this.source;
                View view = (View)this.arg;

                // The label is read through the view's context, so it comes from that context's
                // current resources.
                String s = view.getContext().getString(R.string.vk_apps_request_access_main_info);
                Intrinsics.checkNotNullExpressionValue(s, "getString(...)");
                VkAuthAppScope vkAuthAppScope = new VkAuthAppScope("general_info", s, null);

                // When nothing was requested, the list is passed to u_2.h0 together with the
                // general-info scope; a non-empty list is wrapped unchanged.
                List scopes = requested.isEmpty() ? u_2.h0(requested, vkAuthAppScope) : requested;
                return ScopeLists.wrap(scopes);

            default:
                ProfileContext profileContext = (ProfileContext)this.source;
                AnalyticsSession analyticsSession = (AnalyticsSession)this.arg;

                // The session whose status is looked up comes from the profile context, while the
                // id that is written comes from the arg session; the two can differ.
                AnalyticsSession session = profileContext.context.session;
                // A missing session, status or PHONE request at any step silently skips the write.
                if (session != null) {
                    AppStatus appStatus = session.getStatus();
                    if (appStatus != null) {
                        PermissionRequest request = appStatus.getRequest(PermissionKind.PHONE);
                        if (request != null) {
                            request.setValue(String.valueOf(analyticsSession.getId()));
                        }
                    }
                }
                // Unit is returned on every path, whether or not the value was written.
                return Unit.INSTANCE;
        }
    }
}
