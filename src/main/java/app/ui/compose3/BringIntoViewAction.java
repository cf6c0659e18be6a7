/*
 * Computes the rectangle to bring into view for a child: it asks BringIntoViewNode for the child's
 * rect within the layout coordinates and, if one exists, shifts it by the negated offset that the
 * content node computes for it at its current size. A null child rect yields null.
 */
package app.ui.compose3;

import content.ContentNode;

import content.IdentityAdapter;

import errors.Errors;

import function.Supplier;

import geometry.EntityResult;

import layout.Coordinates;

import node.traversal.CoordinatorFallback;

import sheets.BaseSheetFragment;

public final class BringIntoViewAction implements Supplier {
    public final BringIntoViewNode scope;
    public final Coordinates layoutCoordinates;
    public final CoordinatorFallback rect;

    public BringIntoViewAction(BringIntoViewNode scope, Coordinates layoutCoordinates, CoordinatorFallback rect) {
        this.scope = scope;
        this.layoutCoordinates = layoutCoordinates;
        this.rect = rect;
    }

    @Override
    public final Object get() {
        Coordinates layoutCoordinates = this.layoutCoordinates;
        CoordinatorFallback rect = this.rect;
        BringIntoViewNode scope = this.scope;
        EntityResult entityResult = BringIntoViewNode.computeChildRect(scope, layoutCoordinates, rect);
        if (entityResult != null) {
            ContentNode node = scope.contentNode;
            // A zero-sized content node means its parents have not been placed yet, so the request
            // fails with an illegal-state error rather than computing an offset from an empty
            // size.
            if (BaseSheetFragment.areEqual(node.size, IdentityAdapter.ZERO)) {
                Errors.throwIllegalState("Expected BringIntoViewRequester to not be used before parents are placed.");
            }
            // The xor flips the sign bits of both packed float halves, negating the offset.
            return entityResult.offsetBy(node.computeOffset(entityResult, node.currentSize(), 0L) ^ 0x8000000080000000L);
        }
        return null;
    }
}
