/*
 * Shows an ApiError as a standard alert dialog. handle picks the message text by the error's type,
 * builds an AlertDialog on the context of the FullscreenErrorDialog it is given, and reports
 * ActionResult.ALERT. The dialog has the stored title, a single OK button with an
 * EmptyClickListener, and the delegate's dismiss listener. InputAuthAction runs it as its
 * fallback.
 */
package app.alert;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import app.auth.consent.ConsentFlags;
import app.dialog.DialogBase;
import app.dialog.EmptyClickListener;
import app.dialog.FullscreenErrorDialog;
import app.dialog.TabMenuRenderer;
import app.install.ApiError;
import app.notice.Notice;
import app.oauth.HttpError;
import app.oauth.OAuthError;
import app.result.ActionResult;
import app.usecase.FinalizeDownloadingUseCase;

import ru.vk.store.tv.R;

import kotlin.jvm.internal.Intrinsics;

public final class AlertAction extends FinalizeDownloadingUseCase {
    public final String title;
    public final String message;

    public AlertAction(ApiError superE, String title, String message) {
        // The error is passed to the base class as superE, and handle casts it back to ApiError.
        super(1, superE);
        this.title = title;
        this.message = message;
    }

    @Override
    public final ActionResult handle(DialogBase commonViewDelegate, TabMenuRenderer interactor) {
        ApiError reaction = (ApiError) superE;
        String title = this.title;
        Notice.TitledNotice notice;
        // An HttpError supplies its errorMessage and an OAuthError its errorDescription. Any other
        // error uses the message given to the constructor. The title is always the stored one.
        notice = reaction instanceof HttpError
                ? new Notice.TitledNotice(reaction, ((HttpError) reaction).errorMessage, title)
                : reaction instanceof OAuthError
                ? new Notice.TitledNotice(reaction, ((OAuthError) reaction).errorDescription, title)
                : new Notice.TitledNotice(reaction, message, title);
        // commonViewDelegate must be a FullscreenErrorDialog, or this cast throws
        // ClassCastException.
        FullscreenErrorDialog dialog = (FullscreenErrorDialog) commonViewDelegate;
        Context context = dialog.context;
        Intrinsics.checkNotNullParameter(context, "context");
        if (!ConsentFlags.instance.check())
            ConsentFlags.instance.check();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(notice.title);
        builder.setMessage(notice.message);
        builder.setPositiveButton(R.string.vk_ok, new EmptyClickListener());
        builder.setOnDismissListener(dialog.dismissListener);
        builder.show();
        return ActionResult.ALERT;
    }
}
