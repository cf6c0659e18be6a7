/*
 * Resolves the owner FieldNode's tree node on each call and, unless that node is virtual, asks the
 * node's owner to invalidate it. It then returns UnitValue.instance.
 */
package app.ui;

import app.primitives.UnitValue;

import kotlin.jvm.functions.Function0;

import nodes.NodeOwners;
import nodes.NodeUtils;
import nodes.TreeNode;

public final class ProcessSupplier implements Function0 {
    public final FieldNode owner;

    public ProcessSupplier(FieldNode owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        TreeNode nodesProcessor = NodeUtils.requireNode(this.owner);
        if (!nodesProcessor.isVirtual) {
            NodeOwners.requireOwner(nodesProcessor).invalidate(nodesProcessor);
        }
        return UnitValue.instance;
    }
}
