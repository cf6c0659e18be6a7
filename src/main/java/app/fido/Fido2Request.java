/*
 * Sends a FIDO2 credential-creation request in a binder transaction. The options constructor
 * stores them in value; accept later receives the connected client and a task source, wraps the
 * task source in a Fido2Callback and writes callback and options into a parcel for the client's
 * remote interface. The other constructors store a logger or a request target in the same field.
 */
package app.fido;

import android.os.Parcel;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions;
import app.core2.p_2;
import app.core2.t0_2;
import app.core2.v0_2;
import logging.Logger2;
import oc.f_2;
import rb.j_2;
import target.RequestTarget;

public final class Fido2Request implements j_2 {
    public final Object value;

    public Fido2Request(Fido2Client fido2Client, PublicKeyCredentialCreationOptions options) {
        this.value = options;
    }

    @Override
    public void accept(Object obj, Object obj2) {
        try {
            t0_2 client = (t0_2) obj;
            f_2 taskSource = (f_2) obj2;
            Fido2Callback fido2Callback = new Fido2Callback(taskSource);
            v0_2 actionsV2 = (v0_2) client.v();
            // Holds only when the options constructor was used; a value stored by another
            // constructor makes this cast throw ClassCastException, which the catch rethrows.
            PublicKeyCredentialCreationOptions options = (PublicKeyCredentialCreationOptions) this.value;

            Parcel obtain = Parcel.obtain();
            // Token, callback binder, the 1 marking a non-null parcelable, then the options must
            // be written in this order to match what the receiver reads.
            obtain.writeInterfaceToken(actionsV2.g);
            int requestCode = p_2.a;
            obtain.writeStrongBinder(fido2Callback);
            obtain.writeInt(1);
            options.writeToParcel(obtain, 0);
            Parcel reply = Parcel.obtain();
            try {
                // Code 1 with flags 0 is a blocking two-way call; readException rethrows any
                // exception the remote side reported, and the finally block recycles both parcels
                // even then.
                actionsV2.f.transact(1, obtain, reply, 0);
                reply.readException();
            } finally {
                obtain.recycle();
                reply.recycle();
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    public Fido2Request(Logger2 logger2RendererArgProvider) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(logger2RendererArgProvider, "logger");
        this.value = logger2RendererArgProvider;
    }

    public Fido2Request(RequestTarget target) {
        this.value = target;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
