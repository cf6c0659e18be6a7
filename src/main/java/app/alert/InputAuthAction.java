/*
 * Hands an ApiError to an input step when it qualifies, and otherwise falls back to an
 * AlertAction. handle builds a PlainNotice from the error's text, or from the stored phone value
 * when the error is neither an HttpError nor an OAuthError. It then decides by error type whether
 * to call CallbackUtil.invoke with that notice. Only a true result from that call yields
 * ActionResult.INPUT. A null interactor, an error that does not qualify, or a false result all run
 * the fallback and return ActionResult.ALERT.
 */
package app.alert;

import app.dialog.CallbackUtil;
import app.dialog.DialogBase;
import app.dialog.TabMenuRenderer;
import app.install.ApiError;
import app.notice.Notice;
import app.oauth.HttpError;
import app.oauth.OAuthError;
import app.result.ActionResult;
import app.usecase.FinalizeDownloadingUseCase;

import kotlin.jvm.internal.Intrinsics;

public final class InputAuthAction extends FinalizeDownloadingUseCase {
    public final AlertAction fallback;

    public final String phone;

    public InputAuthAction(ApiError e, AlertAction fallback, String phoneNumber) {
        super(1, e);
        this.fallback = fallback;
        this.phone = phoneNumber;
    }

    @Override
    public final ActionResult handle(DialogBase commonViewDelegate, TabMenuRenderer interactor) {
        if (interactor != null) {
            ApiError reaction = (ApiError) superE;
            boolean passed = false;
            Notice.PlainNotice notice;
            notice = reaction instanceof HttpError
                    ? new Notice.PlainNotice(((HttpError) reaction).errorMessage, reaction)
                    : reaction instanceof OAuthError
                    ? new Notice.PlainNotice(((OAuthError) reaction).errorDescription, reaction)
                    : new Notice.PlainNotice(phone, reaction);
            ApiError host = notice.host;
            if (host instanceof HttpError) {
                HttpError httpError = (HttpError) host;
                switch (httpError.code) {
                    // These listed codes share the default branch, so every HttpError code except
                    // 106 reaches invoke.
                    case 100:
                    case 3618:
                    case 1004:
                    case 15:
                    case 1000:
                    case 1110:
                    case 104:
                    default:
                        passed = CallbackUtil.invoke(null, notice);
                        break;
                    case 106:
                        // code 106 only counts together with subcode 1164
                        int subCode = httpError.subCode;
                        if (1164 == subCode)
                            passed = CallbackUtil.invoke(null, notice);
                        break;
                }
            } else if (host instanceof OAuthError) {
                OAuthError oauthError = (OAuthError) host;
                String error = oauthError.error;
                // Only these two error strings qualify. Any other OAuthError, or an error of
                // another type, leaves passed false.
                if (Intrinsics.areEqual(error, "need_authcheck") || Intrinsics.areEqual(error, "invalid_client"))
                    passed = CallbackUtil.invoke(null, notice);
            }
            if (passed)
                return ActionResult.INPUT;
        }
        // For example, an HttpError with code 106 and subcode 5 arrives here with passed still
        // false. The result is ALERT whatever the fallback returns.
        fallback.handle(commonViewDelegate, interactor);
        return ActionResult.ALERT;
    }
}
