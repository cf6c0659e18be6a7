/*
 * Holds six fixed arrays of integer attribute ids, grouped by name.
 */
package app.ui.attrs;

public final class StyleableAttrIds {
    public static final int[] primaryAttrIds = {16843173, 16843551, 16844359, 2130968635, 2130969323};
    public static final int[] secondaryAttrIds = {2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196};
    public static final int[] tertiaryAttrIds = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969187, 2130969197, 2130969198, 2130969199, 2130970084};
    /**
     * 2130969195 and 2130969196 also appear in secondaryAttrIds, and 2130969198 also appears in
     * tertiaryAttrIds. Likewise, 16843173 is shared by primaryAttrIds and senaryAttrIds.
     */
    public static final int[] quaternaryAttrIds = {2130969195, 2130969196, 2130969198};
    public static final int[] quinaryAttrIds = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] senaryAttrIds = {16843173, 16844052};
}
