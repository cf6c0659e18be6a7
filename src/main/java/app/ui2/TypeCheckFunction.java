/*
 * A predicate over tree nodes that returns false for any MarkerNode and true for any other node.
 * The argument must be a TreeNode, or the cast fails.
 */
package app.ui2;

import kotlin.jvm.functions.Function1;

import markers.MarkerNode;

import nodes.TreeNode;

import runtime.ObjectRef;

public final class TypeCheckFunction implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        if (((TreeNode) argument) instanceof MarkerNode) {
            new ObjectRef<>().element = null;
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }
}
