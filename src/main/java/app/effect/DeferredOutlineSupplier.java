/*
 * A producer whose a() runs one of two bodies selected by the constructor used. The
 * producer-and-color constructor sets classId 0, and each call then resolves the producer's
 * current ShadowStyle into a ResolvedConfig with the stored ripple color. The
 * analytics-and-payload constructor sets classId 1, and each call forwards the payload to the
 * step-permission request reachable from the analytics session, returning Unit.
 */
package app.effect;

import kotlin.Unit;

import j2.BoxedColor;

import permission.AppStatus;
import permission.PermissionKind;

import request.PermissionRequest;

import session.AnalyticsSession;

import app.signup2.Analytics;
import app.signup2.AnalyticsClient;

public final class DeferredOutlineSupplier implements wu.Producer {
    // Selects which body a() runs: 0 resolves a style, 1 forwards a permission request.
    public final int classId;
    /**
     * Holds the style producer for classId 0 and the Analytics instance for classId 1; its meaning
     * depends entirely on classId.
     */
    public final Object source;
    public final Object argument;

    public DeferredOutlineSupplier(Analytics analytics, String payload) {
        classId = 1;
        PermissionKind phone = PermissionKind.PHONE;
        source = analytics;
        argument = payload;
    }

    @Override
    public final Object a() {
        // Any classId other than 0 takes the permission body, so only 0 and 1 are set by the
        // constructors.
        switch (classId) {
            case 0:
                {
                    wu.Producer styleProvider = (wu.Producer) source;
                    BoxedColor rippleColor = (BoxedColor) argument;
                    // Resolved again on every call, so the result always tracks the producer's
                    // latest style.
                    return TintGradients.toState((ShadowStyle) styleProvider.a(), rippleColor);
                }
            default:
                {
                    AnalyticsClient client = (Analytics) source;
                    PermissionKind kind = PermissionKind.GET_GOOGLE_FIT_STEPS_PERMISSIONS;
                    String payload = (String) argument;
                    AnalyticsSession session = client.session;
                    // Each link in the chain may be null; a missing session, status or request
                    // makes the call do nothing and still return Unit.
                    if (session != null) {
                        AppStatus status = session.getAppStatus();
                        if (status != null) {
                            PermissionRequest request = status.requestFor(kind);
                            if (request != null) {
                                request.handle(payload);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    public DeferredOutlineSupplier(wu.Producer source, BoxedColor rippleColor) {
        classId = 0;
        this.source = source;
        this.argument = rippleColor;
    }
}
