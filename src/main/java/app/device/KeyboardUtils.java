/*
 * Shows and hides the soft keyboard by posting tasks to a Handler on the main looper instead of
 * acting at once. showKeyboard, hideKeyboard and hideKeyboardFor wrap their target in a
 * ShowKeyboardTask or HideKeyboardTask, which hold it through weak references. They send the task
 * as message 23 or 24 with a 50 ms delay, and handleMessage runs it. When a task acts, it also
 * queues an empty message 25 for 100 ms later, which handleMessage drops because it carries no
 * object. All keyboard calls therefore run on the main thread, and a target collected before the
 * delay ends is skipped.
 */
package app.device;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.ResultReceiver;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class KeyboardUtils {
    /**
     * Shared by every task and entry point. It is bound to the main looper, so InputMethodManager
     * is called on the UI thread whatever thread the caller is on.
     */
    public static final KeyboardHandler handler = new KeyboardHandler(Looper.getMainLooper());

    public static final class KeyboardHandler extends Handler {
        @Override // android.os.Handler
        public final void handleMessage(Message msg) {
            Runnable runnable;
            int i = msg.what;
            Object obj = msg.obj;
            if (obj != null) {
                // Only codes 23 (show) and 24 (hide) with a Runnable payload are run. Other
                // messages are ignored, including the empty code 25 messages.
                if (i == 23 || i == 24) {
                    runnable = (Runnable) (!(obj instanceof Runnable) ? null : obj);
                } else {
                    runnable = null;
                }
                if (runnable != null) {
                    runnable.run();
                }
            }
        }

        public KeyboardHandler(Looper looper) {
            super(looper);
        }
    }

    public static final class ShowKeyboardTask implements Runnable {
        public final int flags;
        public final WeakReference<ResultReceiver> receiverRef;
        public final WeakReference<View> viewRef;

        /**
         * z selects SHOW_FORCED when true and SHOW_IMPLICIT otherwise. receiverRef is final and
         * wraps null, so showSoftInput always gets a null ResultReceiver.
         */
        public ShowKeyboardTask(View view, boolean z) {
            this.viewRef = new WeakReference<>(view);
            this.receiverRef = new WeakReference<>(null);
            this.flags = z ? InputMethodManager.SHOW_FORCED : InputMethodManager.SHOW_IMPLICIT;
        }

        @Override // java.lang.Runnable
        public final void run() {
            View view = this.viewRef.get();
            // The view is held weakly, so a pending task does not keep it alive. If the view was
            // collected before the task ran, the task does nothing.
            if (view == null) {
                return;
            }
            KeyboardHandler keyboardHandler = KeyboardUtils.handler;
            keyboardHandler.sendMessageDelayed(keyboardHandler.obtainMessage(25), 100L);
            view.requestFocus();
            Object systemService = view.getContext().getSystemService("input_method");
            Intrinsics.checkNotNullExpressionValue(systemService, "getSystemService(...)");
            ((InputMethodManager) systemService).showSoftInput(view, this.flags, this.receiverRef.get());
        }
    }

    public static final class HideKeyboardTask implements Runnable {
        public WeakReference<IBinder> binderRef;
        public WeakReference<Context> contextRef;
        public WeakReference<View> viewRef;

        @Override // java.lang.Runnable
        public final void run() {
            // The window token path runs only when both a token and a context are set.
            // hideKeyboard and hideKeyboardFor leave binderRef empty, so it runs only if a caller
            // fills that reference directly. Even then it does not return, and the context path
            // below runs as well.
            IBinder iBinder = this.binderRef.get();
            Context context = this.contextRef.get();
            if (iBinder != null && context != null) {
                KeyboardHandler keyboardHandler = KeyboardUtils.handler;
                keyboardHandler.sendMessageDelayed(keyboardHandler.obtainMessage(25), 100L);
                Object systemService = context.getSystemService("input_method");
                Intrinsics.checkNotNullExpressionValue(systemService, "getSystemService(...)");
                ((InputMethodManager) systemService).hideSoftInputFromWindow(iBinder, 0);
            }
            if (context != null) {
                // Unwraps ContextWrapper layers until an Activity is found or the chain ends. For
                // example, a wrapper around an Activity yields that Activity, while an application
                // context yields none, and the task returns without trying the view path.
                while (!(context instanceof Activity) && (context instanceof ContextWrapper)) {
                    Context baseContext = ((ContextWrapper) context).getBaseContext();
                    Intrinsics.checkNotNullExpressionValue(baseContext, "getBaseContext(...)");
                    context = baseContext;
                }
                Activity activity = context instanceof Activity ? (Activity) context : null;
                if (activity == null) {
                    return;
                }
                KeyboardHandler keyboardHandler2 = KeyboardUtils.handler;
                keyboardHandler2.sendMessageDelayed(keyboardHandler2.obtainMessage(25), 100L);
                Object systemService2 = activity.getSystemService("input_method");
                Intrinsics.checkNotNullExpressionValue(systemService2, "getSystemService(...)");
                ((InputMethodManager) systemService2).hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
                return;
            }
            // Reached only when no context was captured, as with hideKeyboard(View).
            View view = this.viewRef.get();
            if (view != null) {
                KeyboardHandler keyboardHandler3 = KeyboardUtils.handler;
                keyboardHandler3.sendMessageDelayed(keyboardHandler3.obtainMessage(25), 100L);
                Object systemService3 = view.getContext().getSystemService("input_method");
                Intrinsics.checkNotNullExpressionValue(systemService3, "getSystemService(...)");
                ((InputMethodManager) systemService3).hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    public static void hideKeyboard(View view) {
        // A null view schedules nothing.
        if (view == null) {
            return;
        }
        HideKeyboardTask hideKeyboardTask = new HideKeyboardTask();
        // All three references start out empty before the chosen one is set, so run() can call
        // get() on each of them without a null check.
        hideKeyboardTask.contextRef = new WeakReference<>(null);
        hideKeyboardTask.viewRef = new WeakReference<>(null);
        hideKeyboardTask.binderRef = new WeakReference<>(null);
        hideKeyboardTask.viewRef = new WeakReference<>(view);
        KeyboardHandler keyboardHandler = handler;
        keyboardHandler.sendMessageDelayed(keyboardHandler.obtainMessage(24, hideKeyboardTask), 50L);
    }

    /**
     * Unlike hideKeyboard, a null context is still scheduled. The task then finds both the context
     * and the view references empty and does nothing.
     */
    public static void hideKeyboardFor(Context context) {
        HideKeyboardTask hideKeyboardTask = new HideKeyboardTask();
        hideKeyboardTask.contextRef = new WeakReference<>(null);
        hideKeyboardTask.viewRef = new WeakReference<>(null);
        hideKeyboardTask.binderRef = new WeakReference<>(null);
        hideKeyboardTask.contextRef = new WeakReference<>(context);
        KeyboardHandler keyboardHandler = handler;
        keyboardHandler.sendMessageDelayed(keyboardHandler.obtainMessage(24, hideKeyboardTask), 50L);
    }

    public static void showKeyboard(View view, boolean z) {
        View editText;
        // For an EditTextHolder, the inner EditText gets focus and the keyboard, not the wrapper
        // view. A null view produces a task that returns at once.
        if (view instanceof EditTextHolder) {
            editText = ((EditTextHolder) view).getEditText();
        } else {
            editText = view;
        }
        ShowKeyboardTask showKeyboardTask = new ShowKeyboardTask(editText, z);
        KeyboardHandler keyboardHandler = handler;
        keyboardHandler.sendMessageDelayed(keyboardHandler.obtainMessage(23, showKeyboardTask), 50L);
    }
}
