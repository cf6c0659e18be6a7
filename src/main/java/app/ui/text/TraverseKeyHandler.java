/*
 * Dispatches on the type of a text node. For an ApplyPatchUseCase it invokes the traverse handler
 * with that node's runner. For a DelayRequestUseCase it invokes the fallback handler with null.
 * Any other node type throws IllegalStateException, and a handled node returns true.
 */
package app.ui.text;

import kotlin.jvm.functions.Function1;

import nodes.TextNode;

public final class TraverseKeyHandler implements Function1 {
    public final ActionInvoker traverseHandler;
    public final FallbackInvoker fallbackHandler;

    public TraverseKeyHandler(ActionInvoker actionInvoker, FallbackInvoker fallbackInvoker) {
        this.traverseHandler = actionInvoker;
        this.fallbackHandler = fallbackInvoker;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        TextNode textNode = (TextNode) obj;
        if (textNode instanceof ApplyPatchUseCase) {
            ActionRunner runner = ((ApplyPatchUseCase) textNode).runner;
            this.traverseHandler.invoke(runner);
        } else {
            if (!(textNode instanceof DelayRequestUseCase)) {
                throw new IllegalStateException("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.");
            }
            this.fallbackHandler.invoke(null);
        }
        return Boolean.TRUE;
    }
}
