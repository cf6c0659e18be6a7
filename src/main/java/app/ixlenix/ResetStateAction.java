/*
 * Resets a sync node when invoked. It assigns StableNode.DEFAULT to the node, clears the values
 * held by both captured SpecWrapper instances by setting them to null, and returns Unit.
 */
package app.ixlenix;

import c3.StateUtils;

import app.primitives.Unit;

import app.ui.state.StableNode;

import kotlin.jvm.functions.Function0;

import xu.SpecWrapper;

public final class ResetStateAction implements Function0 {
    public final /* synthetic */ SpecWrapper cacheRef;
    public final /* synthetic */ IxleNixSyncNode holder;
    public final /* synthetic */ SpecWrapper pageCache;

    public ResetStateAction(SpecWrapper specWrapper, IxleNixSyncNode ixleNixSyncNode, SpecWrapper specWrapper2) {
        this.cacheRef = specWrapper;
        this.holder = ixleNixSyncNode;
        this.pageCache = specWrapper2;
    }

    @Override // wu.Supplier
    public final Object invoke() {
        StateUtils.assign(this.holder, StableNode.DEFAULT);
        this.cacheRef.value = null;
        this.pageCache.value = null;
        return Unit.INSTANCE;
    }
}
