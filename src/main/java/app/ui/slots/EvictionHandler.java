/*
 * Works as a two-argument callback whose mode is chosen by kind. In kind 0 it takes a set of ids
 * and a snapshot. Under the holder's lock it passes every key of the holder's slot map to a key
 * observer built with those ids, then releases every element of the holder's storage and empties
 * it. Any other kind converts a container rectangle and a window rectangle and returns what the
 * target rect mapper makes of them.
 */
package app.ui.slots;

import android.graphics.RectF;

import java.util.Set;

import app.install.Snapshot;
import app.model.RectMapper;
import app.primitives.UnitValue;
import checks.FunctionChecks;
import collection.ObjectMap;
import collection.ObjectSetStorage;
import kotlin.jvm.functions.Function2;
import geometry.RectConverter;
import observers.KeyObserver;
import placeholder.Releasable;

public final class EvictionHandler implements Function2 {
    public final int kind;

    public final Object target;

    public EvictionHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Set ids = (Set) obj;
                Snapshot snapshot = (Snapshot) obj2;
                SlotHolder slotHolder = (SlotHolder) this.target;
                // The key pass, the releases and the clear all run under this lock, so other code
                // that synchronizes on it cannot run between them.
                synchronized (slotHolder.lock) {
                    ObjectMap objectMap = slotHolder.slots;
                    KeyObserver keyObserver = new KeyObserver(1, ids, slotHolder);
                    FunctionChecks.checkArity(1, keyObserver);
                    Object[] objArr = objectMap.keys;
                    long[] jArr = objectMap.metadata;
                    int length = jArr.length - 2;
                    // Walk the metadata groups; a control byte below 0x80 marks an occupied slot.
                    if (length >= 0) {
                        int i = 0;
                        while (true) {
                            long j = jArr[i];
                            // A group whose word equals the full mask is skipped whole; otherwise
                            // each byte is checked in turn, shifting the word right by 8 after
                            // each.
                            if ((((~j) << 7) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                                // slotCount is 8 for every group but the last, where i equals
                                // length and the expression gives 7; e.g. with three metadata
                                // words length is 1, so group 0 scans 8 bytes and group 1 scans 7.
                                int slotCount = 8 - (~(i - length) >>> 31);
                                for (int i2 = 0; i2 < slotCount; i2++) {
                                    if ((255 & j) < 128) {
                                        // The key index is the group number times 8 plus the byte
                                        // position, e.g. group 2, byte 5 gives index 21.
                                        keyObserver.invoke(objArr[(i << 3) + i2]);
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
                    ObjectSetStorage objectSetStorage = slotHolder.storage;
                    Object[] objArr2 = objectSetStorage.elements;
                    long[] jArr2 = objectSetStorage.metadata;
                    int length2 = jArr2.length - 2;
                    if (length2 >= 0) {
                        int i3 = 0;
                        while (true) {
                            long j2 = jArr2[i3];
                            if ((((~j2) << 7) & j2 & (-9187201950435737472L)) != -9187201950435737472L) {
                                int slotCount2 = 8 - (~(i3 - length2) >>> 31);
                                for (int i4 = 0; i4 < slotCount2; i4++) {
                                    // Each occupied element is released with the unit value before
                                    // storage is cleared below; clearing first would leave nothing
                                    // to release.
                                    if ((255 & j2) < 128) {
                                        ((Releasable) objArr2[(i3 << 3) + i4]).release(UnitValue.INSTANCE);
                                    }
                                    j2 >>= 8;
                                }
                                if (slotCount2 != 8) {
                                    break;
                                }
                            }
                            if (i3 == length2) {
                                break;
                            }
                            i3++;
                        }
                    }
                    slotHolder.storage.clear();
                }
                return UnitValue.INSTANCE;
            default:
                // Both rectangles go through RectConverter before the mapper sees them, and the
                // container bounds are passed first.
                RectMapper rectMapper = (RectMapper) this.target;
                RectF containerBounds = (RectF) obj;
                RectF windowBounds = (RectF) obj2;
                return rectMapper.map(RectConverter.convert(containerBounds), RectConverter.convert(windowBounds));
        }
    }
}
