/*
 * Zero-argument action selected by kind. Kind 0 dismisses its target and reports TRUE; any other
 * kind builds a PackageQueryContext from the target's context.
 */
package app.ui5;

import app.dialog2.Dismissible;
import app.installedapp.InstalledAppComponents;
import installedapp.data.PackageQueryContext;

import kotlin.jvm.functions.Function0;

/**
 * kind 0 expects a Dismissible as target. Other kinds expect InstalledAppComponents.
 */
public final class DismissAction implements Function0 {
    public final int kind;
    public final Object target;

    public DismissAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Dismissible) this.target).dismiss();
                // TRUE is returned as soon as dismiss() returns; if dismiss throws, the exception
                // propagates instead.
                return Boolean.TRUE;
            default:
                return new PackageQueryContext(((InstalledAppComponents) this.target).context);
        }
    }
}
