/*
 * Orderable wrapper for a long whose type tag is 0 when the value is non-negative and 1 when it is
 * negative.
 */
package app.core2;

import java.util.Arrays;

public final class LongValue extends Value {
    public final long value;

    public LongValue(long j) {
        this.value = j;
    }

    @Override
    public final int typeTag() {
        // For -4 the shift gives 32>>5 = 1, and masking by 7 keeps 1; for 0 or more the result is
        // 0.
        return (value >= 0 ? 0 : 32) >> 5 & 7;
    }

    @Override
    public final int compareTo(Object obj) {
        Value value = (Value) obj;
        if (typeTag() != value.typeTag()) {
            // Different tags order by tag, so a negative LongValue sorts after a non-negative one.
            return typeTag() - value.typeTag();
        }
        LongValue other = (LongValue) value;
        long thisValue = this.value;
        long otherValue = other.value;
        long abs = Math.abs(thisValue);
        long abs2 = Math.abs(otherValue);
        // Same sign compares magnitudes: 3 comes before 5, and -2 before -5.
        if (abs < abs2) {
            return -1;
        }
        if (abs > abs2) {
            return 1;
        }
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (LongValue.class != obj.getClass()) {
            return false;
        }
        LongValue other = (LongValue) obj;
        return value == other.value;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(typeTag()), Long.valueOf(value)});
    }

    @Override
    public final String toString() {
        return Long.toString(value);
    }
}
