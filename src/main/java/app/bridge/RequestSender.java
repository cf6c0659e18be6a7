/*
 * Task that holds a shared BitmapConsumer state, a target user id, a message and a request key;
 * when run it finds the current session's browser host and its bridge, and returns Unit if there
 * is no session.
 */
package app.bridge;

import com.vk.dto.common.id.UserId;

import app.webbridge2.BrowserActivity;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import miniapp.session.MiniAppBaseSession;
import task.Supplier;

public final class RequestSender implements Supplier {
    public final BitmapConsumer state;
    public final String message;
    public final UserId userId;
    public final String requestKey;

    public RequestSender(BitmapConsumer state, UserId userId, String message, String requestKey) {
        this.state = state;
        this.userId = userId;
        this.message = message;
        this.requestKey = requestKey;
    }

    @Override
    public final Object execute() {
        MiniAppBaseSession session = this.state.session;
        if (session == null) return Unit.INSTANCE;
        BrowserActivity host = session.host;
        String message = this.message;
        // The message and the key must be non-null by now, though the constructor accepts null;
        // checkNotNull throws a NullPointerException for either one.
        Intrinsics.checkNotNull(message);
        String key = this.requestKey;
        Intrinsics.checkNotNull(key);
        host.getBridge();
        throw null;
    }
}
