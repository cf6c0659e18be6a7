package cert;

import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import java.util.Arrays;

import app.util.collect.i_2;
import app.util.collect.j_2;
import sb.g_2;
import sb.v0_2;
import zb.b_2;

/**
 * `com.google.android.gms.common.internal.ICertData` 바인더 구현.
 *
 * 해시 코드는 생성자에 넘긴 25바이트 배열로부터 계산한다. 두 객체의 해시가 같으면
 * 실제 바이트 배열을 비교하여 두 객체가 같은지 판단한다.
 */
public abstract class GoogleCertData extends i_2 implements v0_2 {
    public final int hash;

    /**
     * Constructs a new instance of {@link GoogleCertData}.
     *
     * @param sentinel   해시 코드 계산에 사용하는 배열. 길이는 25바이트여야 한다.
     */
    public GoogleCertData(byte[] sentinel) {
        super("com.google.android.gms.common.internal.ICertData");
        g_2.b(sentinel.length == 25);
        hash = Arrays.hashCode(sentinel);
    }

    @Override
    public final boolean A(int code, Parcel data, Parcel reply) {
        switch (code) {
            case 1: {
                b_2 wrapper = a();
                reply.writeNoException();
                // Static field read whose value is not used.
                int unused = j_2.a;
                reply.writeStrongBinder(wrapper);
                return true;
            }
            case 2: {
                reply.writeNoException();
                reply.writeInt(hash);
                return true;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final b_2 a() {
        byte[] bytes = getBytes2();
        return new b_2<>(bytes);
    }

    @Override
    public final int c() {
        return hash;
    }

    @Override
    public final boolean equals(Object o) {
        try {
            if (!(o instanceof v0_2)) { return false; }

            v0_2 cert = (v0_2)o;
            if (cert.c() != hash) { return false; }

            // Hashes match, so compare the actual bytes:
            byte[] a = (byte[])b_2.C(cert.a());
            byte[] b = getBytes2();

            return Arrays.equals(b, a);
        } catch (RemoteException e) {
            Log.e("GoogleCertificates", "Failed to get Google certificates from remote", e);
            return false;
        }
    }

    @Override
    public final int hashCode() { return hash; }

    /** Gets the raw 바이트 배열. */
    public abstract byte[] getBytes2();
}
