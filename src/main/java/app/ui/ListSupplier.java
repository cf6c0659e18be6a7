/*
 * Supplier with three behaviours by kind. Kind 0 copies the field's selection and returns true.
 * Kind 1 builds a QuerySearchForSystemUseCase from the component's config, router, store settings
 * and logger. Any other kind calls a wrapped list supplier and turns an SSLPeerUnverifiedException
 * into an empty list.
 */
package app.ui;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode;

import app.di2.AppComponent;

import kotlin.collections.EmptyList;

import kotlin.jvm.functions.Function0;

import search.tv.domain.QuerySearchForSystemUseCase;

public final class ListSupplier implements Function0 {
    public final int kind;
    public final Object source;

    public ListSupplier(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                CoreTextFieldSemanticsModifierNode fieldNode = (CoreTextFieldSemanticsModifierNode) source;
                // true is returned after the copy, whatever the selection held.
                fieldNode.getManager().copy$foundation_release(true);
                return Boolean.TRUE;
            }
            case 1: {
                AppComponent appComponent = (AppComponent) source;
                // Each call creates a new use case from the component's current field values.
                return new QuerySearchForSystemUseCase(appComponent.config, appComponent.router, appComponent.storeSettings, appComponent.logger);
            }
            default: {
                Function0 supplier = (Function0) source;
                List list2;
                try {
                    // Lets the checked exception be caught although get() does not declare it.
                    if (false) {
                        throw (SSLPeerUnverifiedException) null;
                    }
                    // Any other exception, or a non-List result, propagates to the caller.
                    list2 = (List) supplier.invoke();
                } catch (SSLPeerUnverifiedException unused) {
                    // EmptyList.INSTANCE is a shared immutable empty list, so callers must not add
                    // to it.
                    list2 = EmptyList.INSTANCE;
                }
                return list2;
            }
        }
    }
}
