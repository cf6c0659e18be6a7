package app.rustore.update

/**
 * Handed to [RuStoreUpdateRepositoryImpl], which maps tasks to states itself.
 */
class RuStoreUpdateStatusMapper
