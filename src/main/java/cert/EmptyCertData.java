package cert;

import java.nio.charset.StandardCharsets;

/**
 * 빈 바이트 배열을 반환하는 `CertData` 구현.
 */
public final class EmptyCertData extends CachedCertData {
    @Override
    public final byte[] computeBytes() {
        return "".getBytes(StandardCharsets.ISO_8859_1);
    }

    /**
     * Constructs a new instance of {@link EmptyCertData}.
     *
     * @param sentinel   해시 코드 계산에 사용하는 25바이트 배열.
     */
    public EmptyCertData(byte[] sentinel) { super(sentinel); }
}
