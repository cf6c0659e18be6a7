/*
 * getInstance lazily creates one shared dispatcher, whose constructor attaches a Handler callback
 * to the main Looper. The callback handles only messages with what 0, casting obj to PendingTask
 * and checking it while holding lock.
 */
package app.ui.dispatch;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class MainThreadDispatcher {
   public static final class PendingTask {}

   public static MainThreadDispatcher instance;
   public final Object lock = new Object();

   public MainThreadDispatcher() {
      Looper looper = Looper.getMainLooper();
      new Handler(looper, new Handler.Callback() {
        @Override
        public final boolean handleMessage(Message msg) {
          // Returning false passes other message codes on to the Handler's own handleMessage, as
          // Handler.Callback specifies.
          if (msg.what != 0) {
            return false;
          }
          MainThreadDispatcher dispatcher = MainThreadDispatcher.this;
          PendingTask task = (PendingTask) msg.obj;
          synchronized (dispatcher.lock) {
            // a message without a task ends in a NullPointerException
            if (task == null || task == null) {
              task.getClass();
              throw null;
            }
          }
          return true;
        }
      });
    }
	

   public static MainThreadDispatcher getInstance() {
	   // The first call builds and stores the instance, and later calls return the stored one.
	   if (instance == null) {
	  	MainThreadDispatcher.instance = new MainThreadDispatcher();
	   }

	   return MainThreadDispatcher.instance;
   }

}
