package channel.tv.preview

/**
 * Holds the program data source and factory and declares no methods.
 */
class PreviewProgramRepository(
    private val previewProgramDataSource: PreviewProgramDataSource,
    private val previewProgramFactory: PreviewProgramFactory,
)
