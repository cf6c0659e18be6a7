package app.util.collect;

import android.os.Handler;
import android.os.Looper;

/**
 * Handler subclass whose constructors pass the looper, and optionally a callback, straight to
 * Handler.
 */
public class MainHandler extends Handler {
  public MainHandler(Looper looper) {
    super(looper);

    Looper.getMainLooper();
  }

  public MainHandler(Looper looper, Callback callback) {
    super(looper, callback);
  }
}
