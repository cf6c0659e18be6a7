/*
 * Records an auth-error screen event for statistics, then prepares dialog text only when the
 * error's display mode is CUSTOM. For any other mode the method returns right after tracking, so
 * the stats event is sent whether or not any dialog strings are loaded.
 */
package app.auth.qr;

import android.content.Context;

import com.vk.stat.sak.scheme.SchemeStatSak$EventScreen;

import errors.ErrorDisplayMode;

import functions.Action;

import ru.vk.store.tv.R;

import stats.AuthErrorStats;

import usecase.ProcessPreApproveRequestedUseCase;

import util.Unreachable;

public final class AuthErrorDialogs {

    public static void showAuthError(Context context, String source, SchemeStatSak$EventScreen screen, String details, ProcessPreApproveRequestedUseCase error, Action onRetry, Action onDismiss, int buttonTextRes, boolean isExternal) {
        AuthErrorStats stats = AuthErrorStats.INSTANCE;
        // 24 is the default-arguments mask of the tracking call
        AuthErrorStats.trackScreen(stats, SchemeStatSak$EventScreen.ALERT_AUTH_UNKNOWN_ERROR, AuthErrorStats.buildFields(source, AuthErrorStats.screenName(screen), details, isExternal), screen, 24);
        if(error.getDisplayMode() != ErrorDisplayMode.CUSTOM) {
            return;
        }

        String title = context.getString(ru.vk.store.tv.R.string.vk_auth_error);
        String retryText = context.getString(ru.vk.store.tv.R.string.vk_modal_auth_error_retry);
        // buttonTextRes is a string resource id chosen by the caller; QrResultHandler passes
        // vk_ok.
        String buttonText = context.getString(buttonTextRes);
        Unreachable.fail();
        throw null;
    }
}
