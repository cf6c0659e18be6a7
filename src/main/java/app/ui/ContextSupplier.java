package app.ui;

import android.content.Context;

import app.format.LocalizedStrings;
import app.format.ShortDateFormat;
import app.format.ShortMonthOrContainsPredicate;

import app.showcase.ShowcaseAppsApi;
import app.showcase.ShowcaseAppsRepository;

import app.lanvevex.LanveVexModule;

import app.primitives.UnitValue;

import kotlin.jvm.internal.Intrinsics;

import dateformat.DateFormatSpec;

import datetime.DateValue;

import kotlin.jvm.functions.Function0;

import input.InputState;

import selection.NodeHolder;

public final class ContextSupplier implements Function0 {
    public final int kind;
    public final Object source;

    public ContextSupplier(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.source;
        switch (i) {
            case 0:
                FieldNode fieldNode = (FieldNode) obj;
                NodeHolder holder = fieldNode.inputState.selectionHolder;
                // Forwards the field's IME action to the selection holder's target, which must be
                // an InputState.
                int imeAction = fieldNode.imeOptions.imeAction;
                ((InputState) holder.target).imeActions.onAction(imeAction);
                UnitValue unitValue = UnitValue.instance;
                return Boolean.TRUE;
            case 1:
                Context context = ((LocalizedStrings) obj).languageLib.api().context();
                // Throws on a null context.
                Intrinsics.checkNotNullParameter(context, "context");
                DateValue.Companion companion = DateValue.Companion;
                ShortMonthOrContainsPredicate predicate = new ShortMonthOrContainsPredicate(0, context);
                companion.getClass();
                // Builds a short date format from a context-based predicate, anew on each call.
                DateFormatSpec format = DateValue.Companion.format(predicate);
                return new ShortDateFormat(format);
            default:
                // Each call creates a repository over the current API service value.
                ShowcaseAppsApi showcaseAppsApi = (ShowcaseAppsApi) ((LanveVexModule) obj).apiService.getValue();
                return new ShowcaseAppsRepository(showcaseAppsApi);
        }
    }
}
