/*
 * Runs app startup components once per process through a lazily created singleton.
 * discoverInitializers selects metadata keys whose string value equals the androidx_startup
 * resource string and keeps those naming Initializer classes. initialize builds each class with
 * its no-argument constructor, recursively initializes its declared dependencies first, then calls
 * create with the application context. The result is cached per class in results, and a per-run
 * set of classes in progress detects dependency cycles.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import app.tracing.TraceUtils;
import ru.vk.store.tv.R;

public final class AppInitializer {
    public static final Object LOCK = new Object();

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    public static volatile AppInitializer instance;

    public final Context appContext;
    public final HashSet discoveredInitializers;
    public final HashMap results;

    public AppInitializer(Context context) {
        // Only the application context is kept, so the singleton holds no reference to a
        // short-lived context.
        this.appContext = context.getApplicationContext();
        this.discoveredInitializers = new HashSet();
        this.results = new HashMap();
    }

    /**
     * The unlocked check skips synchronization once the instance exists, and the locked check
     * stops two threads from both constructing one. The first caller's context wins, and later
     * contexts are ignored.
     */
    public static AppInitializer getInstance(Context context) {
        if (instance == null) {
            Object obj = LOCK;
            synchronized (obj) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    // Collects the initializer classes whose metadata value equals the startup marker, then initializes them.
    public final void discoverInitializers(Bundle bundle) {
        String string = this.appContext.getString(R.string.androidx_startup);
        if (bundle != null) {
            try {
                HashSet hashSet = new HashSet();
                Iterator<String> it = bundle.keySet().iterator();
                while (it.hasNext()) {
                    String next = it.next();
                    HashSet hashSet2 = this.discoveredInitializers;
                    // A value that is a different string, or not a string at all, makes getString
                    // return the null default, so the key is skipped.
                    if (string.equals(bundle.getString(next, null))) {
                        // A matching key that names no loadable class aborts discovery with
                        // StartupException, while a loadable class not implementing Initializer is
                        // silently skipped.
                        Class<?> cls = Class.forName(next);
                        if (Initializer.class.isAssignableFrom(cls)) {
                            hashSet2.add(cls);
                        }
                    }
                }
                // Every class is collected before any is initialized, and all of them share one
                // in-progress set.
                Iterator it2 = this.discoveredInitializers.iterator();
                while (it2.hasNext()) {
                    this.initialize((Class) it2.next(), hashSet);
                }
            } catch (ClassNotFoundException e) {
                throw new StartupException(e);
            }
        }
    }

    public final Object initialize(Class cls, HashSet hashSet) {
        HashMap hashMap = this.results;
        boolean tracingEnabled = TraceUtils.isEnabled();
        Object obj;
        try {
            if (tracingEnabled) {
                Trace.beginSection(TraceUtils.sectionName(cls.getSimpleName()));
            }
            // Meeting a class already in progress means it depends on itself through some chain,
            // for example A needs B and B needs A. At top level this surfaces as
            // IllegalStateException, but from a nested call the caller's catch wraps it in
            // StartupException.
            if (hashSet.contains(cls)) {
                String str = "Cannot initialize " + cls.getName() + ". Cycle detected.";
                throw new IllegalStateException(str);
            }
            // A cached class returns its stored result without being constructed again, so shared
            // dependencies are created only once.
            if (!hashMap.containsKey(cls)) {
                hashSet.add(cls);
                try {
                    Initializer initializer = (Initializer) cls.getDeclaredConstructor(null).newInstance(null);
                    List dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        Iterator it = dependencies.iterator();
                        while (it.hasNext()) {
                            Class cls2 = (Class) it.next();
                            if (!hashMap.containsKey(cls2)) {
                                initialize(cls2, hashSet);
                            }
                        }
                    }
                    obj = initializer.create(this.appContext);
                    // The class leaves the in-progress set only after create succeeds. A later
                    // request from another branch then finds it in results instead of being
                    // reported as a cycle.
                    hashSet.remove(cls);
                    hashMap.put(cls, obj);
                } catch (Throwable th) {
                    throw new StartupException(th);
                }
            } else {
                obj = hashMap.get(cls);
            }
        } finally {
            Trace.endSection();
        }
        return obj;
    }
}
