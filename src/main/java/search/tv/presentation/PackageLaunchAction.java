/*
 * Adapter that checks its string argument is non-null and otherwise ignores it. It calls the
 * stored two-argument action with the stored app's package name and the boxed stored index.
 */
package search.tv.presentation;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import app.download3.StatusedApp;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class PackageLaunchAction implements Function1
{
    public final Function2 action;
    public final StatusedApp app;
    public final int index;

    public PackageLaunchAction(Function2 supplier, StatusedApp statusedApp, int i)
    {
        this.action = supplier;
        this.app = statusedApp;
        this.index = i;
    }

    @Override
    public final Object invoke(Object o)
    {
        // The cast makes a non-String argument fail with ClassCastException before the null check
        // runs.
        Intrinsics.checkNotNullParameter((String) o, "it");
        final String packageName = this.app.getStoreApp().getPackageName();
        final Integer n = this.index;
        this.action.invoke(
                packageName,
                n);
        return Unit.INSTANCE;
    }
}
