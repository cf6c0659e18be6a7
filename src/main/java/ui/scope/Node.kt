package ui.scope

/**
 * Makes scope nodes and their nested Leaf type both ApplyPatchUseCase types.
 */
interface Node : ApplyPatchUseCase {
  interface Leaf : ApplyPatchUseCase
}
