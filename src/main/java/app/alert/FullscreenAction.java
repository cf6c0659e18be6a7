/*
 * Shows an ApiError as a titled fullscreen alert through the dialog delegate and reports
 * ActionResult.FULLSCREEN.
 */
package app.alert;

import app.dialog.DialogBase;
import app.dialog.TabMenuRenderer;
import app.install.ApiError;
import app.notice.Notice;
import app.oauth.HttpError;
import app.oauth.OAuthError;
import app.result.ActionResult;
import app.usecase.FinalizeDownloadingUseCase;

public final class FullscreenAction extends FinalizeDownloadingUseCase {
    public final String title;

    public final String subtitle;

    public FullscreenAction(ApiError superE, String title, String subtitle) {
        super(1, superE);
        this.title = title;

        this.subtitle = subtitle;
    }

    @Override
    public final ActionResult handle(DialogBase commonViewDelegate, TabMenuRenderer interactor) {
        ApiError reaction = (ApiError) superE;
        String title = this.title;
        // The text is chosen as in AlertAction: HttpError gives errorMessage, OAuthError gives
        // errorDescription, and any other error gives the stored subtitle.
        Notice.TitledAlert notice =
                reaction instanceof HttpError
                ? new Notice.TitledAlert(reaction, ((HttpError) reaction).errorMessage, title)
                : reaction instanceof OAuthError
                ? new Notice.TitledAlert(reaction, ((OAuthError) reaction).errorDescription, title)
                : new Notice.TitledAlert(reaction, subtitle, title);
        // The delegate is not cast here, so any DialogBase is accepted, and interactor is ignored.
        commonViewDelegate.show(notice);
        return ActionResult.FULLSCREEN;
    }
}
