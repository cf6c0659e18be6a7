/*
 * Producer that, when invoked, walks from the held client to its session, the session's status and
 * a permission request of kind OPEN_VMOJI_CAPTURE, then sends the stored payload through that
 * request. A null session, status or request skips the send, and the result is always f0_2.a.
 */
package app.bridge;

import app.analytics.AnalyticsSession;
import app.permissions.AppStatus;
import app.permissions.PermissionKind;
import app.permissions.PermissionRequest;
import app.signup2.AnalyticsClient;

import app.primitives.f0_2;

import wu.Producer;

public final class VmojiCaptureAction implements Producer {

    @Override
    public final Object a() {

        final HostHolder host = this.host;
        final String payload = this.payload;
        // Host and its owner are dereferenced directly, with no null guard.
        final AnalyticsClient client = host.owner;
        final AnalyticsSession session = client.session;

        final AppStatus status = session != null ? session.getStatus() : null;
        final PermissionRequest request = status != null ? status.request(PermissionKind.OPEN_VMOJI_CAPTURE) : null;
        if (request != null) {
            request.send(payload);
        }
        return f0_2.a;
    }

    public final HostHolder host;

    public final String payload;

    public VmojiCaptureAction(final HostHolder host, final String payload) {
        this.host = host;
        this.payload = payload;
    }
}
