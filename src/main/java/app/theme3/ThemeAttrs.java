/*
 * Holds static int arrays of attribute values, one array per group name. The class has no methods.
 */
package app.theme3;

/**
 * Every array lists its values in ascending order. Several values recur across arrays, so changing
 * one value may require the same change elsewhere.
 */
public final class ThemeAttrs {
    public static final int[] iconAttrs = {2130968623};
    public static final int[] sizeAttrs = {2130969417};
    public static final int[] rippleAttrs = {16844159};
    public static final int[] paddingAttrs = {2130968666, 2130968720, 2130968721, 2130968952, 2130969438, 2130969797, 2130969798, 2130969849, 2130969850};
    public static final int[] gravityAttrs = {2130968681};
    /**
     * backgroundAttrs holds seven of these values in the same relative order, but at different
     * positions. For example, 2130969976 sits at index 12 here and at index 6 there.
     */
    public static final int[] textAttrs = {16843087, 2130968671, 2130968741, 2130968742, 2130968754, 2130968757, 2130968968, 2130969246, 2130969248, 2130969252, 2130969282, 2130969930, 2130969976, 2130970072, 2130970073, 2130970074};
    public static final int[] marginAttrs = {2130968783, 2130968784, 2130968785, 2130969246, 2130969247, 2130969248, 2130969870, 2130970026};
    public static final int[] radiusAttrs = {2130968793};
    public static final int[] strokeAttrs = {2130968762, 2130968933, 2130968934, 2130968935, 2130969246, 2130969248, 2130969930, 2130970072, 2130970073};
    public static final int[] shapeAttrs = {2130968622, 2130968850, 2130969167, 2130969846};
    public static final int[] tintAttrs = {2130969406, 2130969407};
    public static final int[] insetAttrs = {2130968968, 2130968969, 2130968972, 2130968975, 2130968978};
    public static final int[] elevationAttrs = {2130969041};
    public static final int[] orientationAttrs = {2130969211};
    public static final int[] borderAttrs = {2130968617, 2130968618, 2130968626, 2130968763, 2130969287, 2130969324};
    public static final int[] spacingAttrs = {2130969037, 2130969147, 2130969277, 2130969278};
    public static final int[] widthAttrs = {2130969477};
    /**
     * These two values are also the last two entries of checkAttrs, at indexes 2 and 3 there.
     */
    public static final int[] heightAttrs = {2130968979, 2130970110};
    /**
     * These two values are also the last two entries of marginAttrs, at indexes 6 and 7 there.
     */
    public static final int[] alphaAttrs = {2130969870, 2130970026};
    public static final int[] backgroundAttrs = {16843087, 2130968671, 2130968741, 2130968742, 2130968754, 2130968757, 2130969976};
    public static final int[] dividerAttrs = {16843065, 16843066, 16843875, 16843881, 2130969803};
    public static final int[] scrollAttrs = {2130968936, 2130969803, 2130969804};
    public static final int[] checkAttrs = {16843087, 2130968667, 2130968979, 2130970110};
}
