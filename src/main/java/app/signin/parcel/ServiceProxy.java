package app.signin.parcel;

import android.os.IBinder;

import app.binder.BaseProxy;

public final class ServiceProxy extends BaseProxy {

   /**
    * Hands the binder and the string unchanged to BaseProxy.
    */
   public ServiceProxy(IBinder iBinder, String str) {
      super(iBinder, str);
   }
}
