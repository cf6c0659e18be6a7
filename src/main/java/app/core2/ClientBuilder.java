/*
 * Factory hook that builds a ServiceClient from the given context and looper, passing 119 and the
 * callback and listener objects straight through.
 */
package app.core2;

import android.content.Context;
import android.os.Looper;

public final class ClientBuilder extends qb.a_2.a_3 {
    @Override
    public final qb.a_2.f_2 a(Context context, Looper looper, sb.b_2 clientCallbacks, Object obj, qb.d_2.a_2 clientOptionsCallback, qb.d_2.b_2 clientListener) {
        qb.a_2.d_2.c_2 clientOptions = (qb.a_2.d_2.c_2) obj;
        return new ServiceClient(context, looper, 119, clientCallbacks, clientOptionsCallback, clientListener);
    }
}
