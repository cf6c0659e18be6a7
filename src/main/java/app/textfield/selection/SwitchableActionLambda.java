/*
 * A Function1 whose behaviour depends on which constructor built it. The two-argument form
 * forwards a layout result to a callback and then stores it in a state holder. The three-argument
 * form builds a combined style for a link annotation from its base, focused, hovered and pressed
 * styles, chosen by the current flag bits. It then chains an ObserverNode carrying that style onto
 * an effect scope.
 */
package app.textfield.selection;

import app.model.AnnotatedText;
import app.model.ShapeState;
import app.model.TextSource;
import app.primitives.UnitValue;
import app.ui.slots.ChangeFlags;
import app.ui.slots.StateRef;
import kotlin.jvm.functions.Function1;
import u0.EffectScope;
import u0.LinkScope;
import u0.ObserverNode;
import u0.StateHolder;
import xu.Holder;

public final class SwitchableActionLambda implements Function1 {
    /**
     * 0 for the callback form and 1 for the annotation form; invoke treats any non-zero value as
     * the annotation form.
     */
    public final int kind;
    public final Object target;
    public final Object source;

    public SwitchableActionLambda(Function1 target, m1.d2_2 source) {
        super();
        kind = 0;
        this.target = target;
        this.source = source;
    }

    public SwitchableActionLambda(LinkScope linkScope, AnnotatedText.Annotation target, StateHolder source) {
        kind = 1;
        this.target = target;
        this.source = source;
    }

    @Override
    public final Object invoke(Object value) {
        switch(this.kind) {
            case 0: {
                Function1 callback = (Function1) target;
                m1.d2_2 resultState = (m1.d2_2) source;
                n3.t2_2 layoutResult = (n3.t2_2) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutResult, "it");
                // The callback runs before the state is updated, so if it throws, the state keeps
                // its previous value.
                callback.invoke(layoutResult);
                resultState.setValue(layoutResult);
                return UnitValue.instance;
            } default: {
                AnnotatedText.Annotation annotation = (AnnotatedText.Annotation) target;
                StateRef flagsRef = ((StateHolder) source).state;

                EffectScope scope = (EffectScope) value;
                TextSource text = (TextSource) annotation.item;
                ShapeState styles = text.getStyles();
                n3.l2_2 keyAttributes = null;
                if (styles != null) {
                    keyAttributes = styles.style;
                }

                // Each set flag bit merges its matching style over the styles collected so far.
                ShapeState focusedStyles;
                n3.l2_2 tableState;
                // Example: with flags 5, base S, focused F and pressed P, the chain becomes
                // S.c(F), then that .c(null) since bit 2 is clear, then that .c(P).
                if ((((ChangeFlags) flagsRef).getFlags() & 1) != 0 && (focusedStyles = text.getStyles()) != null) {
                    tableState = focusedStyles.focusedStyle;
                } else {
                    tableState = null;
                }
                // With no base style, the focused style, or null, is carried forward as it is
                // instead of being passed to c.
                if (keyAttributes != null) {
                    tableState = keyAttributes.c(tableState);
                }

                ShapeState hoveredStyles;
                n3.l2_2 pricingState;
                if ((((ChangeFlags) flagsRef).getFlags() & 2) != 0 && (hoveredStyles = text.getStyles()) != null) {
                    pricingState = hoveredStyles.hoveredStyle;
                } else {
                    pricingState = null;
                }
                if (tableState != null) {
                    pricingState = tableState.c(pricingState);
                }

                ChangeFlags flags = (ChangeFlags) flagsRef;
                n3.l2_2 formState = null;
                if ((flags.getFlags() & 4) != 0) {
                    ShapeState pressedStyles = text.getStyles();
                    if (pressedStyles != null) {
                        formState = pressedStyles.pressedStyle;
                    }
                }
                if (pricingState != null) {
                    formState = pricingState.c(formState);
                }
                // Throws NullPointerException here if the scope is null, before scope.combined is
                // touched.
                scope.getClass();
                Holder obs = new Holder();
                // combined is reassigned from base, not from its previous value, and each call
                // makes a new Holder.
                scope.combined = scope.base.chain(new ObserverNode(obs, annotation, formState));
                return UnitValue.instance;
            }
        }
    }
}
