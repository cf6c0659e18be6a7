package cert;

import java.util.Arrays;

/**
 * 원본 바이트 배열을 그대로 사용하는 `CertData` 구현.
 */
public final class ByteArrayCertData extends GoogleCertData {
    public final byte[] data;

    /**
     * Constructs a new instance of {@link ByteArrayCertData}.
     *
     * @param data   원본 바이트 배열. 맨 앞 25바이트를 해시 코드 계산에 사용한다.
     */
    public ByteArrayCertData(byte[] data) {
        super(Arrays.copyOfRange(data, 0, 25));
        this.data = data;
    }

    @Override
    public final byte[] getBytes2() { return data; }
}
