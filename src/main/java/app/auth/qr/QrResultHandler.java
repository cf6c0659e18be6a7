/*
 * Handles the result of a QR-scanning activity started from a modal auth host. It reads the
 * scanned text from the returned intent and takes its "q" query parameter as the auth code. With a
 * usable code it builds auth params and looks for a CompatActivity behind the host, logs rejection
 * stats and passes an error to AuthErrorDialogs.showAuthError when needed. A result other than -1
 * closes the host at once. Missing or blank scanned text, or a missing or blank code, falls
 * through to the invalid-QR strings at the end.
 */
package app.auth.qr;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

import actions.ErrorDismissAction;
import actions.ErrorRetryAction;

import com.vk.auth.modal.base.ModalAuthHostActivity;
import com.vk.auth.modal.base.ModalAuthOpenerInterface$AuthParams;
import com.vk.stat.sak.scheme.SchemeStatSak$RegistrationFieldItem;
import com.vk.stat.sak.scheme.SchemeStatSak$TypeRegistrationItem;

import app.primitives.Pair;

import app.dialog.DialogPresenter;
import app.dialog.EmptyDismissListener;

import app.ui.helpers.ContextUtils;
import app.ui.helpers.StringUriKt;

import compat.CompatActivity;

import features.Features;

import proto.ProtoHolder;

import results.ResultCallback;

import ru.vk.store.tv.R;

import runtime.Intrinsics;

import sdk.AuthSdk;

import stats.AuthStats;

import text.StringValidator;

import usecase.ProcessPreApproveRequestedUseCase;

import util.Unreachable;

public final class QrResultHandler implements ResultCallback {

    /**
     * The activity that launched the scan; every path that returns normally finishes it first.
     */
    public final ModalAuthHostActivity host;

    public QrResultHandler(ModalAuthHostActivity host) {
        super();
        this.host = host;
    }

    @Override
    public final void onActivityResult(Object arg) {
        ActivityResult result = (ActivityResult) arg;
        // Unless the result holds -1 (Activity.RESULT_OK), for example after a cancelled scan, the
        // host is finished without reading any data.
        if(result.a != -1) {
            this.host.finish();
            return;
        }

        Intent data = result.b;
        if(data != null) {
            String scanned = data.getStringExtra("CODE_READER_RESULT");
            if(scanned != null) {
                String validCode = null;
                // Blank scanned text is treated like no scan, so it reaches the invalid-QR branch.
                if(StringValidator.isBlank(scanned)) {
                    scanned = null;
                }

                if(scanned != null) {
                    // Only the "q" query parameter is used as the code. Scanned text without it,
                    // or with a blank value, skips to the invalid-QR branch.
                    String code = StringUriKt.toUri(scanned).getQueryParameter("q");
                    if(code != null) {
                        if(!StringValidator.isBlank(code)) {
                            validCode = code;
                        }

                        if(validCode != null) {
                            EmptyDismissListener emptyDismissListener = new EmptyDismissListener();
                            new ProtoHolder();
                            new DialogPresenter(this.host, emptyDismissListener, 0);
                            if(Features.Toggle.isEnabled()) {
                                Integer.parseInt("3");
                            }
                            else {
                                Integer.parseInt("0");
                            }

                            AuthSdk.getInstance();
                            // The scanned code is passed as both of the first two constructor
                            // arguments.
                            ModalAuthOpenerInterface$AuthParams params = new ModalAuthOpenerInterface$AuthParams(code, code, false, String.valueOf(0));
                            // The host's context is unwrapped to its Activity, and only a
                            // CompatActivity lets the flow go on.
                            Activity activity = ContextUtils.findActivity(this.host);
                            CompatActivity compatActivity;
                            if((activity instanceof CompatActivity)) {
                                compatActivity = (CompatActivity) activity;
                            }
                            else {
                                compatActivity = null;
                            }

                            // Without a CompatActivity the rejection is logged with reason
                            // "no_activity", and the host is then finished by the fallback at the
                            // end of this block.
                            if(compatActivity == null) {
                                AuthStats.logEvent(SchemeStatSak$TypeRegistrationItem.EventType.ENTRY_LINK_REJECTED, params.b, params.i, new Pair[]{new Pair(SchemeStatSak$RegistrationFieldItem.Name.REASON, "no_activity")});
                            }

                            if(compatActivity != null) {
                                String authCode = params.a;
                                if(authCode != null && authCode.length() != 0) {
                                    Intrinsics.throwUninitializedPropertyAccessException("config");
                                    throw null;
                                }

                                // Reached when the auth code read back from params is null or
                                // empty, so the rejection is logged with reason "empty_code".
                                AuthStats.logEvent(SchemeStatSak$TypeRegistrationItem.EventType.ENTRY_LINK_REJECTED, params.b, params.i, new Pair[]{new Pair(SchemeStatSak$RegistrationFieldItem.Name.REASON, "empty_code")});
                                ProcessPreApproveRequestedUseCase error = new ProcessPreApproveRequestedUseCase(new IllegalStateException("authCode must not be null"));
                                // A null source becomes an empty string before it is passed to the
                                // error call.
                                String source = params.b;
                                if(source == null) {
                                    source = "";
                                }

                                int buttonTextRes = ru.vk.store.tv.R.string.vk_ok;
                                // Passes no screen and no details, marks the error as not
                                // external, and supplies retry and dismiss actions.
                                AuthErrorDialogs.showAuthError(this.host, source, null, null, error, new ErrorRetryAction(3), new ErrorDismissAction(2), buttonTextRes, false);
                                // The host closes only once showAuthError has returned.
                                this.host.finish();
                                return;
                            }

                            new IllegalStateException("context must be an AppCompatActivity");
                            this.host.finish();
                            return;
                        }
                    }
                }
            }
        }

        // The scanned QR code carries no usable auth code
        String title = this.host.getString(ru.vk.store.tv.R.string.vk_multiqr_invalid_qr_title);
        String subtitle = this.host.getString(ru.vk.store.tv.R.string.vk_multiqr_invalid_qr_subtitle);
        // The open and cancel labels reuse the internal-camera alert strings.
        String openText = this.host.getString(ru.vk.store.tv.R.string.vk_qr_auth_open_internal_camera_alert_open_btn);
        String cancelText = this.host.getString(ru.vk.store.tv.R.string.vk_qr_auth_open_internal_camera_alert_cancel_btn);
        Unreachable.fail();
        throw null;
    }
}
