/*
 * Task whose kind decides how its target is used. Kind 0 treats the target as a StoryContext and
 * refreshes the view of its session, and any other kind treats it as a NetworkModule and builds a
 * network client provider from that module's parts.
 */
package app.bridge;

import analytics.AnalyticsSession;
import app.network.session.SessionInterceptor;
import app.network.stats.StatsEventListener;
import kotlin.Unit;
import network.client.HttpResponseValidator;
import network2.NetworkClientProvider;
import network2.NetworkModule;
import parser.JsonParser;
import com.vk.superapp.base.js.bridge.BridgeHost;
import task.Supplier;

public final class TaskRunner implements Supplier {
    public final int kind;
    public final Object target;

    public TaskRunner(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object execute() {
        // The cast depends on kind, so a target of the wrong type for its kind throws
        // ClassCastException.
        switch (this.kind) {
            case 0: {
                AnalyticsSession session = ((StoryContext) this.target).context.session;
                // No session or no view means there is nothing to refresh; the task still returns
                // Unit.
                if (session != null) {
                    BridgeHost view = session.getView();
                    if (view != null) view.refresh();
                }
                return Unit.INSTANCE;
            }
            default: {
                NetworkModule module = (NetworkModule) this.target;
                // Each run builds a new provider with a new stats listener and a new parser, while
                // the interceptor and validator are read through getValue on the module's holders.
                return new NetworkClientProvider(
                    new StatsEventListener(),
                    (SessionInterceptor) module.sessionAdaptiveLib.sessionInterceptor.getValue(),
                    module.deviceInfo,
                    (HttpResponseValidator) module.errorLib.validator.getValue(),
                    new JsonParser()
                );
            }
        }
    }
}
