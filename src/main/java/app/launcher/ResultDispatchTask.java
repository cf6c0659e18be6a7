/*
 * Runs one of two actions chosen by which constructor was used. Kind 0 installs a supplier on an
 * IdentityAdapter. Kind 1 opens the URL of a link annotation on a text segment.
 */
package app.launcher;

import model.Annotation;
import app.model.AnnotatedText;
import app.primitives.UnitValue;
import uri.LinkHandler;

import composition.ComposeContext;

public final class ResultDispatchTask implements functions.Supplier {
    public final int kind;
    public final Object first;
    public final Object second;

    public ResultDispatchTask(IdentityAdapter identityAdapter, functions.Supplier supplier) {
        this.kind = 0;
        this.first = identityAdapter;
        this.second = supplier;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        Object obj = this.first;
        Object obj2 = this.second;
        switch (i) {
            case 0:
                ((IdentityAdapter) obj).supplier = (functions.Supplier) obj2;
                return UnitValue.instance;
            default:
                AnnotatedText.Segment segment = (AnnotatedText.Segment) obj;
                LinkHandler linkHandler = (LinkHandler) obj2;
                Annotation annotation = (Annotation) segment.annotation;
                // Annotations that are not links are ignored, so clicking them does nothing.
                if (annotation instanceof Annotation.Link) {
                    try {
                        // An IllegalArgumentException from the handler, such as for a URL it
                        // rejects, is swallowed, so a bad link does not crash the caller.
                        linkHandler.open(((Annotation.Link) annotation).url);
                    } catch (IllegalArgumentException unused) {
                    }
                }
                return UnitValue.instance;
        }
    }

    /**
     * This constructor fixes kind at 1 and keeps only the segment and the handler.
     */
    public ResultDispatchTask(ComposeContext composeContext, AnnotatedText.Segment segment, LinkHandler linkHandler) {
        this.kind = 1;
        this.first = segment;
        this.second = linkHandler;
    }
}
