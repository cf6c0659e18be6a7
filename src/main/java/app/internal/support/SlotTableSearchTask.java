/*
 * Finds where a target object sits in a composition's slot table. a() scans groups in order with
 * one reader and stops at the first group whose node is the target, or at the first slot value
 * that is. It then opens a second reader, passes the match's group and slot to c_2.c, and combines
 * the entries it returns with composition.p0() through iu.u_2.g0. The result a_2 pairs that list,
 * which is empty when nothing matched, with composition.C.
 */
package app.internal.support;

import app.internal.support.a_2;
import app.internal.support.c_2;
import app.internal.support.i_2;
import app.internal.support.p_2;


import java.util.ArrayList;
import java.util.List;

import app.ui.slots.o3_2;

public final class SlotTableSearchTask implements wu.Producer {
    public final Object target;
    public final i_2 owner;

    public SlotTableSearchTask(i_2 owner, Object target) {
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final Object a() {
        androidx.compose.runtime.c_2 composition = this.owner.a;
        p1.j_2 table = composition.c;
        p1.h_2 reader = table.K0();
        p_2 found = null;
        // Each reader is closed with c() in a finally block, so an exception during the scan still
        // releases it, and the second reader is opened only after the first is closed.
        try {
            int group = 0;
            // Looks for the target as a group node or as a slot value, either directly or wrapped in an o3_2
            search:
            while (group < table.c) {
                if (reader.l(group)) {
                    Object node = reader.n(group);
                    if (node == this.target || (node instanceof o3_2 ? ((o3_2) node).j() : null) == this.target) {
                        // A node match records a null slot and ends the whole scan; slots of a
                        // group are checked only when its node did not match.
                        found = new p_2(group, null);
                        break;
                    }
                }
                int[] groups = reader.b;
                int slotStart = p1.l.c(groups, group);
                int next = group + 1;
                // Slots of this group end where the next group's slots start, or at the end of all slots
                int slotCount = (next < reader.c ? groups[next * 5 + 4] : reader.e) - slotStart;
                for (int slot = 0; slot < slotCount; slot++) {
                    Object value = reader.h(group, slot);
                    if (value == this.target || (value instanceof o3_2 ? ((o3_2) value).j() : null) == this.target) {
                        found = new p_2(group, slot);
                        break search;
                    }
                }
                group = next;
            }
        } finally {
            reader.c();
        }
        List list;
        if (found != null) {
            int group = found.a;
            Integer slot = found.b;
            p1.h_2 foundReader = table.K0();
            ArrayList entries;
            try {
                entries = c_2.c(foundReader, group, slot);
            } finally {
                foundReader.c();
            }
            list = iu.u_2.g0(entries, composition.p0());
        } else {
            list = kotlin.collections.CollectionsKt.emptyList();
        }
        return new a_2(list, composition.C);
    }
}
