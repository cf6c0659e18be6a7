/*
 * Binder interface with one call that sends a Bundle to a remote service and gets an optional
 * Bundle back. Proxy2 is the client side: it writes the interface token, a presence flag and the
 * bundle into a request parcel, runs the first transaction code synchronously, and reads back
 * either the remote exception or the reply bundle.
 */
package app.installreferrer.aidl;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import aidl.BinderBase;
import aidl.BinderProxy;
import aidl.Constants;

public interface InstallReferrerService extends IInterface {
  Bundle getInstallReferrer(Bundle bundle) throws RemoteException;

  abstract class Stub extends BinderBase implements InstallReferrerService {
    public static final int DEFAULT_CODE = 0;

    public static final class Proxy2 extends BinderProxy implements InstallReferrerService {
      public Proxy2(IBinder proxyObj) {
        super(proxyObj);
      }

      @Override
      public final Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
        Parcel bundlei = Parcel.obtain();
        // The remote stub checks this token against its descriptor before reading the arguments,
        // so it has to match the service's descriptor exactly.
        bundlei.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
        // Only touches Constants; the value is not used.
        int constant = Constants.value;
        // Presence flag for the bundle that follows. The bundle is written without a null check,
        // so a null argument throws NullPointerException here.
        bundlei.writeInt(1);
        bundle.writeToParcel(bundlei, 0);

        Parcel bundleo = Parcel.obtain();
        try {
          // Flags 0 makes this a blocking call that waits for the reply.
          remote.transact(IBinder.FIRST_CALL_TRANSACTION, bundlei, bundleo, 0);
          // Rethrows an exception the remote side wrote into the reply.
          bundleo.readException();
        } catch (RemoteException | RuntimeException e) {
          // The reply is recycled here only on failure, because the success path still has to read
          // it. The request is recycled in every case by the finally block.
          bundleo.recycle();
          throw e;
        } finally {
          bundlei.recycle();
        }

        // A leading 0 in the reply means a null result; any other value means a Bundle follows.
        Bundle result = bundleo.readInt() == 0 ? null : Bundle.CREATOR.createFromParcel(bundleo);
        bundleo.recycle();

        return result;
      }
    }
  }
}
