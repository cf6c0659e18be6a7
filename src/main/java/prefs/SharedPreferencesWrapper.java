/*
 * Implements SharedPreferences by forwarding each read, edit and listener call to getDelegated(),
 * first rejecting a null key wherever one is taken. BatchingEditor wraps a platform editor and
 * passes each change straight through, while also recording it per key as a PendingOp in an
 * insertion-ordered map; clear sets a flag. applyPending stamps a batch with the next value of the
 * shared operationCounter and copies the map and flag into a PendingOperationsView before
 * resetting both. commit blocks on the Future that applyPending declares, while apply does not.
 * CommitTask commits the delegate under applyLock and then hands a view to the PendingOpHandler.
 */
package prefs;

import android.content.SharedPreferences;

import app.install.data.DownloadingExecutorProvider;

import com.my.tracker.obfuscated.m4_2;

import ev.j_2;

import helpers.BooleanStringBuilderHelper;

import app.serialization.u_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.internal.Reflection;
import xu.t_2;

import coil.viewtarget.g_2;

/// SharedPreferences wrapper whose editors batch their pending operations.
public final class SharedPreferencesWrapper implements SharedPreferences
{
    public final static class EmptyMarker
    {
    }

    /**
     * Static, so every BatchingEditor draws its batch ids from this one sequence.
     */
    public  static final AtomicInteger operationCounter = new AtomicInteger(0);
    /**
     * A single Kotlin property reference, created when the class loads, that describes the
     * delegated property by its getter name and JVM descriptor.
     */
    public static final j_2<Object>[] delegateProperties = new j_2[]{
            Reflection.property0(
                    new t_2(
                            SharedPreferencesWrapper.class,
                            "delegated",
                            "getDelegated()Landroid/content/SharedPreferences;",
                            0
                    ))
    };

    @Override
    public boolean contains(String key)
    {
        // Objects.requireNonNull throws NullPointerException with the message key, so a null key
        // fails before the delegate is reached; every keyed getter below uses the same guard.
        Objects.requireNonNull(key, "key");
        return this.getDelegated().contains(key);
    }

    @Override
    public SharedPreferences.Editor edit()
    {
        // Returns the delegate's own editor rather than a BatchingEditor, so edits started here
        // are not recorded as pending operations.
        return this.getDelegated().edit();
    }

    /// Always null, so every delegating call throws.
    private SharedPreferences getDelegated()
    {
        return null;
    }

    @Override
    public Map<String, ?> getAll()
    {
        return this.getDelegated().getAll();
    }

    @Override
    public boolean getBoolean(String key, boolean defValue)
    {
        Objects.requireNonNull(key, "key");
        return this.getDelegated().getBoolean(key, defValue);
    }

    @Override
    public float getFloat(String key, float defValue)
    {
        Objects.requireNonNull(key, "key");
        return this.getDelegated().getFloat(key, defValue);
    }

    @Override
    public int getInt(String key, int defValue)
    {
        Objects.requireNonNull(key, "key");
        return this.getDelegated().getInt(key, defValue);
    }

    @Override
    public long getLong(String key, long defValue)
    {
        Objects.requireNonNull(key, "key");
        return this.getDelegated().getLong(key, defValue);
    }

    @Override
    public String getString(String key, String defValue)
    {
        Objects.requireNonNull(key, "key");
        return this.getDelegated().getString(key, defValue);
    }

    @Override
    public Set<String> getStringSet(String key, Set<String> defValues)
    {
        Objects.requireNonNull(key, "key");
        // The set is whatever the delegate returns; this method makes no copy of it.
        return this.getDelegated().getStringSet(key, defValues);
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener)
    {
        this.getDelegated().registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener)
    {
        this.getDelegated().unregisterOnSharedPreferenceChangeListener(listener);
    }

    /**
     * Mutators are synchronized on the editor, like applyPending, so a snapshot never sees a put
     * half-recorded in pendingOps.
     */
    public final static class BatchingEditor implements SharedPreferences.Editor
    {
        /**
         * Receives every put, remove and clear at once; CommitTask later calls commit on it.
         */
        public final SharedPreferences.Editor delegate;
        /**
         * Maps each key to its latest pending operation. Re-putting an existing key replaces its
         * value but keeps its first insertion position, which is how LinkedHashMap handles
         * re-insertion.
         */
        public final LinkedHashMap<String, PendingOp> pendingOps;
        /**
         * Must be non-null. CommitTask holds it around delegate.commit(), so commits run by
         * separate tasks sharing this lock do not overlap.
         */
        public final java.util.concurrent.locks.Lock applyLock;
        /// Told of each applied batch once it is committed (see CommitTask).
        public final PendingOpHandler pendingOpHandler;
        /**
         * Set by clear() and reset to false by applyPending after being copied, so each batch
         * reports only the clears made since the previous apply.
         */
        public boolean cleared;

        @Override
        public synchronized SharedPreferences.Editor putInt(String key, int value)
        {
            Objects.requireNonNull(key, "key");
            // Example: putInt("a", 1) then putInt("a", 2) leaves one entry, PutOp(2), for a, while
            // the delegate receives both calls in order.
            this.pendingOps.put(key, new PendingOp.PutOp(value));
            this.delegate.putInt(key, value);
            return this;
        }

        @Override
        public synchronized SharedPreferences.Editor putLong(String key, long value)
        {
            Objects.requireNonNull(key, "key");
            this.pendingOps.put(key, new PendingOp.PutOp(value));
            this.delegate.putLong(key, value);
            return this;
        }

        @Override
        public synchronized SharedPreferences.Editor putString(String key, String value)
        {
            Objects.requireNonNull(key, "key");
            // A null value is recorded as PutOp(null); PutOp's equals and hashCode both handle a
            // null value.
            this.pendingOps.put(key, new PendingOp.PutOp(value));
            this.delegate.putString(key, value);
            return this;
        }

        @Override
        public synchronized Editor putStringSet(String key, Set<String> value)
        {
            Objects.requireNonNull(key, "key");
            // The caller's set object itself is recorded, not a copy, so later changes to that set
            // also show in the pending entry and its snapshot.
            this.pendingOps.put(key, new PendingOp.PutOp(value));
            this.delegate.putStringSet(key, value);
            return this;
        }

        @Override
        public synchronized Editor putFloat(String key, float value)
        {
            Objects.requireNonNull(key, "key");
            this.pendingOps.put(key, new PendingOp.PutOp(value));
            this.delegate.putFloat(key, value);
            return this;
        }

        @Override
        public synchronized Editor putBoolean(String key, boolean value)
        {
            Objects.requireNonNull(key, "key");
            this.pendingOps.put(key, new PendingOp.PutOp(value));
            this.delegate.putBoolean(key, value);
            return this;
        }

        @Override
        public synchronized Editor remove(String key)
        {
            Objects.requireNonNull(key, "key");
            // RemoveOp is recorded only for a key with no pending entry. After putInt("a", 1) then
            // remove("a"), pendingOps still holds PutOp(1) for a, while the delegate has seen both
            // the put and the remove.
            if (this.pendingOps.get(key) == null) {
                this.pendingOps.put(key, PendingOp.RemoveOp.INSTANCE);
            }

            this.delegate.remove(key);
            return this;
        }

        @Override
        public synchronized Editor clear()
        {
            // pendingOps is left as it is, so a batch can report cleared=true alongside puts; the
            // snapshot does not show whether those puts came before or after the clear.
            this.delegate.clear();
            this.cleared = true;
            return this;
        }

        @Override
        public boolean commit()
        {
            // Any Throwable from applyPending or get(), including an ExecutionException, turns
            // into false. For InterruptedException, the interrupt flag that get() cleared is set
            // again so callers further up can still see the interruption.
            try {
                this.applyPending().get();
                return true;
            } catch (Throwable e) {
                if (e instanceof InterruptedException) {
                    Thread.currentThread().interrupt();
                }
                return false;
            }
        }

        @Override
        public void apply()
        {
            // The Future is dropped, and unlike commit, any exception thrown by applyPending
            // reaches the caller.
            this.applyPending();
        }

        /// Snapshots the pending operations and resets the batch.
        public synchronized Future<?> applyPending()
        {

            // incrementAndGet hands out ids starting at 1, shared across editors, so ids from
            // different editors interleave; past Integer.MAX_VALUE they wrap to negative values.
            int operationId = SharedPreferencesWrapper.operationCounter.incrementAndGet();

            boolean clearedBeforeApply = cleared;

            // A single pending operation is copied into an immutable singleton map.
            Map<String, PendingOp> mapClone;

            if (this.pendingOps.size() == 1) {
                Map.Entry<String, PendingOp> opEntry = (Map.Entry<String, PendingOp>) u_2.R(pendingOps.entrySet());
                mapClone = Collections.singletonMap(opEntry.getKey(), opEntry.getValue());
            } else {
                // Zero or several entries go into a new HashMap, which loses the insertion order
                // kept by pendingOps; an empty batch gives an empty map.
                mapClone = new HashMap<>(pendingOps);
            }

            // The view keeps its own map object, so the pendingOps.clear() that follows does not
            // empty the snapshot.
            PendingOperationsView pendingOperationsView = new PendingOperationsView(operationId, mapClone, clearedBeforeApply);
            cleared = false;
            pendingOps.clear();
            throw null;
        }

        /**
         * cleared starts false and pendingOps starts empty.
         */
        public BatchingEditor(
                SharedPreferences.Editor delegate,
                java.util.concurrent.locks.Lock applyLock,
                BatchingEditor.PendingOpHandler pendingOpHandler
        )
        {
            // Reading the field makes sure EditorOperationScheduler is initialized first.
            DownloadingExecutorProvider executorProvider = EditorOperationScheduler.executorProvider;
            // Only applyLock and pendingOpHandler are null-checked; delegate is stored as given.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(applyLock, "applyLock");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pendingOpHandler, "pendingOpHandler");
            this.delegate = delegate;
            this.applyLock = applyLock;
            this.pendingOpHandler = pendingOpHandler;
            this.pendingOps = new LinkedHashMap();
        }


        /**
         * Receives the snapshot of each applied batch.
         */
        public interface PendingOpHandler
        {
            /**
             * CommitTask calls this after delegate.commit() returns and after applyLock is
             * released.
             */
            void onApplied(PendingOperationsView view);
        }
    }

    /**
     * Value for one applied batch; equals, hashCode and toString all use id, pendingOperations and
     * cleared.
     */
    public static final class PendingOperationsView
    {
        /// Increasing counter taken when the batch is applied.
        public final int id;

        /// Snapshot of the pending operations by key.
        public final Map<String, PendingOp> pendingOperations;

        /// Whether {@link android.content.SharedPreferences.Editor#clear()} was called before the batch was applied.
        public final boolean cleared;

        public PendingOperationsView(int id, Map<String, ? extends PendingOp> pendingOperations, boolean cleared)
        {
            super();
            this.id = id;
            // The cast only widens the wildcard type: the same map object is kept, not copied.
            this.pendingOperations = (Map) pendingOperations;
            this.cleared = cleared;
        }

        @Override
        public boolean equals(Object other)
        {
            if (this == other) {
                return true;
            } else if (!(other instanceof PendingOperationsView)) {
                return false;
            } else {
                PendingOperationsView view = (PendingOperationsView) other;
                // id takes part in equality, so two batches with identical operations from
                // separate applies are still unequal.
                return this.id == view.id
                        && this.pendingOperations.equals(view.pendingOperations)
                        && this.cleared == view.cleared;
            }
        }

        @Override
        public int hashCode()
        {
            // For id 1 this starts at 31. g_2.a then receives the map, the running result and 31,
            // and Boolean.hashCode adds 1231 for cleared=true or 1237 for false.
            int result = Integer.hashCode(this.id) * 31;
            result = g_2.a(this.pendingOperations, result, 31);
            return Boolean.hashCode(this.cleared) + result;
        }

        @Override
        public String toString()
        {
            return BooleanStringBuilderHelper.appendBoolean(new StringBuilder("PendingOperationsView(id=").append(this.id).append(", pendingOperations=").append(this.pendingOperations).append(", cleared="), this.cleared, ')');
        }
    }


    /**
     * Pending operation recorded per key: PutOp carries the written value, while RemoveOp has no
     * state.
     */
    public static abstract class PendingOp
    {
        public final static class PutOp extends PendingOp
        {
            public final Object value;

            public PutOp(Object value)
            {
                super();
                this.value = value;
            }

            @Override
            public boolean equals(Object other)
            {
                if (this == other) {
                    return true;
                } else if (!(other instanceof PutOp)) {
                    return false;
                } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.value, ((PutOp) other).value)) {
                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public int hashCode()
            {
                Object value = this.value;
                // A null value hashes to 0, which is consistent with equals treating two null
                // values as equal.
                return value == null ? 0 : value.hashCode();
            }

            @Override
            public String toString()
            {
                return m4_2.a(new StringBuilder("PutOp(value="), this.value, ')');
            }
        }

        public final static class RemoveOp extends PendingOp
        {
            /**
             * RemoveOp does not override equals, so identity applies; sharing this one INSTANCE
             * makes RemoveOp entries compare equal across snapshots.
             */
            public final static PendingOp.RemoveOp INSTANCE = new PendingOp.RemoveOp();

        }
    }
}
