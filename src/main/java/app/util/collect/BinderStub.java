/*
 * Server-side binder base. The constructor registers the object as its own local interface under
 * the descriptor, so callers in the same process get it back directly. onTransact screens each
 * call before passing it to handleTransaction, which subclasses override.
 */
package app.util.collect;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub extends Binder implements IInterface {
  public BinderStub(String interfaceDescriptor) {
    attachInterface(this, interfaceDescriptor);
  }

  /**
   * Returning true means the code was handled. The default false reports every code as unknown.
   */
  public boolean handleTransaction(int code, Parcel data, Parcel reply) {
    return false;
  }


  @Override
  public final IBinder asBinder() {
    return this;
  }

  @Override
  public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    // Codes above 0xffffff are system transactions, which Binder handles first. Lower codes are
    // app calls whose data must start with this descriptor's token, or enforceInterface throws
    // SecurityException. A system code that Binder does not handle still falls through to
    // handleTransaction.
    if (code > 0xffffff) {
      if (super.onTransact(code, data, reply, flags)) return true;
    } else {
      data.enforceInterface(getInterfaceDescriptor());
    }

    return handleTransaction(code, data, reply);
  }
}
