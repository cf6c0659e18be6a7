/*
 * Byte sequence backed by a whole array, starting at offset 0. equals, partialHash and substring
 * start reading at getOffset(). SubByteString overrides that offset together with size, byte
 * access and copying, so it can reuse this code over part of the same array.
 */
package app.core2;

import v1.StringConcat;

public class ByteString extends AbstractByteString {
    /**
     * Массив, поддерживающий эту строку.
     */
    public final byte[] bytes;

    public ByteString(byte[] bytes) {
        // hash starts at 0, which equals treats as "no hash to compare" and answers by scanning
        // the bytes.
        hash = 0;
        bytes.getClass(); // имплицитная проверка на null для байтов

        this.bytes = bytes;
    }

    @Override
    public byte byteAt(int index) {
        return bytes[index];
    }

    @Override
    public byte internalByteAt(int index) {
        return bytes[index];
    }

    @Override
    public int size() {
        return bytes.length;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ByteSequence)) {
            return false;
        }
        ByteSequence byteString = (ByteSequence) o;
        int size = size();
        if (size != byteString.size()) {
            return false;
        }
        if (size == 0) {
            // Обе строки пусты
            return true;
        }
        // A sequence of another kind with the same nonzero size decides equality itself.
        if (!(byteString instanceof ByteString)) {
            return byteString.equals(this);
        }
        ByteString thatBuffer = (ByteString) byteString;
        int thisHash = hash;
        int thatHash = thatBuffer.hash;
        // When both hashes are set and differ, the bytes must differ: 5 against 7 returns false
        // without a scan. Otherwise the bytes are compared one by one from each side's offset.
        if (thisHash == 0 || thatHash == 0 || thisHash == thatHash) {
            int length = size();
            if (length > thatBuffer.size()) {
                throw new IllegalArgumentException("Length too large: " + length + size());
            }
            if (length > thatBuffer.size()) {
                throw new IllegalArgumentException(StringConcat.concat("Ran off end of other: 0, ", length, ", ", thatBuffer.size()));
            }
            byte[] thatBytes = thatBuffer.bytes;
            int thisLimit = getOffset() + length;
            int thisIndex = getOffset();
            int thatIndex = thatBuffer.getOffset();
            while (thisIndex < thisLimit) {
                if (this.bytes[thisIndex] != thatBytes[thatIndex]) {
                    return false;
                }
                thisIndex++;
                thatIndex++;
            }
            return true;
        }
        return false;
    }

    @Override
    public void copyTo(int i, byte[] bArr) {
        // Copies the first i bytes from index 0; SubByteString starts at its offset instead.
        System.arraycopy(this.bytes, 0, bArr, 0, i);
    }

    @Override
    public final int partialHash(int h, int size) {
        int offset = getOffset();
        byte[] shared = AppComponent.BYTES;
        // Folds bytes into h as h*31+b: h=1 over {2,3} gives 33, then 1026. Bytes are signed, so
        // 0xFF adds -1.
        for (int i = offset; i < offset + size; i++) {
            h = h * 31 + bytes[i];
        }
        return h;
    }

    @Override
    public final ByteString substring() {
        int i = checkRange(0, 47, size());
        // An empty range yields the shared EMPTY instead of a new object over the array.
        if (i == 0) {
            return ByteSequence.EMPTY;
        }
        return new SubByteString(bytes, getOffset(), i);
    }

    public int getOffset() {
        return 0;
    }
}
