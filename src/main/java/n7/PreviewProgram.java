/*
 * Preview program whose equality and text form both come from the inherited field a. Two instances
 * are equal only when both are PreviewProgram and their a values are equal. Any other type,
 * including null, gives false.
 */
package n7;

public final class PreviewProgram extends n7.a_2 {
    // Projection of the base program columns plus the channel and weight columns.
    static {
        String[][] extraColumns = {{"channel_id", "weight"}};
        String[] projection = (String[]) b.e_2.a(n7.a_2.c, extraColumns);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof PreviewProgram)) {
            return false;
        }
        return a.equals(((PreviewProgram) obj).a);
    }

    @Override
    public final String toString() {
        // For example, if a prints as X, the result is PreviewProgram{X}.
        return "PreviewProgram{" + a.toString() + "}";
    }

    public static final class a_2 extends n7.a_2.a_3<PreviewProgram.a_2> {
    }
}
