/*
 * Lazily builds one of three objects chosen by kind: the boxed Integer held as target, a
 * configured SQLiteOpenHelper for a FrameworkOpenHelper, or a DeviceInfo for a ContextModule's
 * context. The open-helper branch picks the database path from the helper's name and its no-backup
 * flag. It then applies the helper's write-ahead-logging setting before returning.
 */
package app.systembars;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

import appcontext.ContextModule;
import db.SupportOpenHelper;
import device.DeviceInfo;
import framework.FrameworkOpenHelper;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DatabaseSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public DatabaseSupplier(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return (Integer) this.target;
            case 1:
                FrameworkOpenHelper frameworkHelper = (FrameworkOpenHelper) this.target;
                String name = frameworkHelper.name;
                SQLiteOpenHelper openHelper;
                // If the name is null (which SQLiteOpenHelper treats as an in-memory database) or
                // the no-backup flag is off, the name is passed as given; only a named database
                // with the flag set is relocated.
                if (name == null || !frameworkHelper.useNoBackupDirectory) {
                    FrameworkOpenHelper.DbRefHolder refHolder = new FrameworkOpenHelper.DbRefHolder();
                    Context context = frameworkHelper.context;
                    SupportOpenHelper.Callback callback = frameworkHelper.callback;
                    boolean allowDataLoss = frameworkHelper.allowDataLossOnRecovery;
                    openHelper = new FrameworkOpenHelper.OpenHelper(context, name, refHolder, callback, allowDataLoss);
                } else {
                    Context noBackupContext = frameworkHelper.context;
                    Intrinsics.checkNotNullParameter(noBackupContext, "context");
                    // The file is resolved inside the app's no-backup directory and passed as an
                    // absolute path, e.g. name "cache.db" becomes <noBackupFilesDir>/cache.db; a
                    // null directory throws NullPointerException.
                    File noBackupFilesDir = noBackupContext.getNoBackupFilesDir();
                    Intrinsics.checkNotNullExpressionValue(noBackupFilesDir, "getNoBackupFilesDir(...)");
                    File file = new File(noBackupFilesDir, name);
                    FrameworkOpenHelper.DbRefHolder refHolder = new FrameworkOpenHelper.DbRefHolder();
                    Context context = frameworkHelper.context;
                    String absolutePath = file.getAbsolutePath();
                    SupportOpenHelper.Callback callback = frameworkHelper.callback;
                    boolean allowDataLoss = frameworkHelper.allowDataLossOnRecovery;
                    openHelper = new FrameworkOpenHelper.OpenHelper(context, absolutePath, refHolder, callback, allowDataLoss);
                }
                // Applied on the newly built helper before it is handed out, whichever path branch
                // built it.
                openHelper.setWriteAheadLoggingEnabled(frameworkHelper.writeAheadLoggingEnabled);
                return openHelper;
            default:
                return new DeviceInfo(((ContextModule) this.target).context);
        }
    }
}
