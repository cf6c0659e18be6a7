/*
 * Has four branches on kind. Kind 0 null-checks three install dependencies of a
 * StoreAppInstallComponent and returns an UnusedPlaceholder, and kind 1 turns an object array into
 * a list. Kind 2 wraps the function held in a MutableState. Any other kind builds a descriptor
 * from a plugin-generated one and its type parameter descriptors.
 */
package app.factory;

import app.analytics2.InstallingAnalyticsEventsSender;
import app.install.data.InstallRequestQueue;
import app.install.data2.AppLabelRepository;
import install.patch.UnusedPlaceholder;
import app.installer.session.SessionInstaller;
import app.ui.slots.MutableState;
import collections.ListFactory;
import condition.FunctionWrapper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import app.primitives.LazyValue;
import serialization.descriptors.SerialDescriptor;
import serialization.internal.PluginGeneratedSerialDescriptor;
import serialization.plugin.PluginDescriptorFactory;
import functions.Supplier;

public final class StateProvider implements Supplier {
    public final int kind;
    public final Object source;

    public StateProvider(int kind, Object obj) {
        this.kind = kind;
        this.source = obj;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                StoreAppInstallComponent component = (StoreAppInstallComponent) source;
                SessionInstaller installerSession = component.featureToggles;
                AppLabelRepository appLabelRepository = (AppLabelRepository) component.lazyInstallNotifier.getValue();
                InstallRequestQueue installRequestRepository = component.getInstallDomain();
                InstallingAnalyticsEventsSender installAnalyticsEventsSender = component.getInstallAnalytics();
                // Each check throws if its value is null, so a missing dependency stops this
                // branch before the result is built.
                Intrinsics.checkNotNullParameter(appLabelRepository, "appLabelRepository");
                Intrinsics.checkNotNullParameter(installRequestRepository, "installRequestRepository");
                Intrinsics.checkNotNullParameter(installAnalyticsEventsSender, "installAnalyticsEventsSender");
                return new UnusedPlaceholder();
            case 1:
                // The source must be an Object[]. listOf keeps the element order, so {a, b}
                // becomes [a, b].
                return ListFactory.listOf((Object[]) source);
            case 2:
                // The state's value is read once and must be a Function1; the wrapper keeps that
                // function even if the state later changes.
                return new FunctionWrapper((Function1) ((MutableState) source).getValue());
            default:
                PluginGeneratedSerialDescriptor serialDesc = (PluginGeneratedSerialDescriptor) source;
                // The type parameter descriptors come from the descriptor's lazy holder, which
                // must be a LazyValue whose value is a SerialDescriptor array.
                return PluginDescriptorFactory.create(serialDesc, (SerialDescriptor[]) ((LazyValue) serialDesc.typeParameterDescriptorsLazy).getValue());
        }
    }
}
