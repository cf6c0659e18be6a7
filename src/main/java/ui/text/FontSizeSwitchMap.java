package ui.text;

/**
 * Table from TextUnit ordinal to the case number TextStyles switches on: ordinal 0 gives 1,
 * ordinal 1 gives 2, and any other ordinal stays 0.
 */
public final class FontSizeSwitchMap {

    public static final int[] $SwitchMap$ui$text$TextUnit;

    static {
        int[] mapping = new int[TextUnit.values().length];
        try {
            TextUnit unit = TextUnit.SP;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            TextUnit unit = TextUnit.SP;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ui$text$TextUnit = mapping;
    }
}
