/*
 * The same source reference is cast differently for each kind, so a kind that does not match the
 * source's type fails with ClassCastException only when invoke runs.
 */
package app.ui;

import java.util.List;

import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode;
import search.tv.cursor.SystemSearchCursorBuilder;
import app.appinfo.AppInfoProvider;

import kotlin.jvm.functions.Function0;

/**
 * Kind 0 cuts the selection and kind 1 builds a fresh system-search cursor builder on each call.
 * Other kinds return the stored list itself.
 */
public final class DefaultSupplier implements Function0 {
    public final int kind;
    public final Object source;

    public DefaultSupplier(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                CoreTextFieldSemanticsModifierNode fieldNode = (CoreTextFieldSemanticsModifierNode) source;
                // The cut goes through the node's selection manager, and true is returned whether
                // or not anything was selected.
                fieldNode.getManager().cut$foundation_release();
                return Boolean.TRUE;
            }
            case 1: {
                AppInfoProvider appInfoProvider = (AppInfoProvider) source;
                // createAppInfo is called on every invoke, so each builder gets newly created app
                // info.
                return new SystemSearchCursorBuilder(appInfoProvider.createAppInfo());
            }
            default: {
                // The stored list is returned by reference, with no copy.
                return (List) source;
            }
        }
    }
}
