/*
 * Deferred task that, given a user id and a shared BitmapConsumer state, looks up the current
 * mini-app session and the bridge of its browser host. A zero user id takes a branch that also
 * needs the app session and reads its application, while any other id is wrapped in a UserId
 * first.
 */
package app.bridge;

import com.vk.dto.common.id.UserId;
import com.vk.external.miniapp.net.app.WebApiApplication;

import app.webbridge2.BrowserActivity;
import kotlin.Unit;
import miniapp.session.MiniAppBaseSession;
import task.Supplier;

public final class AppOpener implements Supplier {
    public final long userId;
    public final BitmapConsumer state;
    public final String appKey;

    public AppOpener(long userId, BitmapConsumer state, String appKey) {
        this.userId = userId;
        this.state = state;
        this.appKey = appKey;
    }

    @Override
    public final Object execute() {
        long uid = this.userId;
        BitmapConsumer state = this.state;
        // Zero means no target user; then both the app session and the session must be present,
        // and the first missing one ends the task with Unit.
        if (uid == 0L) {
            MiniAppBaseSession appSession = state.appSession;
            if (appSession == null) return Unit.INSTANCE;
            MiniAppBaseSession session = state.session;
            if (session == null) return Unit.INSTANCE;
            BrowserActivity host = session.host;
            WebApiApplication app = appSession.getApplication();
            host.getBridge();
            throw null;
        }
        MiniAppBaseSession session = state.session;
        if (session == null) return Unit.INSTANCE;
        BrowserActivity host = session.host;
        new UserId(uid);
        host.getBridge();
        throw null;
    }
}
