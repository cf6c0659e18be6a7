package app.rustore.update

/**
 * Handed to [RuStoreApkInfoRepository], which maps its responses itself.
 */
class RuStoreApkInfoMapper
