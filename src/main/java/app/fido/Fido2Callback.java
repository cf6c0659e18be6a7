/*
 * Holds the task source passed in and registers itself under the FIDO2 app-callbacks interface
 * descriptor; Fido2Request sends it to the remote service as a binder.
 */
package app.fido;

import app.core2.u0_2;
import oc.f_2;

public final class Fido2Callback extends u0_2 {
    public final f_2 callback;
    private static final String DESCRIPTOR = "com.google.android.gms.fido.fido2.internal.regular.IFido2AppCallbacks";

    public Fido2Callback(f_2 taskSource) {
        this.callback = taskSource;
        attachInterface(this, DESCRIPTOR);
    }
}
