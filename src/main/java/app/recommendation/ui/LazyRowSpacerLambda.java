/*
 * Adds one item to a lazy row whose content is the shared StoreItemRowComposables.itemRowLambda.
 * It captures no state, so one instance can serve every row.
 */
package app.recommendation.ui;

import app.primitives.UnitValue;

import kotlin.jvm.functions.Function1;

import lazylist.LazyRowScope;

import checks.Intrinsics;

public final class LazyRowSpacerLambda implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        LazyRowScope lazyRowScope = (LazyRowScope) obj;
        Intrinsics.checkNotNullParameter(lazyRowScope, "$this$LazyRow");
        LazyRowScope.item$default(lazyRowScope, 8, null, StoreItemRowComposables.itemRowLambda, 6);
        return UnitValue.instance;
    }
}
