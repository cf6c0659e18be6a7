/*
 * Function1 with two behaviours, picked by kind. Kind 0 fills a date-time format builder with
 * year-month-day, a space, hour:minute:second, a dot and the fraction of a second. Any other kind
 * takes a MeasureResult, reads the cursor from the low 32 bits of its selection, and finds where
 * the character before the cursor starts. It asks the emoji lookup first when one exists, and
 * otherwise steps back one code point. It returns a SetSelectionCommand holding the distance back
 * to that start, or null when the cursor is at 0.
 */
package app.format;

import app.model.LayoutConstants;

import app.primitives.UnitValue;

import app.shift.SetSelectionCommand;

import datetime.FormatBuilders;
import datetime.builder.DateBuilder;
import datetime.builder.DateTimeBuilder;
import datetime.builder.TimeBuilder;
import datetime.builder.YearMonthBuilder;

import emoji.EmojiSupport;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import text.MeasureResult;

public final class DateTimeOrOffsetMapper implements Function1 {
    public final int kind;

    public DateTimeOrOffsetMapper(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                DateTimeBuilder builder = (DateTimeBuilder) obj;
                Intrinsics.e(builder, "$this$Format");
                YearMonthBuilder.yearDefault(builder);
                FormatBuilders.appendChar(builder, '-');
                YearMonthBuilder.monthNumberDefault(builder);
                FormatBuilders.appendChar(builder, '-');
                DateBuilder.dayOfMonthDefault(builder);
                FormatBuilders.appendChar(builder, ' ');
                TimeBuilder.hourDefault(builder);
                FormatBuilders.appendChar(builder, ':');
                TimeBuilder.minuteDefault(builder);
                FormatBuilders.appendChar(builder, ':');
                TimeBuilder.secondDefault(builder);
                FormatBuilders.appendChar(builder, '.');
                builder.secondFraction();
                return UnitValue.instance;
            }
            default: {
                MeasureResult measureResult = (MeasureResult) obj;
                String text = measureResult.content.text;
                long selection = measureResult.selection;
                int defaultValue = LayoutConstants.DEFAULT;
                // The lower 32 bits hold the cursor position.
                int end = (int) (selection & 0xffffffffL);
                int offsetByCodePoints;
                // A cursor at 0 has nothing before it, so the result ends up null.
                if (end > 0) {
                    androidx.emoji2.text.d_2 emojiLookup = EmojiSupport.instanceOrNull();
                    if (emojiLookup == null) {
                        if (end > 0) {
                            // offsetByCodePoints steps over a surrogate pair as a single unit: for
                            // "a" followed by a surrogate-pair character with end 3, it returns 1,
                            // a distance of 2.
                            offsetByCodePoints = Character.offsetByCodePoints(text, end, -1);
                        } else {
                            offsetByCodePoints = -1;
                        }
                    } else {
                        // Prefer the start of an emoji ending at the cursor, else step back one code point.
                        offsetByCodePoints = emojiLookup.b(text, end - 1);
                        // Any negative result from b falls back to the plain one-code-point step.
                        if (offsetByCodePoints < 0) {
                            if (end > 0) {
                                offsetByCodePoints = Character.offsetByCodePoints(text, end, -1);
                            } else {
                                offsetByCodePoints = -1;
                            }
                        }
                    }
                } else {
                    offsetByCodePoints = -1;
                }
                // Example: for text "ab" with the cursor at 2, the start is 1, so the command
                // carries 2 - 1 = 1. The second argument is always 0.
                return offsetByCodePoints == -1 ? null
                        : new SetSelectionCommand((int) (measureResult.selection & 0xffffffffL) - offsetByCodePoints, 0);
            }
        }
    }
}
