/*
 * Reads the keyframe children of one propertyValuesHolder element from an XML resource and turns
 * each into a KeyframeEntry appended to the caller's list. The parser, resources, theme, attribute
 * set and resolver are fixed at construction, while invoke receives the starting scheme and the
 * target list. invoke first steps past the parser's current event, then consumes events until the
 * propertyValuesHolder end tag or the end of the document, and leaves the parser on that event.
 * The returned ColorScheme is the one used for the first keyframe, falling back to the given
 * scheme and then to KeyframeHelper.defaultType.
 */
package app.animation2;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;

import java.util.List;

import anim.AttributeResolver;

import checks.NullChecks;

import kotlin.jvm.functions.Function2;

import keyframes.KeyframeEntry;

public final class KeyframesParser implements Function2 {
    public final XmlResourceParser parser;
    public final Resources resources;
    public final Resources.Theme theme;
    public final AttributeSet attributes;
    public final AttributeResolver holder;

    public KeyframesParser(XmlResourceParser parser, Resources resources, Resources.Theme theme, AttributeSet attributes, AttributeResolver holder) {
        this.parser = parser;
        this.resources = resources;
        this.theme = theme;
        this.attributes = attributes;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        try {
            AttributeResolver resolver = this.holder;
            ColorScheme startValue = (ColorScheme) o;
            List list = (List) o2;
            ColorScheme defaultScheme = KeyframeHelper.defaultType;
            XmlResourceParser parser = this.parser;
            parser.next();
            ColorScheme result = null;
            // Reads keyframe tags until the enclosing propertyValuesHolder ends (2 = start tag, 3 = end tag).
            while (!XmlHelper.isEndOfDocument(parser) && (parser.getEventType() != 3 || !NullChecks.isEqual(parser.getName(), "propertyValuesHolder"))) {
                if (parser.getEventType() == 2 && NullChecks.isEqual(parser.getName(), "keyframe")) {
                    Resources resources = this.resources;
                    Resources.Theme theme = this.theme;
                    AttributeSet attributeSet = this.attributes;
                    int[] styleableIds = StyleableAttributes.KEYFRAME;
                    TypedArray typedArray;
                    // Theme-resolved attributes come first so that theme references in the
                    // keyframe resolve; without a theme, or when obtainStyledAttributes returns
                    // null, it falls back to the unthemed Resources.obtainAttributes.
                    if (theme == null || (typedArray = theme.obtainStyledAttributes(attributeSet, styleableIds, 0, 0)) == null) {
                        typedArray = resources.obtainAttributes(attributeSet, styleableIds);
                    }
                    ColorScheme keyframeScheme;
                    KeyframeEntry<Object> keyframe;
                    try {
                        // With no scheme from the caller, each keyframe picks its own from the
                        // TypedValue type of attribute index 0 and the integer at index 2 (default
                        // 4); a null resolution falls back to defaultType.
                        if (startValue == null) {
                            int int1 = typedArray.getInt(2, 4);
                            keyframeScheme = KeyframeHelper.resolveType(new int[]{typedArray.peekValue(0).type}, int1);
                            if (keyframeScheme == null) {
                                keyframeScheme = defaultScheme;
                            }
                        } else {
                            keyframeScheme = startValue;
                        }
                        // The fraction comes from index 3 (default 0.0) and the value from index
                        // 1, read through readValue with the resolver.
                        keyframe = KeyframeHelper.createKeyframe(typedArray, typedArray.getFloat(3, 0.0f), KeyframeHelper.readValue(typedArray, resources, theme, 1, resolver), keyframeScheme, 0);
                    } finally {
                        // Recycling in finally returns the TypedArray even when reading a keyframe
                        // throws; the array must not be touched after this.
                        typedArray.recycle();
                    }
                    // Only the first keyframe's scheme is kept as the return value.
                    if (result == null) {
                        result = keyframeScheme;
                    }
                    list.add(keyframe);
                }
                parser.next();
            }
            if (result == null) {
                if (startValue == null) {
                    return defaultScheme;
                }
                return startValue;
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked parser exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
