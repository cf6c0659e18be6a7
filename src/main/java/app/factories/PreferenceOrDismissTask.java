/*
 * Serves two unrelated jobs by variant. Variant 0 resolves the preferences DataStore file named
 * channel_tv_preferences from a ProcessUserReactionUseCase's context, and any other value
 * dismisses a Dialog. ServiceFactory passes variant 0's a() as the file supplier when it creates
 * the preferences store.
 */
package app.factories;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;

import app.progress.LoadingDialog;

import androidx.datastore.preferences.PreferenceDataStoreFile;

import kotlin.Unit;

public final class PreferenceOrDismissTask implements wu.Producer {
    public final int variant;
    public final Object target;

    public PreferenceOrDismissTask(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final Object a() {
        switch (this.variant) {
            case 0:
                Context context = ((ProcessUserReactionUseCase) this.target).context;
                // preferencesDataStoreFile places the file under the app's files directory, in
                // datastore/, with a .preferences_pb suffix.
                return PreferenceDataStoreFile.preferencesDataStoreFile(context, "channel_tv_preferences");
            default:
                // Dismiss failures are logged and swallowed, so the caller always gets Unit.INSTANCE.
                try {
                    ((Dialog) this.target).dismiss();
                } catch (Exception e) {
                    String canonicalName = LoadingDialog.Companion.class.getCanonicalName();
                    String message = e.getMessage();
                    Log.e(canonicalName, message == null ? "" : message);
                }
                return Unit.INSTANCE;
        }
    }
}
