/*
 * Supplier with two behaviours by kind. Kind 0 handles a request on a FieldNode: without focus it
 * asks the focus handler for focus, with focus on a writable field it shows the soft keyboard, and
 * in both cases it returns true. Any other kind builds a PhoneTimeFormat from a time format whose
 * month names come from the language library's context.
 */
package app.ui;

import android.content.Context;

import app.format.FullMonthNameFormatter;
import app.format.LocalizedStrings;
import app.format.PhoneTimeFormat;

import kotlin.jvm.internal.Intrinsics;

import dateformat.TimeFormatSpec;

import datetime.TimeValue;

import focus.RecommendationTapHandler;

import kotlin.jvm.functions.Function0;

import input.InputState;

import platform.SoftKeyboard;

public final class ContextProvider implements Function0 {
    public final int kind;
    public final Object source;

    public ContextProvider(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        Object obj = this.source;
        switch (kind) {
            case 0:
                FieldNode fieldNode = (FieldNode) obj;
                InputState inputState = fieldNode.inputState;
                RecommendationTapHandler tapHandler = fieldNode.focusHandler;
                boolean readOnly = fieldNode.readOnly;
                // A focused read-only field gets neither a focus request nor the keyboard, and a
                // missing keyboard controller is skipped.
                if (!inputState.hasFocus()) {
                    RecommendationTapHandler.request(tapHandler);
                } else if (!readOnly) {
                    SoftKeyboard keyboard = inputState.keyboardController;
                    if (keyboard != null) {
                        keyboard.show();
                    }
                }
                return Boolean.TRUE;
            default:
                // The context is fetched from the language library's API on every call rather than
                // stored.
                Context context = ((LocalizedStrings) obj).languageLib.api().context();
                Intrinsics.checkNotNullParameter(context, "context");
                TimeValue.Companion companion = TimeValue.Companion;
                FullMonthNameFormatter formatter = new FullMonthNameFormatter(context);
                // getClass() throws NullPointerException if the companion is null; its result is
                // discarded.
                companion.getClass();
                TimeFormatSpec format = TimeValue.Companion.format(formatter);
                return new PhoneTimeFormat(format);
        }
    }
}
