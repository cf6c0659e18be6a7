/*
 * Declares the FIDO2 API handle, built once in the static initializer from the name
 * "Fido.FIDO2_API", an s0_2 instance and a new client key, and a client type that forwards every
 * constructor argument to its superclass.
 */
package app.fido;

import android.content.Context;
import androidx.credentials.playservices.HiddenActivity;
import app.core2.s0_2;

public final class Fido2Client extends qb.c_2<qb.a_2.d_2.c_2> {
    public static final qb.a_2 FIDO2_API;

    static {
        qb.a_2.g_2 clientKey = new qb.a_2.g_2<>();

        FIDO2_API = new qb.a_2<>("Fido.FIDO2_API", new s0_2(), clientKey);
    }

    public Fido2Client(Context context, HiddenActivity hiddenActivity, qb.a_2 fido2Api, qb.a_2.d_2 clientOptions, qb.c_2.a_2 clientConnectionCallback) {
        super(context, hiddenActivity, fido2Api, clientOptions, clientConnectionCallback);
    }
}
