/*
 * Holds a list of tracing conditions and reads or writes it in a binary layout. The layout is a
 * version int and a count int, then each condition's tag, probability, start event, interesting
 * event and duration, followed by a tag limit in version 1. Writing always emits version 1.
 * Reading accepts older records and fills the missing tag limit with -1. The append methods return
 * a new Conditions, and getActiveCondition selects by start event plus a probability test.
 */
package ru.ok.tracer;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import ps.o_2;
import ps.w_2;

import ru.ok.tracer.utils.KtxExtensionsKt;

public final class Conditions {
    private static final int VERSION = 0;
    /**
     * The only version read treats as carrying a tag limit, and the version write always stamps.
     */
    private static final int VERSION_1 = 1;
    private final List<Condition> conditions;
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Conditions read(DataInputStream inStream) throws IOException {
            Intrinsics.f(inStream, "inStream");
            List<Condition> conditions = new ArrayList<>();
            // Any stored version other than 1, including 0, is read as the layout without a tag
            // limit.
            int version = inStream.readInt();
            int count = inStream.readInt();
            // A count of zero or a negative count yields an empty Conditions.
            for (int i = 0; i < count; i++) {
                String tag = inStream.readUTF();
                long probability = inStream.readLong();
                String startEvent = inStream.readUTF();
                String interestingEvent = inStream.readUTF();
                long interestingDuration = inStream.readLong();
                // The tag limit is only stored since version 1
                int tagLimit = -1;
                if (version == 1) {
                    tagLimit = inStream.readInt();
                }
                Intrinsics.e(tag, "tag");
                Intrinsics.e(startEvent, "startEvent");
                Intrinsics.e(interestingEvent, "interestingEvent");
                conditions.add(new Condition(tag, tagLimit, probability, startEvent, interestingEvent, interestingDuration));
            }
            return new Conditions(conditions);
        }

        public final void write(DataOutputStream outStream, Conditions value) throws IOException {
            Intrinsics.f(outStream, "outStream");
            Intrinsics.f(value, "value");
            List list = value.conditions;
            // Field order below must mirror read exactly; a stream written here always carries the
            // trailing tag limit.
            outStream.writeInt(Conditions.VERSION_1);
            outStream.writeInt(list.size());
            list.size();
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Condition condition = (Condition) it.next();
                outStream.writeUTF(condition.getTag());
                outStream.writeLong(condition.getProbability());
                outStream.writeUTF(condition.getStartEvent());
                outStream.writeUTF(condition.getInterestingEvent());
                outStream.writeLong(condition.getInterestingDuration());
                // Written last, where read expects it for version 1; a -1 from an old record is
                // written back unchanged.
                outStream.writeInt(condition.getTagLimit());
            }
        }
    }

    public Conditions() {
        // Mask 1 tells the defaults constructor to ignore the null list and use an empty list.
        this(null, 1, null);
    }

    public Conditions(List<Condition> conditions) {
        Intrinsics.f(conditions, "conditions");
        this.conditions = conditions;
    }

    public Conditions(List list, int mask, DefaultConstructorMarker marker) {
        // Bit 0 of mask selects the default, so with mask 1 the passed list is ignored and
        // EmptyList is stored.
        this((mask & 1) != 0 ? EmptyList.INSTANCE : list);
    }

    public Conditions(Condition... conditions) {
        this(o_2.ze(conditions));
    }

    public final Conditions append(Condition condition) {
        Intrinsics.f(condition, "condition");
        return new Conditions(w_2.Y((Collection) this.conditions, condition));
    }

    public final Conditions append(List<Condition> conditions) {
        Intrinsics.f(conditions, "conditions");
        return new Conditions(w_2.X((Iterable) conditions, (Collection) this.conditions));
    }

    public final Condition getActiveCondition(String startEvent) {
        Intrinsics.f(startEvent, "startEvent");
        // Scans in list order, so the earliest condition with a matching start event that passes
        // its test wins; && skips the probability test when the start event differs.
        for (Condition condition : this.conditions) {
            if (Intrinsics.areEqual(condition.getStartEvent(), startEvent) && KtxExtensionsKt.testProbability(condition.getProbability())) {
                return condition;
            }
        }
        // Returned when no start event matches, or when every matching condition fails its
        // probability test.
        return null;
    }
}
