/*
 * Zero-argument factory whose product depends on kind: a BaseInputConnection on the request's view
 * for 0, a DownloadHandler over the application for 1, and an UpdateErrorsRepositoryImpl for any
 * other kind. Every call builds a new instance.
 */
package app.ui;

import android.view.inputmethod.BaseInputConnection;

import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest;

import app.download.DownloadHandler;
import app.components.AppServices;
import app.update.data.UpdateErrorMapper;
import app.update.data.UpdateErrorsRepositoryImpl;
import app.updateerrors.di.UpdateErrorsStore;

import kotlin.jvm.functions.Function0;

public final class ConnectionFactory implements Function0 {
    public final int kind;
    public final Object source;

    public ConnectionFactory(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                LegacyTextInputMethodRequest connectionState = (LegacyTextInputMethodRequest) source;
                // false is BaseInputConnection's fullEditor flag, so the connection does not act
                // as a full text editor.
                return new BaseInputConnection(connectionState.getView(), false);
            }
            case 1: {
                AppServices appServices = (AppServices) source;
                return new DownloadHandler(appServices.application);
            }
            default: {
                UpdateErrorsStore updateErrorsStore = (UpdateErrorsStore) source;
                // errorsHolder.getValue() is read on each call, and every repository gets its own
                // UpdateErrorMapper.
                return new UpdateErrorsRepositoryImpl(updateErrorsStore.errorsHolder.getValue(), new UpdateErrorMapper());
            }
        }
    }
}
