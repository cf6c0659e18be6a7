/*
 * Keeps a process-wide list of AuthCallback listeners. register and unregister add or remove one.
 * notifyAll applies an action to each listener in a snapshot of the list and logs any throwable,
 * so one failing listener does not stop the rest.
 */
package auth;

import authlib.AuthLib;

import app.ui.helpers.ListUtils;

import reporting.ErrorLogger;

import threading.ThreadLocalHolder;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function1;

import internal.Intrinsics;

public final class AuthCallbacks {

    /**
     * A CopyOnWriteArrayList lets listeners be added or removed from other threads, or from inside
     * a callback, while notifyAll iterates. A listener registered twice is notified twice.
     */
    public static final CopyOnWriteArrayList<AuthCallback> listeners = new CopyOnWriteArrayList<>();

    public static boolean register(AuthCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        return listeners.add(callback);
    }

    public static boolean unregister(AuthCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        return listeners.remove(callback);
    }

    public static void notifyAll(Function1 action) {
        Iterable snapshot = ListUtils.snapshotOf(listeners);
        ErrorLogger.instance.getClass();
        ThreadLocal threadLocal = ThreadLocalHolder.threadLocal;

        for (Object authCallback : snapshot) {
            try {
                action.invoke(authCallback);
            } catch (Throwable throwable) {
                ErrorLogger.logThrowable(throwable);
            }
        }
    }

    public static AuthLib requireAuthLib() {
        throw new IllegalStateException("Auth lib wasn't initialized");
    }
}
