/*
 * One-argument callback with two behaviours chosen by kind. Kind 0 draws a captured DrawLayer into
 * the given DrawScope. Any other kind takes a Float scroll delta for a LazyListScrollState and
 * adds it to pendingScroll. It then applies the delta by shifting the current measure result (and
 * the approach result, if any) or by forcing a remeasure, updates prefetching, and returns the
 * part of the delta that was used. pendingScroll, the layout results and the prefetch strategy's
 * index, direction and handle all live on shared objects and carry over between calls.
 */
package app.graphics.gesture;

import kotlin.jvm.internal.Intrinsics;
import app.serialization.CollectionUtilsKt;
import app.graphics.drawscope.DrawScope;
import app.graphics.layer.DrawLayer;
import app.graphics.layer.DrawLayers;
import app.layout.SpecUtils;
import app.layout.prefetch.IndexedItem;
import app.lazylist.LazyListItemInfo;
import app.lazylist.LazyListLayoutInfo;
import app.lazylist.LazyListMeasureResult;
import app.lazylist.LazyListPrefetchState;
import app.lazylist.LazyListPrefetchStrategy;
import app.lazylist.LazyListScrollState;
import app.preconditions.Preconditions;
import app.primitives.UnitValue;
import app.ui.slots.ObservableState;

import kotlin.jvm.functions.Function1;

public final class ScrollLambda implements Function1 {
    /**
     * kind selects the branch in invoke: target must be a DrawLayer for kind 0 and a
     * LazyListScrollState for any other value.
     */
    public final int kind;
    public final Object target;

    public ScrollLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    DrawLayer layer = (DrawLayer) this.target;
                    DrawScope drawScope = (DrawScope) obj;
                    Intrinsics.checkNotNullParameter(drawScope, "$this$record");
                    DrawLayers.draw(drawScope, layer);
                    return UnitValue.INSTANCE;
                }
            default:
                {
                    LazyListScrollState state = (LazyListScrollState) this.target;
                    LazyListPrefetchState prefetchState = state.prefetchState;
                    LazyListPrefetchStrategy strategy = state.prefetchStrategy;
                    boolean prefetchEnabled = state.prefetchEnabled;
                    // The incoming delta is negated here and the consumed part is negated back on return.
                    float distance = -((Float) obj);
                    // A negative distance needs canScrollForward and a positive one needs
                    // canScrollBackward. If the needed check fails, distance becomes 0, nothing in
                    // the state changes and the call reports zero used.
                    if (distance < 0.0f && !state.canScrollForward() || distance > 0.0f && !state.canScrollBackward()) {
                        distance = 0.0f;
                    } else {
                        // Precondition: pending scroll left from an earlier call must be within
                        // half a pixel; otherwise Preconditions.throwIllegalState is called before
                        // any state changes.
                        if (!(Math.abs(state.pendingScroll) <= 0.5f)) {
                            Preconditions.throwIllegalState("entered drag with non-zero pending scroll");
                        }
                        boolean forward = true;
                        // hasScrolled is set before anything moves, even when the delta turns out
                        // too small to apply.
                        state.hasScrolled = true;
                        // Less than half a pixel of pending scroll cannot move the list.
                        if (Math.abs(state.pendingScroll += distance) > 0.5f) {
                            float pendingBefore = state.pendingScroll;
                            // Pending scroll is rounded to whole pixels for the shift; for
                            // example, 12.6 gives intDelta 13 and -0.7 gives -1.
                            int intDelta = Math.round(pendingBefore);
                            // The shift is tried on the current layout result; the second argument
                            // is true only when there is no lookahead pass. A null result sends
                            // the code to the remeasure branch.
                            LazyListMeasureResult scrolled = ((LazyListMeasureResult) ((ObservableState) state.layoutInfoState).getValue()).copyWithScrollDelta(intDelta, !state.hasLookaheadPass);
                            if (scrolled != null) {
                                LazyListMeasureResult approach = state.approachMeasureResult;
                                // When an approach result exists, it must shift as well; if it
                                // cannot, scrolled is set to null so both results go through the
                                // remeasure branch together.
                                if (approach != null) {
                                    LazyListMeasureResult approachScrolled = approach.copyWithScrollDelta(intDelta, true);
                                    if (approachScrolled != null) {
                                        state.approachMeasureResult = approachScrolled;
                                    } else {
                                        scrolled = null;
                                    }
                                }
                            }
                            if (scrolled != null) {
                                // The scroll fits into the current layout, so no remeasure is needed.
                                state.applyMeasureResult(scrolled, state.hasLookaheadPass, true);
                                // Writing to placementInvalidation gives readers of that
                                // observable state a new value after the shifted result is
                                // applied.
                                state.placementInvalidation.setValue(UnitValue.INSTANCE);
                                // consumed is the part of pendingBefore that applyMeasureResult
                                // took off pendingScroll; for example, pendingBefore -20 with 0
                                // left gives consumed -20.
                                float consumed = pendingBefore - state.pendingScroll;
                                if (prefetchEnabled) {
                                    strategy.getClass();
                                    if (!scrolled.getVisibleItems().isEmpty()) {
                                        // A negative consumed keeps forward true; zero or positive
                                        // sets it to false and prefetching runs backward.
                                        if (!(consumed < 0.0f)) {
                                            forward = false;
                                        }
                                        int prefetchIndex = LazyListPrefetchStrategy.indexToPrefetch(scrolled, forward);
                                        // Only an index in [0, totalItemsCount) is scheduled; an
                                        // out-of-range value from indexToPrefetch skips both
                                        // scheduling and the urgency check.
                                        if (prefetchIndex >= 0 && prefetchIndex < scrolled.getTotalItemsCount()) {
                                            // A new prefetch is scheduled only when the index
                                            // changes. If the direction also flipped, the old
                                            // handle is cancelled and cleared before the new one
                                            // is stored.
                                            if (prefetchIndex != strategy.prefetchIndex) {
                                                if (strategy.prefetchForward != forward) {
                                                    strategy.prefetchIndex = -1;
                                                    IndexedItem.Handle handle = strategy.prefetchHandle;
                                                    if (handle != null) {
                                                        handle.cancel();
                                                    }
                                                    strategy.prefetchHandle = null;
                                                }
                                                strategy.prefetchForward = forward;
                                                strategy.prefetchIndex = prefetchIndex;
                                                strategy.prefetchHandle = prefetchState.schedulePrefetch(prefetchIndex);
                                            }
                                            if (forward) {
                                                LazyListItemInfo lastItem = CollectionUtilsKt.last(scrolled.getVisibleItems());
                                                int spacing = scrolled.getItemSpacing();
                                                int offset = lastItem.getOffset();
                                                // Forward urgency compares the room left past the
                                                // viewport end with the scroll size. For example,
                                                // last item offset 900, size 100, spacing 8 and
                                                // viewport end 1000 leave 8; a consumed of -20 gives
                                                // 8 < 20, so the prefetch is marked urgent.
                                                if (lastItem.getSize() + offset + spacing - scrolled.getViewportEndOffset() < -consumed) {
                                                    IndexedItem.Handle handle = strategy.prefetchHandle;
                                                    if (handle != null) {
                                                        handle.markUrgent();
                                                    }
                                                }
                                            } else {
                                                LazyListItemInfo firstItem = CollectionUtilsKt.first(scrolled.getVisibleItems());
                                                // Backward urgency compares the hidden part of the
                                                // first item with consumed; for example, viewport
                                                // start 0, item offset -10 and consumed 30 give 10 <
                                                // 30, so the prefetch is marked urgent.
                                                if (scrolled.getViewportStartOffset() - firstItem.getOffset() < consumed) {
                                                    IndexedItem.Handle handle = strategy.prefetchHandle;
                                                    if (handle != null) {
                                                        handle.markUrgent();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // previousDelta is stored whenever prefetch is enabled, even
                                    // when no item is visible or no index was scheduled.
                                    strategy.previousDelta = consumed;
                                }
                            } else {
                                // Remeasure branch: a remeasure is forced only if a remeasurement
                                // is attached. The prefetch logic that follows is the same as
                                // above, but it reads the state's layout info instead of a shifted
                                // result.
                                SpecUtils remeasurement = state.remeasurement;
                                if (remeasurement != null) {
                                    remeasurement.forceRemeasure();
                                }
                                // If no remeasurement is attached, nothing here changes
                                // pendingScroll before this line, so consumed is 0 and prefetching
                                // runs backward.
                                float consumed = pendingBefore - state.pendingScroll;
                                LazyListLayoutInfo layoutInfo = state.getLayoutInfo();
                                if (prefetchEnabled) {
                                    strategy.getClass();
                                    if (!layoutInfo.getVisibleItems().isEmpty()) {
                                        if (!(consumed < 0.0f)) {
                                            forward = false;
                                        }
                                        int prefetchIndex = LazyListPrefetchStrategy.indexToPrefetch(layoutInfo, forward);
                                        if (prefetchIndex >= 0 && prefetchIndex < layoutInfo.getTotalItemsCount()) {
                                            if (prefetchIndex != strategy.prefetchIndex) {
                                                if (strategy.prefetchForward != forward) {
                                                    strategy.prefetchIndex = -1;
                                                    IndexedItem.Handle handle = strategy.prefetchHandle;
                                                    if (handle != null) {
                                                        handle.cancel();
                                                    }
                                                    strategy.prefetchHandle = null;
                                                }
                                                strategy.prefetchForward = forward;
                                                strategy.prefetchIndex = prefetchIndex;
                                                strategy.prefetchHandle = prefetchState.schedulePrefetch(prefetchIndex);
                                            }
                                            if (forward) {
                                                LazyListItemInfo lastItem = CollectionUtilsKt.last(layoutInfo.getVisibleItems());
                                                int spacing = layoutInfo.getItemSpacing();
                                                int offset = lastItem.getOffset();
                                                if (lastItem.getSize() + offset + spacing - layoutInfo.getViewportEndOffset() < -consumed) {
                                                    IndexedItem.Handle handle = strategy.prefetchHandle;
                                                    if (handle != null) {
                                                        handle.markUrgent();
                                                    }
                                                }
                                            } else {
                                                LazyListItemInfo firstItem = CollectionUtilsKt.first(layoutInfo.getVisibleItems());
                                                if (layoutInfo.getViewportStartOffset() - firstItem.getOffset() < consumed) {
                                                    IndexedItem.Handle handle = strategy.prefetchHandle;
                                                    if (handle != null) {
                                                        handle.markUrgent();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    strategy.previousDelta = consumed;
                                }
                            }
                        }
                        // Whatever could not be consumed is dropped and reported back as unused.
                        if (!(Math.abs(state.pendingScroll) <= 0.5f)) {
                            // For example, distance 30 with 12 still pending gives 18,
                            // pendingScroll is reset to 0, and the call returns -18.
                            distance -= state.pendingScroll;
                            state.pendingScroll = 0.0f;
                        }
                    }
                    // Returning the negation restores the caller's sign: an input of -30 that is
                    // fully consumed returns -30.
                    return -distance;
                }
        }
    }
}
