/*
 * Turns an ArticleEvent into a host event for the MiniAppBridge it is bound to. invoke acts only
 * when the session's app id is 0: a closed event dispatches ARTICLE_CLOSED, a list event takes its
 * own branch, and any other type raises UnexpectedRuntimeException.
 */
package app.webbridge2;

import app.collections.CollectionUtils;
import app.host.AppHost;
import app.intrinsics.BoundFunctionReference;
import app.intrinsics.Intrinsics;
import app.primitives.UnexpectedRuntimeException;
import app.primitives.UnitValue;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import lists.ArticleEvent;
import lists.ClosedEvent;
import lists.ListEvent;

import miniapp.dispatch.DispatchEvent;
import miniapp.session.MiniAppBaseSession;

import org.json.JSONObject;

public final class ArticleCloseHandler extends BoundFunctionReference implements Function1 {
    public ArticleCloseHandler(int arity, Object p0, Class p1, String p2, String p3, int p4) {
        super(arity, p0, p1, p2, p3, p4);
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            ArticleEvent p0 = (ArticleEvent) obj;
            Intrinsics.checkNotNullParameter(p0, "p0");
            MiniAppBaseSession miniAppSession = ((MiniAppBridge) this.receiver).sessionStore;
            AppHost host = ((MiniAppBridge) this.receiver).miniAppHost;
            long appId = miniAppSession.dataProvider.getAppId();
            p0.getClass();
            // Any nonzero app id skips every branch, and the call just returns the unit value.
            if (appId == 0) {
                if (p0 instanceof ClosedEvent) {
                    JSONObject payload = new JSONObject();
                    // org.json drops a key that is put with a null value, so the dispatched object
                    // is empty, {}.
                    payload.put("payload", (Object) null);
                    host.dispatchEvent(DispatchEvent.ARTICLE_CLOSED, payload);
                } else if (p0 instanceof ListEvent) {
                    new JSONObject();
                    new ArrayList<>(CollectionUtils.sizeOrDefault(null, 10));
                    throw null;
                } else {
                    UnexpectedRuntimeException e = new UnexpectedRuntimeException();
                    throw e;
                }
            }
            return UnitValue.instance;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable leaves unwrapped, even a checked one.
        // The RuntimeException return type lets callers write throw rethrow(th).
        throw (T) thrown;
    }
}
