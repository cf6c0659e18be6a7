/*
 * Supplier with three behaviours by kind. Kind 0 triggers the text field node's IME action and
 * returns true. Kind 1 builds a ShortDateFormat around a LocalDate format configured by a
 * predicate built from the localized context. Any other kind wraps the module's API service value
 * in a ShowcaseAppsRepository. Each call does its work anew.
 */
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

import kotlinx.datetime.format.DateTimeFormat;

import kotlinx.datetime.LocalDate;

import kotlin.jvm.functions.Function0;

import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;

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
                CoreTextFieldSemanticsModifierNode fieldNode = (CoreTextFieldSemanticsModifierNode) obj;
                // Performs the field's IME action through its state, as the field's own semantics
                // action does.
                SemanticsConfiguration semantics = new SemanticsConfiguration();
                // A fresh configuration is filled by the node itself, so the lookup sees exactly
                // what the node declares now; if no IME action is declared,
                // SemanticsConfiguration.get throws.
                fieldNode.applySemantics(semantics);
                semantics.get(SemanticsActions.INSTANCE.getOnImeAction()).getAction().invoke();
                UnitValue unitValue = UnitValue.instance;
                return Boolean.TRUE;
            case 1:
                // The localized context is fetched on every call.
                Context context = ((LocalizedStrings) obj).languageLib.localizedContextHolderOf().getLocalizedContext();
                Intrinsics.checkNotNullParameter(context, "context");
                LocalDate.Companion companion = LocalDate.Companion;
                ShortMonthOrContainsPredicate predicate = new ShortMonthOrContainsPredicate(0, context);
                companion.getClass();
                // The predicate, built with the localized context, is the configuration block that
                // LocalDate.Format uses to build the format.
                DateTimeFormat format = LocalDate.Companion.Format(predicate);
                return new ShortDateFormat(format);
            default:
                // The service value is cast to ShowcaseAppsApi, so any other type throws
                // ClassCastException here.
                ShowcaseAppsApi showcaseAppsApi = (ShowcaseAppsApi) ((LanveVexModule) obj).apiService.getValue();
                return new ShowcaseAppsRepository(showcaseAppsApi);
        }
    }
}
