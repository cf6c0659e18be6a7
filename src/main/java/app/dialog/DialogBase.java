/*
 * Base for dialogs. It keeps the context, an optional dismiss listener and a ContextHolder built
 * from the same context, and subclasses implement show to present a titled alert.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;

import app.notice.Notice;

import appcontext.ContextHolder;

import kotlin.jvm.internal.Intrinsics;

public abstract class DialogBase {
    public final Context context;
    /**
     * May be null; FullscreenErrorDialog hands it to the sheet builder as is.
     */
    public final DialogInterface.OnDismissListener dismissListener;
    public final ContextHolder dialogHelper;

    public DialogBase(Context context, DialogInterface.OnDismissListener onDismissListener) {
        // A null context throws here, before any field is assigned.
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.dismissListener = onDismissListener;
        this.dialogHelper = new ContextHolder(context);
    }

    public abstract void show(Notice.TitledAlert alert);
}
