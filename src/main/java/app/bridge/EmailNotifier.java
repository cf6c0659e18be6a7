/*
 * Task that goes through the owner's analytics session and its app status to get an email
 * permission request and, if one exists, sends it the user id of the session passed to the
 * constructor, as a string.
 */
package app.bridge;

import analytics.AnalyticsSession;
import kotlin.Unit;
import permissions.AppStatus;
import permissions.PermissionKind;
import requests.PermissionRequest;
import task.Supplier;

public final class EmailNotifier implements Supplier {
    public final ProfileContext owner;
    public final AnalyticsSession session;

    public EmailNotifier(ProfileContext owner, AnalyticsSession session) {
        this.owner = owner;
        this.session = session;
    }

    @Override
    public final Object execute() {
        // Each lookup in this chain may be absent, and the first missing one ends the task with
        // Unit without sending anything.
        AnalyticsSession s = this.owner.context.session;
        if (s == null) return Unit.INSTANCE;
        AppStatus status = s.getAppStatus();
        if (status == null) return Unit.INSTANCE;
        PermissionRequest req = status.permissionRequest(PermissionKind.EMAIL);
        if (req != null) req.send(String.valueOf(this.session.getUserId()));
        return Unit.INSTANCE;
    }
}
