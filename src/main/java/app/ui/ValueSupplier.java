/*
 * Supplier with three behaviours by kind. Kind 0 has the owner invalidate the FieldNode's tree
 * node unless that node is virtual. Kind 1 returns a copy of the PackedOffset held by an
 * observable value. Any other kind returns the Coordinates stored in a mutable value and fails
 * when none is set.
 */
package app.ui;

import app.primitives.UnitValue;
import base.UnreachableException;

import errors.ErrorUtils;

import kotlin.jvm.functions.Function0;

import geometry.PackedOffset;

import nodes.NodeOwners;
import nodes.NodeUtils;
import nodes.TreeNode;

import positioning.Coordinates;

import state.MutableValue;
import state.ObservableValue;

public final class ValueSupplier implements Function0 {
    public final int kind;
    public final Object source;

    public ValueSupplier(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                FieldNode fieldNode = (FieldNode) source;
                TreeNode treeNode = NodeUtils.requireNode(fieldNode);
                // This follows the same path as ProcessSupplier, and virtual nodes are skipped.
                if (!treeNode.isVirtual) {
                    NodeOwners.requireOwner(treeNode).invalidate(treeNode);
                }
                return UnitValue.instance;
            }
            case 1: {
                ObservableValue dpImageSize = (ObservableValue) source;
                long j = ((PackedOffset) dpImageSize.getValue()).packed;
                return new PackedOffset(j);
            }
            default: {
                MutableValue imageUri = (MutableValue) source;
                Coordinates coordinates = (Coordinates) imageUri.getValue();
                // A null value raises an illegal-state error with "Required value was null."; the
                // following throw runs only if throwIllegalState returns.
                if (coordinates == null) {
                    ErrorUtils.throwIllegalState("Required value was null.");
                    throw new UnreachableException();
                }
                return coordinates;
            }
        }
    }
}
