/*
 * Binder stub for a status callback. Transaction 1 carries an optional Status and an optional
 * PendingIntent, which are passed with the owner's callback to StatusUtils.resolveResult. The stub
 * object must be a StatusResultCallback that is also a Fido2Callback, or the casts fail.
 */
package app.core2;

import android.app.PendingIntent;
import android.os.BadParcelableException;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import app.fido.Fido2Callback;
import app.ui2.HashUtil;

import auth.ui2.StatusUtils;

import com.google.android.gms.common.api.Status;

public class StatusCallbackStub extends Binder implements IInterface {
    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above LAST_CALL_TRANSACTION (16777215) are system transactions, tried first by
        // Binder. User codes must begin with this stub's interface token, which enforceInterface
        // checks.
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }

        StatusResultCallback owner = (StatusResultCallback) this;

        switch (code) {
            case 1: {
                // Read the Status object from the parcel.
                Parcelable.Creator<Status> creator = Status.CREATOR;
                int finalizeValue = FinalizeDownloadingUseCase.VALUE;
                // Each object is preceded by an int flag, 0 for null, and must be read in the
                // writer's order: Status, then PendingIntent.
                Status status = (data.readInt() == 0) ? null : creator.createFromParcel(data);

                // Read the PendingIntent from the parcel.
                Parcelable.Creator<PendingIntent> pend_creator = PendingIntent.CREATOR;
                PendingIntent pendingIntent = data.readInt() != 0 ? pend_creator.createFromParcel(data) : null;

                // Leftover bytes mean the sender wrote more than this reader expects, so the call
                // fails instead of ignoring them.
                if (data.dataAvail() > 0) {
                    throw new BadParcelableException(HashUtil.concatWith(data.dataAvail(), "Parcel data not fully consumed, unread size: "));
                }

                StatusUtils.resolveResult(
                        status,
                        pendingIntent, // The PendingIntent we just read
                        ((Fido2Callback) owner).callback
                );
                return true;
            }
            default:
                return false;
        }
    }
}
