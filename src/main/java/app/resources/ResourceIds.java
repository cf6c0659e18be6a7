/*
 * Holds a fixed table of ten resource identifiers in a public int array.
 */
package app.resources;

public final class ResourceIds {
    public static final int[] ids = {2130969467, 2130969468, 2130969469, 2130969470, 2130969471, 2130969472, 2130969473,
            2130969474, 2130969475, 2130969476};
}
