/*
 * Maps one annotated-text item so that its link annotation carries the stored ShapeState. A Link
 * or Url annotation whose link is null is replaced by a copy made with withResolver; every other
 * item is returned as the same instance.
 */
package app.ui4;

import app.model.AnnotatedText;
import app.model.LinkAnnotations;
import app.model.ShapeState;

import kotlin.jvm.functions.Function1;

public final class LinkResolver implements Function1 {

    public final ShapeState resolver;

    public LinkResolver(ShapeState resolver) {
        this.resolver = resolver;
    }

    @Override
    public Object invoke(Object o) {
        AnnotatedText.Item item = (AnnotatedText.Item) o;
        AnnotatedText.Annotation content = (AnnotatedText.Annotation) item.content;
        // An item whose Link or Url already has a link keeps it and falls through unchanged.
        if (content instanceof LinkAnnotations.Link
                && ((LinkAnnotations.Link) content).link == null) {
            return AnnotatedText.Item.copy(item,
                    LinkAnnotations.Link.withResolver((LinkAnnotations.Link) content, resolver), 0, 14);
        }
        if (content instanceof LinkAnnotations.Url
                && ((LinkAnnotations.Url) content).link == null) {
            return AnnotatedText.Item.copy(item,
                    LinkAnnotations.Url.withResolver((LinkAnnotations.Url) content, resolver), 0, 14);
        }
        return item;
    }
}
