/*
 * Persists the current update task and broadcasts a matching UI-level state. publishTask converts
 * a domain task into its storage DTO and writes it into the data source's task store. It then maps
 * the same task to an UpdateState and emits it on a replaying shared flow, which stateFlow exposes
 * read-only. A null task clears the stored value and emits Idle. The store is written before the
 * state is emitted, and each domain task subtype needs a branch in both mappings.
 */
package app.rustore.update

import java.util.Optional
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import ru.vk.store.feature.rustore.update.impl.data.RuStoreUpdateTaskDto
import ru.vk.store.feature.rustore.update.impl.domain.RuStoreUpdateTask
import update.StateProvider
import update.UpdateState

/**
 * One call feeds two outputs: the task store, which keeps per-step details such as session ids,
 * work ids and hashes, and the state flow, which carries only the fields the UpdateState types
 * hold.
 */
class RuStoreUpdateRepositoryImpl(
    private val ruStoreUpdateTaskDataSource: RuStoreTaskDataSource,
    private val ruStoreUpdateStatusMapper: RuStoreUpdateStatusMapper,
) : StateProvider {

    /**
     * With replay 1, a new collector at once receives the last state. Before the first publishTask
     * the replay cache is empty, so collectors see nothing rather than Idle. Replay plus extra
     * capacity gives 1001 slots, and with DROP_OLDEST emit never suspends. A collector lagging by
     * more than that loses the oldest states, not the latest.
     */
    private val updateChannel = MutableSharedFlow<UpdateState>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
        extraBufferCapacity = 1000,
    )

    /**
     * Each read wraps the same flow in a read-only view, so callers can collect but cannot emit;
     * every emission goes through publishTask.
     */
    override val stateFlow: SharedFlow<UpdateState>
         get() = updateChannel.asSharedFlow()

    /** The stored task, read back from the store that publishTask writes. */
    fun getRuStoreTask(): Flow<RuStoreUpdateTask?> = SpecWrapper(ruStoreUpdateTaskDataSource.taskDataStore.data, ruStoreUpdateTaskDataSource)

    /**
     * Both whens are expressions with no else branch, so they must cover every task subtype; a new
     * subtype fails to compile until a branch is added to each.
     */
    suspend fun publishTask(task: RuStoreUpdateTask?) {
        // The stored value is built before the update; an absent task clears the stored one.
        val optional = Optional.ofNullable(
            when (task) {
                is RuStoreUpdateTask.ConfirmationShown -> {
                    // In every DTO branch the update type is stored as the string from
                    // toTypeString, while the state branches keep the original value. The session
                    // id and progress here are stored only, since the ConfirmationShown state has
                    // no fields.
                    RuStoreUpdateTaskDto.ConfirmationShown(
                        targetVersion = task.targetVersion,
                        sessionId = task.sessionId,
                        startDate = task.startDate,
                        analyticsId = task.analyticsData.analyticsId,
                        updateType = task.analyticsData.updateType.toTypeString(),
                        nativeSessionProgress = task.nativeSessionProgress,
                    )
                }

                is RuStoreUpdateTask.DownloadError -> {
                    RuStoreUpdateTaskDto.DownloadError(
                        targetVersion = task.targetVersion,
                        analyticsId = task.analyticsData.analyticsId,
                        updateType = task.analyticsData.updateType.toTypeString(),
                        errorType = task.errorType,
                        message = task.message,
                    )
                }

                is RuStoreUpdateTask.Downloading -> {
                    // workId and usePatch are kept only in the store; the emitted Downloading
                    // state gets just size and loaded.
                    RuStoreUpdateTaskDto.Downloading(
                        targetVersion = task.targetVersion,
                        size = task.size,
                        loaded = task.loaded,
                        workId = task.workId,
                        updateType = task.analyticsData.updateType.toTypeString(),
                        analyticsId = task.analyticsData.analyticsId,
                        usePatch = task.usePatch,
                    )
                }

                is RuStoreUpdateTask.DownloadCompleted -> {
                    RuStoreUpdateTaskDto.DownloadCompleted(
                        targetVersion = task.targetVersion,
                        startDate = task.startDate,
                        updateType = task.analyticsData.updateType.toTypeString(),
                        analyticsId = task.analyticsData.analyticsId,
                        usePatch = task.usePatch,
                    )
                }


                is RuStoreUpdateTask.DownloadPatchCompleted -> {
                    // apkSize and the two hashes are saved here, as in Patching and PatchError,
                    // but none of them reach the emitted state, which is a plain
                    // DownloadCompleted.
                    RuStoreUpdateTaskDto.DownloadPatchCompleted(
                        targetVersion = task.targetVersion,
                        updateType = task.analyticsData.updateType.toTypeString(),
                        analyticsId = task.analyticsData.analyticsId,
                        startDate = task.startDate,
                        apkSize = task.apkSize,
                        apkHash = task.apkHash,
                        patchHash = task.patchHash,
                    )
                }

                is RuStoreUpdateTask.Patching -> {
                    // The stored Patching task keeps its workId; observers see this step only as
                    // Installing.
                    RuStoreUpdateTaskDto.Patching(
                        targetVersion = task.targetVersion,
                        analyticsId = task.analyticsData.analyticsId,
                        updateType = task.analyticsData.updateType.toTypeString(),
                        apkSize = task.apkSize,
                        apkHash = task.apkHash,
                        patchHash = task.patchHash,
                        workId = task.workId,
                    )
                }

                is RuStoreUpdateTask.PatchError -> {
                    RuStoreUpdateTaskDto.PatchError(
                        targetVersion = task.targetVersion,
                        updateType = task.analyticsData.updateType.toTypeString(),
                        analyticsId = task.analyticsData.analyticsId,
                        errorType = task.errorType,
                        apkSize = task.apkSize,
                        apkHash = task.apkHash,
                        patchHash = task.patchHash,
                        message = task.message,
                    )
                }


                is RuStoreUpdateTask.InstallError -> {
                    RuStoreUpdateTaskDto.InstallError(
                        targetVersion = task.targetVersion,
                        errorType = task.errorType,
                        analyticsId = task.analyticsData.analyticsId,
                        updateType = task.analyticsData.updateType.toTypeString(),
                        message = task.message,
                    )
                }

                is RuStoreUpdateTask.Installing -> {
                    RuStoreUpdateTaskDto.Installing(
                        targetVersion = task.targetVersion,
                        startDate = task.startDate,
                        analyticsId = task.analyticsData.analyticsId,
                        updateType = task.analyticsData.updateType.toTypeString(),
                    )
                }

                is RuStoreUpdateTask.InstallingWithPackageInstaller -> {
                    // The installer sessionId is persisted here, while the emitted state collapses
                    // to the same Installing used for a plain install.
                    RuStoreUpdateTaskDto.InstallingWithPackageInstaller(
                        targetVersion = task.targetVersion,
                        sessionId = task.sessionId,
                        startDate = task.startDate,
                        analyticsId = task.analyticsData.analyticsId,
                        updateType = task.analyticsData.updateType.toTypeString(),
                    )
                }

                is RuStoreUpdateTask.PrepareDownloading -> {
                    RuStoreUpdateTaskDto.PrepareDownloading(
                        targetVersion = task.targetVersion,
                        updateType = task.analyticsData.updateType.toTypeString(),
                        analyticsId = task.analyticsData.analyticsId,
                        usePatch = task.usePatch,
                    )
                }

                is RuStoreUpdateTask.WaitConfirmation -> {
                    // startDate, nativeSessionProgress, targetVersion and the update type are
                    // stored but not emitted; the WaitConfirmation state below takes only four of
                    // these fields.
                    RuStoreUpdateTaskDto.WaitConfirmation(
                        targetVersion = task.targetVersion,
                        sessionId = task.sessionId,
                        action = task.action,
                        startDate = task.startDate,
                        nativeSessionProgress = task.nativeSessionProgress,
                        analyticsId = task.analyticsData.analyticsId,
                        updateType = task.analyticsData.updateType.toTypeString(),
                        dialogRequestId = task.dialogRequestId,
                    )
                }

                is RuStoreUpdateTask.Success -> {
                    // Success stores only the version and analytics fields, and its emitted state
                    // carries none of them.
                    RuStoreUpdateTaskDto.Success(
                        targetVersion = task.targetVersion,
                        analyticsId = task.analyticsData.analyticsId,
                        updateType = task.analyticsData.updateType.toTypeString(),
                    )
                }

                is RuStoreUpdateTask.WaitCompatibleInstaller -> {
                    // filePath and dialogRequestId go to both outputs; analyticsId and the update
                    // type stay in storage.
                    RuStoreUpdateTaskDto.WaitCompatibleInstaller(
                        targetVersion = task.targetVersion,
                        filePath = task.filePath,
                        analyticsId = task.analyticsData.analyticsId,
                        updateType = task.analyticsData.updateType.toTypeString(),
                        dialogRequestId = task.dialogRequestId,
                    )
                }

                // With no DTO, ofNullable yields an empty Optional, which the update below writes,
                // clearing the stored task.
                null -> null
            }
        )
        // The lambda ignores the current stored value and replaces it outright. This write runs
        // before the emit below, so if it throws, publishTask ends without emitting and observers
        // keep the previous state.
        ruStoreUpdateTaskDataSource.taskDataStore.updateData { optional }

        // Several subtypes collapse into one state. DownloadCompleted and DownloadPatchCompleted
        // both give DownloadCompleted, and Installing, InstallingWithPackageInstaller and Patching
        // all give Installing. Observers therefore cannot tell these apart from the state alone.
        val state = when (task) {
            is RuStoreUpdateTask.ConfirmationShown -> UpdateState.ConfirmationShown

            is RuStoreUpdateTask.DownloadError -> {
                // DownloadError, InstallError and PatchError states each receive the raw
                // updateType rather than its string form, together with analyticsId and the task
                // message as errorMessage.
                UpdateState.DownloadError(
                    errorType = task.errorType,
                    updateType = task.analyticsData.updateType,
                    analyticsId = task.analyticsData.analyticsId,
                    errorMessage = task.message,
                )
            }

            is RuStoreUpdateTask.Downloading -> {
                // Only the byte counts pass through; for example, a task with size 100 and loaded
                // 40 emits Downloading(size = 100, loaded = 40) and drops workId and usePatch.
                UpdateState.Downloading(
                    size = task.size,
                    loaded = task.loaded,
                )
            }

            is RuStoreUpdateTask.DownloadCompleted -> {
                UpdateState.DownloadCompleted
            }

            is RuStoreUpdateTask.DownloadPatchCompleted -> {
                // A completed patch download is reported exactly like a full download; the
                // patch-specific data exists only in the stored DTO.
                UpdateState.DownloadCompleted
            }

            is RuStoreUpdateTask.InstallError -> {
                UpdateState.InstallError(
                    errorType = task.errorType,
                    updateType = task.analyticsData.updateType,
                    analyticsId = task.analyticsData.analyticsId,
                    errorMessage = task.message,
                )
            }

            is RuStoreUpdateTask.Installing -> {
                UpdateState.Installing
            }

            is RuStoreUpdateTask.InstallingWithPackageInstaller -> {
                UpdateState.Installing
            }

            is RuStoreUpdateTask.PrepareDownloading -> {
                UpdateState.PrepareDownloading
            }

            is RuStoreUpdateTask.WaitConfirmation -> {
                // Of the stored WaitConfirmation fields, only sessionId, action, analyticsId and
                // dialogRequestId reach observers.
                UpdateState.WaitConfirmation(
                    sessionId = task.sessionId,
                    action = task.action,
                    analyticsId = task.analyticsData.analyticsId,
                    dialogRequestId = task.dialogRequestId,
                )
            }

            is RuStoreUpdateTask.Success -> {
                UpdateState.Success
            }

            is RuStoreUpdateTask.WaitCompatibleInstaller -> {
                UpdateState.WaitCompatibleInstaller(
                    filePath = task.filePath,
                    dialogRequestId = task.dialogRequestId,
                )
            }

            is RuStoreUpdateTask.Patching -> {
                // Patching reports Installing rather than a state of its own, yet a failed patch
                // still gets its own PatchError below.
                UpdateState.Installing
            }

            is RuStoreUpdateTask.PatchError -> {
                UpdateState.PatchError(
                    errorType = task.errorType,
                    updateType = task.analyticsData.updateType,
                    analyticsId = task.analyticsData.analyticsId,
                    errorMessage = task.message,
                )
            }

            // This pairs with the cleared store above, so after publishTask(null) the replay cache
            // holds Idle and the store holds an empty Optional.
            null -> UpdateState.Idle
        }

        // Because the flow drops the oldest value instead of waiting, this emit never suspends,
        // and the state becomes the replayed value for later collectors.
        updateChannel.emit(state)
    }
}
