/*
 * Returns values from a() by kind. The notable branch uses reflection to find a four-argument
 * beginTransaction method on the class returned by another reflected method. Each step of that
 * lookup yields null rather than throwing when something is missing, so callers must handle a null
 * result.
 */
package app.install.data;

import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import java.lang.reflect.Method;
import java.util.Arrays;

import app.storeapp2.StoreAppProvider;
import ru.vk.store.feature.storeapp.install.impl.data.InstallTaskDto;

public final class BeginTransactionMethodProvider implements wu.Producer {
    public final int kind;

    public BeginTransactionMethodProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                return InstallTaskDto.DownloadCompleted.c();
            case 1:
                try {
                    // The source method is read through hu.k_2.getValue() from i7.c_2.i. If that
                    // gives null, there is nothing to reflect on and the branch returns null.
                    Method method = (Method) ((hu.k_2) i7.c_2.i).getValue();
                    if (method == null) {
                        return null;
                    }
                    Class cls = Integer.TYPE;
                    // The target class is the declared return type of that method, so the lookup
                    // follows whatever type it hands back.
                    Class<?> returnType = method.getReturnType();
                    if (returnType == null) {
                        return null;
                    }
                    // The signature searched is (int, SQLiteTransactionListener, int,
                    // CancellationSignal). Integer.TYPE is the primitive int, so a method taking a
                    // boxed Integer would not match.
                    Class[] parameterTypes = {cls, SQLiteTransactionListener.class, cls, CancellationSignal.class};
                    // getDeclaredMethod sees only methods declared on that exact class, not
                    // inherited ones. It throws NoSuchMethodException when the method is absent,
                    // and the catch below turns that into null.
                    Method declaredMethod = returnType.getDeclaredMethod("beginTransaction", (Class[]) Arrays.copyOf(parameterTypes, 4));
                    if (declaredMethod == null) {
                        return null;
                    }
                    return declaredMethod;
                } catch (Throwable unused) {
                    return null;
                }
            case 2:
                // The same -1 passed to warnNotInitialized is the value returned.
                Long value = -1L;
                StoreAppProvider.warnNotInitialized(value);
                return value;
            default:
                return hu.f0_2.a;
        }
    }
}
