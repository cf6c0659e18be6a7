/*
 * Shows a fullscreen error screen with a title, a message and a try-again button, all from an
 * inflated layout. The constructor inflates the layout, looks up the two text views and the
 * button, and stores the alert in an ErrorBinding. The texts are filled in later, in
 * onAttachedToWindow, from that binding. Clicks on the button go to a BlurResultRunnable built
 * with this view, and the dismiss callback is exposed through getDismissCallback.
 */
package app.error.fullscreen;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

import app.click.BlurResultRunnable;

import kotlin.jvm.functions.Function0;

import app.notice.Notice;

import app.primitives.UnitValue;

import js.ThemedContexts;

import app.auth.consent.ConsentFlags;

import ru.vk.store.tv.R;

@SuppressLint("ViewConstructor")
public final class FullscreenErrorView extends ConstraintLayout {

    public final TextView titleView;
    public final TextView messageView;
    public final Function0<UnitValue> dismissCallback;

    public final ErrorBinding binder;

    public FullscreenErrorView(Context context, Notice.TitledAlert contents, Function0<UnitValue> dismissCallback) {

        // Java requires the super call first, so the themed wrapper is built before the null check
        // on context below can run.
        super(ThemedContexts.wrap(context));
        Intrinsics.checkNotNullParameter(context, "context");
        this.dismissCallback = dismissCallback;
        binder = new ErrorBinding(this, contents);

        if (!ConsentFlags.instance.check())  ConsentFlags.instance.check();
        final LayoutInflater inflater = LayoutInflater.from(ThemedContexts.wrap(context));
        // Inflating with this view as the root attaches the layout's children here, which is what
        // lets the findViewById lookups below find them.
        inflater.inflate(R.layout.vk_auth_fullscreen_error_layout, this);

        final View titleChild = findViewById(R.id.fullscreen_error_title);
        Intrinsics.checkNotNullExpressionValue(titleChild, "findViewById(...)");
        this.titleView = (TextView) titleChild;

        final View messageChild = findViewById(R.id.fullscreen_error_message);
        Intrinsics.checkNotNullExpressionValue(messageChild, "findViewById(...)");
        this.messageView = (TextView) messageChild;

        final View buttonView = findViewById(R.id.fullscreen_error_try_again_button);
        Intrinsics.checkNotNullExpressionValue(buttonView, "findViewById(...)");

        if (!ConsentFlags.instance.check()) ConsentFlags.instance.check();
        // Click handling lives in BlurResultRunnable, which is constructed with 1 and this view.
        buttonView.setOnClickListener(new BlurResultRunnable(1, this));
    }

    public final Function0<UnitValue> getDismissCallback() {
        return dismissCallback;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The texts are set again on every attach, so a view that is detached and reattached shows
        // the same alert; a null title or message throws here.
        final ErrorBinding binder = this.binder;
        final FullscreenErrorView view = binder.view;
        final Notice.TitledAlert state = binder.state;
        final String errorTitle = state.title;
        Intrinsics.checkNotNullParameter(errorTitle, "errorTitle");
        view.titleView.setText(errorTitle);

        final String errorMessage = state.message;
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        view.messageView.setText(errorMessage);
    }
}
