/*
 * Collects pt.b_2 entries, guarded by its own monitor, and disposes them together. c adds an
 * entry, d removes one, and b removes an entry and then disposes it. The volatile disposed flag
 * lets each method return early without locking, and it is checked again under the monitor before
 * the list is touched. Once a() has run, the list stays null, and any entry later passed to c is
 * disposed at once instead of being stored.
 */
package core.disposable;

import app.util.UiHelpersKt;

import bu.l;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class CompositeDisposable implements pt.b_2, pt.c_2 {
    public volatile boolean disposed;
    public LinkedList disposables;

    // Disposes every entry once; errors are collected and rethrown after all entries ran.
    @Override
    public final void a() {
        if (!this.disposed) {
            List disposables;
            List errors;
            synchronized (this) {
                if (this.disposed) {
                    return;
                }
                this.disposed = true;
                disposables = this.disposables;
                errors = null;
                // The list is detached under the lock, but entries are disposed after the lock is
                // released, so their a() calls run without holding this monitor.
                this.disposables = null;
            }
            if (disposables != null) {
                for (pt.b_2 disposable : (List<pt.b_2>) disposables) {
                    try {
                        disposable.a();
                    } catch (Throwable e) {
                        // Errors go to rethrowFatal first; the rest are collected, so later
                        // entries still get disposed.
                        UiHelpersKt.rethrowFatal(e);
                        if (errors == null) {
                            errors = new ArrayList<>();
                        }
                        errors.add(e);
                    }
                }
                if (errors != null) {
                    if (errors.size() == 1) {
                        // A single error goes through cu.b_2.b; two or more are wrapped together
                        // in one qt.a_2.
                        throw cu.b_2.b((Throwable) errors.get(0));
                    }
                    throw new qt.a_2(errors);
                }
            }
        }
    }

    @Override
    public final boolean b(pt.b_2 disposable) {
        // An entry that was absent, or a container that is already disposed, gives false and
        // disposes nothing.
        if (d(disposable)) {
            disposable.a();
            return true;
        }
        return false;
    }

    @Override
    public final boolean c(pt.b_2 disposable) {
        if (!this.disposed) {
            synchronized (this) {
                if (!this.disposed) {
                    LinkedList disposables = this.disposables;
                    if (disposables == null) {
                        disposables = new LinkedList();
                        this.disposables = disposables;
                    }
                    disposables.add(disposable);
                    return true;
                }
            }
        }
        // Reached only once the container is disposed: the entry is disposed now, and false
        // reports that it was not stored.
        disposable.a();
        return false;
    }

    @Override
    public final boolean d(pt.b_2 disposable) {
        if (this.disposed) {
            return false;
        }
        synchronized(this) {
            if (this.disposed) {
                return false;
            } else {
                LinkedList disposables = this.disposables;
                // LinkedList.remove drops only the first equal entry, so an entry added twice
                // remains once.
                if (disposables != null && disposables.remove(disposable)) {
                    return true;
                }

            }
        }
        return false;
    }
}
