/*
 * Shows a titled alert as a fullscreen error view inside a bottom sheet. show builds the view with
 * a DialogCloseAction that shares a reference with the method. It then finds the host activity
 * from the context and sets up the sheet builder: cancelable, not draggable, with a close button
 * and the stored dismiss listener. The sheet returned by the host is written into the shared
 * reference so that the view's close action can reach it. If no activity is found, or its theme
 * does not resolve the accent text attribute, Failures.fail is called instead.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;

import app.error.fullscreen.FullscreenErrorView;

import app.notice.Notice;

import app.ui.helpers.ContextUtils;

import g0.Failures;

import app.auth.consent.ConsentFlags;


import ru.vk.store.tv.R;

import ui.bottomsheet2.BaseSheetFragment;

import ui.bottomsheet3.BottomSheetController;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public class FullscreenErrorDialog extends DialogBase {
    public FullscreenErrorDialog(Context context, DialogInterface.OnDismissListener onDismissListener) {
        super(context, onDismissListener);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * defaultsMask is never read; apart from that, this constructor differs from the two-argument
     * one only in skipping the second context check.
     */
    public FullscreenErrorDialog(Context context, DialogInterface.OnDismissListener onDismissListener, int defaultsMask) {
        super(context, onDismissListener);
    }

    @Override // app.dialog.DialogBase
    public void show(Notice.TitledAlert alert) {
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        if (!ConsentFlags.instance.check()) {
            ConsentFlags.instance.check();
        }
        // Starts empty and is filled only once the sheet is shown, so a close action fired earlier
        // finds nothing to act on.
        Ref.ObjectRef specWrapper = new Ref.ObjectRef();
        FullscreenErrorView fullscreenErrorView = new FullscreenErrorView(context, alert, new DialogCloseAction(specWrapper));
        BaseSheetFragment.Host host = new BaseSheetFragment.ContextHost(0, context);
        Context activity = ContextUtils.findActivity(host.context);
        if (activity != null) {
            Resources.Theme theme = activity.getTheme();
            Intrinsics.checkNotNullExpressionValue(theme, "getTheme(...)");
            // The activity theme must define vk_ui_text_accent; resolveAttribute writes its result
            // into the TypedValue taken from ContextUtils.
            if (theme.resolveAttribute(R.attr.vk_ui_text_accent, ContextUtils.typedValueLocal.get(), true)) {
                BottomSheetController.Builder builder = host.builder;
                builder.setCancelable(true);
                builder.setOnDismissListener(this.dismissListener);
                builder.draggable = false;
                builder.setCustomView(fullscreenErrorView);
                builder.showCloseButton = true;
                specWrapper.element = host.show("FullscreenErrorView");
                return;
            }
        }
        // Reached when there is no activity or the attribute does not resolve; the throw that
        // follows means show never returns normally on this path.
        Failures.fail();
        throw null;
    }
}
