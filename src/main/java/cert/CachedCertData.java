package cert;

import java.lang.ref.WeakReference;

/**
 * 바이트 배열을 필요할 때 유도하고 약한 참조로 캐시하는 `CertData` 구현.
 */
public abstract class CachedCertData extends GoogleCertData {
    public static final WeakReference EMPTY = new WeakReference<>(null);

    public WeakReference cache = EMPTY;

    /** Constructs a new instance of {@link CachedCertData}. */
    public CachedCertData(byte[] data) {
        super(data);
    }

    @Override
    public final byte[] getBytes2() {
        synchronized (this) {
            byte[] data = (byte[])cache.get();
            if (data == null) {
                data = computeBytes();
                cache = new WeakReference<>(data);
            }
            return data;
        }
    }

    /** 바이트 배열을 새로 유도한다. */
    public abstract byte[] computeBytes();
}
