/*
 * Turns a stream of optional update-task DTOs into a stream of nullable domain update tasks, one
 * output value per input value. SpecWrapper is the Flow handed to consumers, and its collect
 * subscribes to upstream through an UpdateTaskCollector wrapped around the consumer's collector.
 * Each DTO reaching that collector is matched on its concrete subtype, rebuilt as the domain task
 * with the same name, and emitted downstream before the next upstream value is taken. The only
 * shared state is the mappers source, which supplies the parser that turns each DTO's updateType
 * into the domain value stored in AnalyticsData.
 */
package app.rustore.update

import app.rustore.update3.AnalyticsData
import java.util.Optional
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.vk.store.feature.rustore.update.impl.data.RuStoreUpdateTaskDto
import ru.vk.store.feature.rustore.update.impl.domain.RuStoreUpdateTask

/**
 * Implements Flow by hand instead of chaining an operator on upstream, so the whole mapping lives
 * in the collector below; upstream and mappers are fixed at construction and read on every
 * collection.
 */
class SpecWrapper(
    private val upstream: Flow<Optional<RuStoreUpdateTaskDto>>,
    private val mappers: RuStoreTaskDataSource,
) : Flow<RuStoreUpdateTask?> {
    /**
     * Suspends until upstream completes or throws. An error from upstream, from the mapping or
     * from the downstream collector ends this call with that exception, and nothing here catches
     * it.
     */
    override suspend fun collect(collector: FlowCollector<RuStoreUpdateTask?>) {
        // A new UpdateTaskCollector is built for each collect call, so two consumers collecting
        // the same SpecWrapper each get their own collector wrapping their own downstream.
        upstream.collect(UpdateTaskCollector(collector, mappers))
    }

    /**
     * The type parameter T only fixes the declared input type of emit, and it is erased at
     * runtime. The real element type is taken from the cast inside emit, so this class works only
     * when upstream delivers Optional values.
     */
    class UpdateTaskCollector<T>(
        private val collector: FlowCollector<RuStoreUpdateTask?>,
        private val mappers: RuStoreTaskDataSource,
    ) : FlowCollector<T> {
        /**
         * Runs once for each upstream value and calls collector.emit exactly once. Because it
         * suspends until the downstream collector returns, upstream cannot move to its next value
         * until the mapped one has been handled, which keeps input and output order identical.
         */
        override suspend fun emit(value: T) {
            // The cast checks only that the value is an Optional, since the DTO type argument is
            // erased. A non-Optional value throws ClassCastException here, and that exception ends
            // collection. A wrong payload inside the Optional would not fail until the when below
            // tests its subtype. For example, Optional.empty() passes the cast, orElse(null) gives
            // null, and control reaches the null branch.
            val dto = value as Optional<RuStoreUpdateTaskDto>
            // Any exception from the mapping, including one thrown by parseUpdateType, propagates
            // out of emit and ends collection of upstream. Every branch builds AnalyticsData the
            // same way, from analyticsId and the parsed updateType.
            // The when has no else branch, so adding a DTO subtype without a matching
            // branch here stops compiling.
            collector.emit(
                when (val task = dto.orElse(null)) {
                    is RuStoreUpdateTaskDto.ConfirmationShown -> RuStoreUpdateTask.ConfirmationShown(
                        targetVersion = task.targetVersion,
                        sessionId = task.sessionId,
                        startDate = task.startDate,
                        analyticsData = AnalyticsData(
                            analyticsId = task.analyticsId,
                            updateType = mappers.mapper.updateTypeMapper.parseUpdateType(task.updateType),
                        ),
                        nativeSessionProgress = task.nativeSessionProgress,
                    )

                    is RuStoreUpdateTaskDto.DownloadError -> RuStoreUpdateTask.DownloadError(
                        targetVersion = task.targetVersion,
                        analyticsData = AnalyticsData(
                            analyticsId = task.analyticsId,
                            updateType = mappers.mapper.updateTypeMapper.parseUpdateType(task.updateType),
                        ),
                        errorType = task.errorType,
                        message = task.message,
                    )

                    is RuStoreUpdateTaskDto.Downloading -> RuStoreUpdateTask.Downloading(
                        targetVersion = task.targetVersion,
                        size = task.size,
                        loaded = task.loaded,
                        workId = task.workId,
                        analyticsData = AnalyticsData(
                            analyticsId = task.analyticsId,
                            updateType = mappers.mapper.updateTypeMapper.parseUpdateType(task.updateType),
                        ),
                        usePatch = task.usePatch,
                    )

                    is RuStoreUpdateTaskDto.DownloadCompleted -> RuStoreUpdateTask.DownloadCompleted(
                        targetVersion = task.targetVersion,
                        startDate = task.startDate,
                        analyticsData = AnalyticsData(
                            analyticsId = task.analyticsId,
                            updateType = mappers.mapper.updateTypeMapper.parseUpdateType(task.updateType),
                        ),
                        usePatch = task.usePatch,
                    )

                    is RuStoreUpdateTaskDto.DownloadPatchCompleted -> RuStoreUpdateTask.DownloadPatchCompleted(
                        targetVersion = task.targetVersion,
                        analyticsData = AnalyticsData(
                            analyticsId = task.analyticsId,
                            updateType = mappers.mapper.updateTypeMapper.parseUpdateType(task.updateType),
                        ),
                        startDate = task.startDate,
                        apkSize = task.apkSize,
                        apkHash = task.apkHash,
                        patchHash = task.patchHash,
                    )

                    is RuStoreUpdateTaskDto.PatchError -> RuStoreUpdateTask.PatchError(
                        targetVersion = task.targetVersion,
                        analyticsData = AnalyticsData(
                            analyticsId = task.analyticsId,
                            updateType = mappers.mapper.updateTypeMapper.parseUpdateType(task.updateType),
                        ),
                        errorType = task.errorType,
                        apkSize = task.apkSize,
                        apkHash = task.apkHash,
                        patchHash = task.patchHash,
                        message = task.message,
                    )

                    is RuStoreUpdateTaskDto.InstallError -> RuStoreUpdateTask.InstallError(
                        targetVersion = task.targetVersion,
                        errorType = task.errorType,
                        analyticsData = AnalyticsData(
                            analyticsId = task.analyticsId,
                            updateType = mappers.mapper.updateTypeMapper.parseUpdateType(task.updateType),
                        ),
                        message = task.message,
                    )

                    is RuStoreUpdateTaskDto.Installing -> RuStoreUpdateTask.Installing(
                        targetVersion = task.targetVersion,
                        startDate = task.startDate,
                        analyticsData = AnalyticsData(
                            analyticsId = task.analyticsId,
                            updateType = mappers.mapper.updateTypeMapper.parseUpdateType(task.updateType),
                        ),
                    )

                    is RuStoreUpdateTaskDto.InstallingWithPackageInstaller -> RuStoreUpdateTask.InstallingWithPackageInstaller(
                        targetVersion = task.targetVersion,
                        sessionId = task.sessionId,
                        startDate = task.startDate,
                        analyticsData = AnalyticsData(
                            analyticsId = task.analyticsId,
                            updateType = mappers.mapper.updateTypeMapper.parseUpdateType(task.updateType),
                        ),
                    )

                    is RuStoreUpdateTaskDto.PrepareDownloading -> RuStoreUpdateTask.PrepareDownloading(
                        targetVersion = task.targetVersion,
                        analyticsData = AnalyticsData(
                            analyticsId = task.analyticsId,
                            updateType = mappers.mapper.updateTypeMapper.parseUpdateType(task.updateType),
                        ),
                        usePatch = task.usePatch,
                    )

                    is RuStoreUpdateTaskDto.WaitConfirmation -> RuStoreUpdateTask.WaitConfirmation(
                        targetVersion = task.targetVersion,
                        sessionId = task.sessionId,
                        action = task.action,
                        nativeSessionProgress = task.nativeSessionProgress,
                        startDate = task.startDate,
                        analyticsData = AnalyticsData(
                            analyticsId = task.analyticsId,
                            updateType = mappers.mapper.updateTypeMapper.parseUpdateType(task.updateType),
                        ),
                        dialogRequestId = task.dialogRequestId,
                    )

                    is RuStoreUpdateTaskDto.Success -> RuStoreUpdateTask.Success(
                        targetVersion = task.targetVersion,
                        analyticsData = AnalyticsData(
                            analyticsId = task.analyticsId,
                            updateType = mappers.mapper.updateTypeMapper.parseUpdateType(task.updateType),
                        ),
                    )

                    is RuStoreUpdateTaskDto.WaitCompatibleInstaller -> RuStoreUpdateTask.WaitCompatibleInstaller(
                        targetVersion = task.targetVersion,
                        filePath = task.filePath,
                        analyticsData = AnalyticsData(
                            analyticsId = task.analyticsId,
                            updateType = mappers.mapper.updateTypeMapper.parseUpdateType(task.updateType),
                        ),
                        dialogRequestId = task.dialogRequestId,
                    )

                    is RuStoreUpdateTaskDto.Patching -> RuStoreUpdateTask.Patching(
                        targetVersion = task.targetVersion,
                        analyticsData = AnalyticsData(
                            analyticsId = task.analyticsId,
                            updateType = mappers.mapper.updateTypeMapper.parseUpdateType(task.updateType),
                        ),
                        apkSize = task.apkSize,
                        apkHash = task.apkHash,
                        patchHash = task.patchHash,
                        workId = task.workId,
                    )

                    // An empty Optional is passed downstream as an explicit null rather than
                    // dropped. A consumer therefore still receives a value for each upstream
                    // emission, and a null can mark that there is no current update task.
                    null -> null
                },
            )
        }
    }
}
