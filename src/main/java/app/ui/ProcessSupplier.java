package app.ui;

import app.primitives.UnitValue;

import functions.Supplier;

import nodes.NodeOwners;
import nodes.NodeUtils;
import nodes.TreeNode;

public final class ProcessSupplier implements Supplier {
    public final FieldNode owner;

    public ProcessSupplier(FieldNode owner) {
        this.owner = owner;
    }

    @Override
    public final Object get() {
        // Only non-virtual nodes are invalidated through their owner; virtual ones are left alone.
        TreeNode nodesProcessor = NodeUtils.requireNode(this.owner);
        if (!nodesProcessor.isVirtual) {
            NodeOwners.requireOwner(nodesProcessor).invalidate(nodesProcessor);
        }
        return UnitValue.instance;
    }
}
