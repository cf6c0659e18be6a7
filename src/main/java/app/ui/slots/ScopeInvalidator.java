/*
 * Reacts to a top bar event by pruning the pending scope stack, but only while it is still the
 * stack the slot table holds for this group key. Each occupied pending entry whose group differs
 * from the key is taken out of the event's tracked map. For ByteSequence keys it may also be taken
 * out of the event's jobs and the slot table's g map. The entry is then removed from pending.
 */
package app.ui.slots;

import androidx.compose.runtime.f_2;

import app.primitives.UnitValue;
import checks.ObjectChecks;
import collection.ScopeMap;
import collection.ScopeStack;
import kotlin.jvm.functions.Function1;
import util.collection.CollectionUtils;

public final class ScopeInvalidator implements Function1 {
    public final f_2 slots;

    public final int groupKey;

    public final ScopeStack pending;

    public ScopeInvalidator(f_2 slotTable, int i, ScopeStack pending) {
        this.slots = slotTable;
        this.groupKey = i;
        this.pending = pending;
    }

    @Override
    public final Object invoke(Object obj) {
        TopBarIcon event = (TopBarIcon) obj;
        f_2 slotTable = this.slots;
        // Nothing happens unless the table's e field still equals groupKey, its f field equals
        // pending and the event is a CancelDownloadingJobContinuation; in every other case the
        // method returns unit at once.
        if (slotTable.e == this.groupKey && ObjectChecks.areEqual(this.pending, slotTable.f) && (event instanceof CancelDownloadingJobContinuation)) {
            ScopeStack pending = this.pending;
            int token = this.groupKey;
            CancelDownloadingJobContinuation cancelDownloadingJobContinuation = (CancelDownloadingJobContinuation) event;

            long[] jArr = pending.metadata;
            int length = jArr.length - 2;
            // Drop every tracked instance whose token differs from the current one.
            if (length >= 0) {
                int i = 0;
                while (true) {
                    long j = jArr[i];
                    if ((((~j) << 7) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                        // As in the other metadata walks, slotCount is 8 for every group except
                        // the last, where it is 7.
                        int slotCount = 8 - (~(i - length) >>> 31);
                        for (int i2 = 0; i2 < slotCount; i2++) {
                            if ((255 & j) < 128) {
                                int i3 = (i << 3) + i2;
                                Object obj2 = pending.keys[i3];
                                // An entry is kept only when its group equals token; e.g. with
                                // token 5 and entries in groups 5 and 3, only the second is
                                // cleaned up and removed.
                                boolean z = pending.groups[i3] != token;
                                if (z) {
                                    ScopeMap<Object, Object> tracked = cancelDownloadingJobContinuation.tracked;
                                    CollectionUtils.remove(tracked, obj2, slotTable);
                                    if (obj2 instanceof ByteSequence) {
                                        ByteSequence byteSequence = (ByteSequence) obj2;
                                        // The job entry is dropped only when tracked no longer
                                        // holds this key after the removal.
                                        if (!tracked.containsKey(byteSequence)) {
                                            CollectionUtils.remove(cancelDownloadingJobContinuation.jobs, byteSequence);
                                        }
                                        // g may be null, and then the key is not removed anywhere.
                                        ScopeMap mapBuilder3 = slotTable.g;
                                        if (mapBuilder3 != null) {
                                            mapBuilder3.remove(obj2);
                                        }
                                    }
                                }
                                if (z) {
                                    // The entry leaves pending only after the map cleanup, which
                                    // has already read the key at this index.
                                    pending.removeAt(i3);
                                }
                            }
                            j >>= 8;
                        }
                        if (slotCount != 8) {
                            break;
                        }
                    }
                    if (i == length) {
                        break;
                    }
                    i++;
                }
            }
        }
        return UnitValue.INSTANCE;
    }
}
