/*
 * Holds a dialog that is created on the main thread: the constructor posts a DialogLoader to a
 * main-looper handler, which calls the supplier and stores the result in dialog. Until that task
 * runs, dialog stays null.
 */
package app.progress;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;

import ui.bottomsheet2.BlurResultRunnable;

import util.Logger2;
import util.MainThreadKt;

public final class DialogHolder {
    public Dialog2 dialog;
    public final Handler handler;

    public DialogHolder(Function0<? extends Dialog2> supplier) {
        Handler handler2 = new Handler(Looper.getMainLooper());
        this.handler = handler2;
        MainThreadKt.runOnHandler(handler2, new DialogLoader(this, supplier));
    }

    /**
     * Drops every pending callback and message on the handler, including a loader that has not yet
     * run, then posts a BlurResultRunnable; exceptions are logged rather than thrown.
     */
    public final void release() {
        Handler handler2 = this.handler;
        try {
            handler2.removeCallbacksAndMessages(null);
            handler2.post(new BlurResultRunnable(1, this));
        } catch (Exception e) {
            Logger2 logger2 = Logger2.INSTANCE;
            Logger2.throwable(e);
        }
    }
}
