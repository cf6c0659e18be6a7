/*
 * Holds a subscription manager and runs a block inside a snapshot built with an observer from that
 * manager. The first time a single-channel manager is asked for a different channel, it is
 * promoted to a batch holding all its entries, and the holder keeps the batch from then on.
 */
package app.di3;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.ui.slots.t2_2;
import app.ui.slots.w3_2;
import app.ui.slots.x3_2;
import app.ui.slots.z1_2;

public final class SubscriptionManagerHolder {
    public Object manager;

    public SubscriptionManagerHolder(Object manager) {
        this.manager = manager;
    }

    public SubscriptionManagerHolder() {
    }

    public Object runAndWatch(ux.h_2 to, Function0 block) {
        // A null manager, which the message calls disposed of, is reported through t2_2.b; casting
        // null does not fail by itself.
        if ((x3_2) this.manager == null) {
            t2_2.b("Called runAndWatch on a manager that has been disposed of");
        }
        x3_2 current = (x3_2) this.manager;
        if (current instanceof w3_2) {
            w3_2 single = (w3_2) current;
            ux.w_2 channel = single.f;
            // Promotion happens only when the single manager already has a channel that is not
            // equal to to; a null or equal channel keeps the current manager.
            if (channel != null && !channel.equals(to)) {
                // Switching to a second channel: move every subscription of the single-channel manager into a batch.
                z1_2 batch = new z1_2();
                ux.w_2 promotedChannel = single.f;
                if (promotedChannel == null) {
                    t2_2.b("promote must only be called when a manager is managing subscriptions for one channel and needs to start managing them for a second");
                }
                w.r0_2 targets = single.d;
                ArrayList entries = batch.c;
                // With no set, the single target in b must be non-null; otherwise every element of
                // the set is copied.
                if (targets == null) {
                    Object target = single.b;
                    Intrinsics.checkNotNull(target);
                    entries.add(new z1_2.a_2(target, promotedChannel));
                } else {
                    Object[] elements = targets.b;
                    long[] metadata = targets.a;
                    int lastIndex = metadata.length - 2;
                    if (lastIndex >= 0) {
                        int group = 0;
                        // Scan the set's metadata words and visit every occupied slot.
                        while (true) {
                            long slots = metadata[group];
                            if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                // Groups before the last scan 8 slots and the last scans 7: with
                                // lastIndex 2, groups 0 and 1 give 8 and group 2 gives 8 - 1 = 7.
                                int slotCount = 8 - (~(group - lastIndex) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    // A byte under 128 marks an occupied slot, whose element sits
                                    // at index group * 8 + slot.
                                    if ((slots & 0xffL) < 128L) {
                                        Object element = elements[(group << 3) + slot];
                                        entries.add(new z1_2.a_2(element, promotedChannel));
                                    }
                                    slots >>= 8;
                                }
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            if (group == lastIndex) {
                                break;
                            }
                            group++;
                        }
                    }
                }
                // batch.b and single.c both run before the swap, so the holder stores the batch
                // only after both calls return.
                batch.b();
                single.c();
                this.manager = batch;
            }
        }
        x3_2 active = (x3_2) this.manager;
        Intrinsics.checkNotNull(active);
        Function1<Object, Unit> observer = active.d(to);
        a2.h_2 snapshot = a2.s_2.j().u(observer);
        active.a(to);
        Object result;
        try {
            // The value from snapshot.j() goes back to a2.h_2.q in the inner finally, and
            // snapshot.c() runs in the outer one, so both happen even when block throws.
            a2.h_2 previous = snapshot.j();
            try {
                result = block.invoke();
            } finally {
                a2.h_2.q(previous);
            }
        } finally {
            snapshot.c();
        }
        // active.b() is reached only when block returns normally.
        active.b();
        return result;
    }
}
