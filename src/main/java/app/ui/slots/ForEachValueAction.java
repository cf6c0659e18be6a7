/*
 * Walks the occupied slots of the object set and reports each element to the owner's recordRead,
 * returning the unit value.
 */
package app.ui.slots;

import app.primitives.UnitValue;

import collections.ObjectSet;

import kotlin.jvm.functions.Function0;

public final class ForEachValueAction implements Function0 {

    public final ObjectSet objectSet;
    public final ProcessResumeInterruptedDownloadUseCase owner;

    @Override
    public final Object invoke() {
        var objectSetStorage = this.objectSet;
        var elements = objectSetStorage.elements;
        var bitset = objectSetStorage.metadata;

        // Each metadata word covers 8 slots; a low byte below 128 marks an occupied slot.
        var lastIndex = bitset.length - 2;
        if (lastIndex >= 0) {
            var i2 = 0;
            while (true) {
                var marker = bitset[i2];
                // The masked value equals the constant only when all eight bytes have their top
                // bit set and lowest bit clear, so such words are skipped without visiting their
                // slots.
                if (((~(marker << 7)) & marker & -9187201950435737472L) != -9187201950435737472L) {
                    // Evaluates to 8 while i2 is below lastIndex and to 7 when i2 equals
                    // lastIndex, so the final word scans seven slots and the loop then stops.
                    var bitCount = 8 - (~(i2 - lastIndex) >>> 31);
                    for (var j = 0; j < bitCount; j++) {
                        var value = marker & 0xFFL;
                        if (value < 128) {
                            // Slot j of word i2 maps to element index i2 * 8 + j; word 2, byte 3
                            // gives element 19.
                            var element = elements[(i2 << 3) + j];
                            this.owner.recordRead(element);
                        }
                        marker >>= 8;
                    }
                    if (bitCount != 8) {
                        break;
                    }
                }
                if (i2 == lastIndex) {
                    break;
                }
                i2++;
            }
        }
        return UnitValue.instance;
    }

    public ForEachValueAction(ProcessResumeInterruptedDownloadUseCase owner, ObjectSet objectSet) {
        this.objectSet = objectSet;
        this.owner = owner;
    }
}
