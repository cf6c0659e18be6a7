/*
 * Receives override-resolution callbacks. j0 passes a fake override to
 * OverridingUtils.resolveVisibility with a callback that reports each descriptor it receives to
 * the DescriptorReporter, then records the fake override in the caller's set. E0 sets overridden
 * descriptors on a member, skipping non-fake-override members when onlyFakeOverrides is set. Null
 * arguments throw IllegalArgumentException through reportNullArgument.
 */
package app.descriptors;

import androidx.datastore.preferences.protobuf.o_2;

import app.primitives.UnitValue;

import descriptors.MemberDescriptor;

import java.util.Collection;
import java.util.LinkedHashSet;

import kotlin.jvm.functions.Function1;

import overriding.OverridingUtils;

import reporting.DescriptorReporter;

public final class FakeOverrideCollector extends o_2 {
    public final DescriptorReporter collector;
    /**
     * Insertion-ordered set owned by the caller; j0 adds to it, so the caller sees the collected
     * fake overrides in order, each only once.
     */
    public final LinkedHashSet<MemberDescriptor> fakeOverrides;
    /**
     * When true, E0 changes only members whose kind is FAKE_OVERRIDE.
     */
    public final boolean onlyFakeOverrides;

    public FakeOverrideCollector(DescriptorReporter collector, LinkedHashSet<MemberDescriptor> fakeOverrides, boolean onlyFakeOverrides) {
        this.collector = collector;
        this.fakeOverrides = fakeOverrides;
        this.onlyFakeOverrides = onlyFakeOverrides;
    }

    // Throws for a null @NotNull argument; the index selects the parameter and method named in the message.
    public static void reportNullArgument(int index) {
        Object[] args = new Object[3];
        // Index 1 names fromSuper, 2 fromCurrent, 3 member, 4 overridden and any other
        // fakeOverride; 1 and 2 name method conflict, 3 and 4 setOverriddenDescriptors, others
        // addFakeOverride. For example, j0 passes 0, giving parameter fakeOverride of
        // addFakeOverride.
        if (index != 1) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        args[0] = "fakeOverride";
                    } else {
                        args[0] = "overridden";
                    }
                } else {
                    args[0] = "member";
                }
            } else {
                args[0] = "fromCurrent";
            }
        } else {
            args[0] = "fromSuper";
        }
        args[1] = "kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils$1";
        if (index != 1 && index != 2) {
            if (index != 3 && index != 4) {
                args[2] = "addFakeOverride";
            } else {
                args[2] = "setOverriddenDescriptors";
            }
        } else {
            args[2] = "conflict";
        }
        String message = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", args);
        throw new IllegalArgumentException(message);
    }

    @Override
    public final void l0(MemberDescriptor fromSuper, MemberDescriptor fromCurrent) {
        // Only fromCurrent is checked; index 2 yields parameter fromCurrent of conflict.
        if (fromCurrent == null) {
            reportNullArgument(2);
        }
    }

    @Override
    public final void j0(MemberDescriptor fakeOverride) {
        if (fakeOverride == null) {
            reportNullArgument(0);
        }
        OverridingUtils.resolveVisibility(fakeOverride, new Function1<MemberDescriptor, UnitValue>() {
            @Override // kotlin.jvm.functions.Function1
            public UnitValue invoke(MemberDescriptor descriptor) {
                // A null descriptor from the visibility resolver fails here before anything is
                // reported.
                if (descriptor == null) {
                    throw new IllegalArgumentException("Argument for @NotNull parameter 'descriptor' of kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils$1$1.invoke must not be null");
                }
                FakeOverrideCollector.this.collector.report(descriptor);
                return UnitValue.instance;
            }
        });
        this.fakeOverrides.add(fakeOverride);
    }

    @Override
    public final void E0(MemberDescriptor member, Collection<? extends MemberDescriptor> overridden) {
        if (member == null) {
            reportNullArgument(3);
        }
        // With the flag set, members of any other kind keep their overridden descriptors
        // unchanged; without it every member gets the given collection.
        if (this.onlyFakeOverrides && member.getKind() != MemberDescriptor.Kind.FAKE_OVERRIDE) {
            return;
        }
        member.setOverriddenDescriptors(overridden);
    }
}
