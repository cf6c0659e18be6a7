package app.core2;

import app.ui2.HashUtil;

import v1.StringConcat;

public final class SubByteString extends ByteString {
    public final int offset;
    public final int length;

    public SubByteString(byte[] bytes, int offset, int length) {
        super(bytes);
        // Passes the range [offset, offset + length) to checkRange against the array length, so
        // offset 2 and length 3 reach index 4.
        ByteSequence.checkRange(offset, offset + length, bytes.length);
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final byte byteAt(int index) {
        // Check if index is within bounds of this substring.
        int len = this.length;
        // This value is negative when index < 0 or index >= len. For example, len 4 and index 4
        // give 4 - 5 = -1.
        if ((len - (index + 1) | index) < 0) {
            if (index < 0) {
                throw new ArrayIndexOutOfBoundsException(HashUtil.concatWith(index, "Index < 0: "));
            }
            throw new ArrayIndexOutOfBoundsException(StringConcat.concat("Index > length: ", index, ", ", len));
        }
        // If it's a substring, access the original bytes with an offset.
        return this.bytes[this.offset + index];
    }

    @Override
    public final byte internalByteAt(int index) {
        // Direct access to the underlying bytes with offset.
        return this.bytes[this.offset + index];
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final void copyTo(int i, byte[] bArr) {
        // Copies the first i bytes of this view, starting at offset, to the start of bArr.
        System.arraycopy(this.bytes, this.offset, bArr, 0, i);
    }

    @Override
    public final int getOffset() {
        return this.offset;
    }
}
