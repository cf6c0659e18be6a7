/*
 * Function1 with two behaviours by kind. Kind 0 replaces a FieldNode's text with the plain string
 * of the given AnnotatedText through FieldNode.applyText and returns true. Any other kind
 * configures a date format builder to print the capitalized month name, a comma and space, and the
 * year, taking the names from the months_capitalized string array.
 */
package app.ui;

import android.content.Context;

import java.util.List;

import app.primitives.UnitValue;

import kotlin.jvm.internal.Intrinsics;

import collections.ArrayUtils;

import dateformat.FormatBuilder;
import dateformat.MonthNameList;

import kotlin.jvm.functions.Function1;

import app.model.AnnotatedText;

public final class FormatFunction implements Function1 {
    public final int kind;
    public final Object source;

    public FormatFunction(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                FieldNode fieldNode = (FieldNode) source;
                AnnotatedText annotatedText = (AnnotatedText) obj;
                // Only the plain text is passed, together with the node's read-only and enabled
                // flags, and true is returned regardless of the outcome.
                FieldNode.applyText(fieldNode.inputState, annotatedText.text, fieldNode.readOnly, fieldNode.enabled);
                return Boolean.TRUE;
            }
            default: {
                Context context = (Context) source;
                FormatBuilder.DateBuilder builder = (FormatBuilder.DateBuilder) obj;
                Intrinsics.checkNotNullParameter(builder, "$this$Format");
                // The array is read from the context's resources each time the builder block runs,
                // so the names follow that context's configuration.
                String[] stringArray = context.getResources().getStringArray(ru.vk.store.tv.R.array.months_capitalized);
                Intrinsics.checkNotNullExpressionValue(stringArray, "getStringArray(...)");
                // The entries are handed to MonthNameList in their resource order.
                List list = ArrayUtils.asList(stringArray);
                builder.appendMonthName(new MonthNameList(list));
                // The builder appends in call order: month name, then ", ", then the year.
                builder.appendChars(", ");
                FormatBuilder.YearBuilder.year(builder);
                return UnitValue.instance;
            }
        }
    }
}
