/*
 * Returns, by kind, a download-completed task value, a reflected getThreadSession method, a new
 * HashSet, an empty string after a warning call, or a navigation snapshot.
 */
package app.install.data;

import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Method;
import java.util.HashSet;

import app.storeapp2.StoreAppProvider;
import ru.vk.store.feature.storeapp.install.impl.data.InstallTaskDto;
import ru.vk.store.lib.navigation.NavigationSnapshot;

public final class SqliteSessionMethodProvider implements wu.Producer {
    public final int kind;

    public SqliteSessionMethodProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                return InstallTaskDto.DownloadCompleted.b();
            case 1:
                Method method = null;
                try {
                    // Looks up the non-public no-argument getThreadSession on SQLiteDatabase and
                    // makes it accessible. If the lookup or setAccessible throws, method is still
                    // null and null is returned, so callers must handle null.
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", null);
                    declaredMethod.setAccessible(true);
                    method = declaredMethod;
                    return method;
                } catch (Throwable unused) {
                    return method;
                }
            case 2:
                // A new empty set on each call.
                return new HashSet();
            case 3:
                // The empty string passed to warnNotInitialized is also the returned value.
                StoreAppProvider.warnNotInitialized("");
                return "";
            default:
                return NavigationSnapshot.b();
        }
    }
}
