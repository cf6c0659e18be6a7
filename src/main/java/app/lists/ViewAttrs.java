/*
 * Static arrays of attribute resource ids, grouped into separate size, color and style sets.
 */
package app.lists;

public final class ViewAttrs {

    public static final int[] sizeAttrs = new int[]{
            2130970172
    };

    public static final int[] colorAttrs = new int[]{
            2130970173,
            2130970174
    };

    public static final int styleAttrs[] = new int[]{
            2130969883
    };
}
