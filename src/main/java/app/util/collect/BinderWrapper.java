package app.util.collect;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Client-side holder that returns the wrapped remote binder from asBinder, so proxy classes expose
 * the binder they call through.
 */
public class BinderWrapper implements IInterface {
  public final IBinder binder;

  public BinderWrapper(IBinder binder) {
    this.binder = binder;
  }

  @Override
  public final IBinder asBinder() {
    return binder;
  }
}
