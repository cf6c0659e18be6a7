/*
 * Holds six Character cells. isFilled needs an in-range index whose cell is non-null, and toString
 * joins the cells through u_2.Y with an empty separator.
 */
package app.verification.otp;

import app.serialization.o_2;
import app.serialization.u_2;

public final class CodeBuffer {
    // One slot per code character; null marks an empty cell.
    public final Character[] cells = new Character[6];

    public final boolean isValidIndex(int i) {
        return i >= 0 && i <= o_2.E(this.cells);
    }

    public final boolean isFilled(int i) {
        return isValidIndex(i) && this.cells[i] != null;
    }

    @Override
    public final String toString() {
        return u_2.Y(o_2.z(this.cells), "", null, null, null, 62);
    }
}
