/*
 * One Function1 type whose behaviour depends on kind, and the expected type of target depends on
 * kind as well. Kind 0 fills in a missing click listener on a text span, kind 1 resolves a result
 * value against a holder, and any other kind reports a corruption exception and yields an empty
 * Optional.
 */
package app.ui5;

import java.util.Optional;

import app.core.contract.CorruptionException;
import app.model.AnnotatedText;
import app.model.Annotations;
import app.model.ClickListener;
import app.placement.ResultHolder;
import app.tracing.ErrorReporter;
import app.update2.UpdateComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ActionMapper implements Function1 {
    public final int kind;
    public final Object target;

    public ActionMapper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                // For kind 0, target must be a ClickListener and the argument must be a Span; any
                // other types throw ClassCastException.
                ClickListener clickListener = (ClickListener) this.target;
                AnnotatedText.Span span = (AnnotatedText.Span) obj;
                AnnotatedText.Annotation annotation = (AnnotatedText.Annotation) span.item;
                if (annotation instanceof Annotations.ClickableAnnotation) {
                    Annotations.ClickableAnnotation clickableAnnotation = (Annotations.ClickableAnnotation) annotation;
                    if (clickableAnnotation.listener == null) {
                        // Only an annotation that has no listener gets this one, so an existing
                        // listener is never overwritten. The mask 14 keeps the span's other copy
                        // arguments at their defaults and changes only the item.
                        return AnnotatedText.Span.copy$default(span, Annotations.ClickableAnnotation.withListener$default(clickableAnnotation, clickListener), 0, 14);
                    }
                }
                if (annotation instanceof Annotations.LinkAnnotation) {
                    Annotations.LinkAnnotation linkAnnotation = (Annotations.LinkAnnotation) annotation;
                    if (linkAnnotation.listener == null) {
                        return AnnotatedText.Span.copy$default(span, Annotations.LinkAnnotation.withListener$default(linkAnnotation, clickListener), 0, 14);
                    }
                }
                // A span with any other annotation, or with a listener already set, is returned
                // unchanged.
                return span;
            }
            case 1: {
                ResultHolder resultHolder = (ResultHolder) this.target;
                ResultHolder.ResultValue.resolve((ResultHolder.ResultValue) obj, resultHolder, 0, 0);
                // Kind 1 works only through the side effects of resolve and returns Unit.
                return Unit.INSTANCE;
            }
            default: {
                UpdateComponent updateComponent = (UpdateComponent) this.target;
                CorruptionException corruptionException = (CorruptionException) obj;
                Intrinsics.checkNotNullParameter(corruptionException, "corruptionException");
                // Calling getClass on the started tracer only forces a null check on it.
                updateComponent.tracer.start().getClass();
                ErrorReporter.report(corruptionException);
                // The exception is reported and then swallowed, so the caller continues with an
                // empty result rather than a throw.
                Optional optionalEmpty = Optional.empty();
                Intrinsics.checkNotNullExpressionValue(optionalEmpty, "empty(...)");
                return optionalEmpty;
            }
        }
    }
}
