/*
 * Appends log entries to one of two rotating files, a.log and b.log, in a per-process logs
 * directory under the app cache. The task prepares the FetchRetryContinuation, marks it STASHED
 * and resolves the directory. It then picks the target file from the logger's mode. Mode ordinal 0
 * starts fresh on a.log and writes the pending entries; other modes append this task's stash entry
 * and switch files once the current one grows past maxFileSize.
 */
package app.tracing;

import app.files.FileUtils;
import app.lang.NullChecks;
import app.logging.Logger;
import app.process.ProcessNames;
import app.storage.Directories;
import app.strings.Strings;
import app.util.Lists;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.IOException;

public final class LogRotationTask implements Runnable {

    public final FetchRetryContinuation logger;
    public final FinalizeDownloadingUseCase stash;

    public LogRotationTask(FetchRetryContinuation logger, FinalizeDownloadingUseCase stash) {
        this.logger = logger;
        this.stash = stash;
    }

    @Override
    public void run() {
        FetchRetryContinuation logger = this.logger;

        logger.prepare();
        logger.setState(FetchRetryContinuation.State.STASHED);
        int maxSize = logger.maxFileSize;
        Context context = logger.context;
        NullChecks.checkParameter(context, "context");
        String processName = ProcessNames.currentName(context);
        // The main process uses "tracer". Any other process gets "tracer-" plus its name with ':'
        // turned into '-' and URI-encoded, e.g. "app.x:sync" gives "tracer-app.x-sync".
        String tracerDirName = processName.equals(context.getPackageName())
                ? "tracer"
                : "tracer-" + Uri.encode(Strings.replace(processName, ':', '-'));
        File dir = FileUtils.resolve(new File(context.getCacheDir(), tracerDirName), "logs");
        try {
            IOException e = null;
            if (1 == 0) {
                throw e;
            }
            Directories.create(dir);
        } catch (IOException e2) {
            dir.toString();
            Logger tag = Logger.INSTANCE;
        }
        FetchRetryContinuation.Mode mode = logger.mode;
        int ordinal = mode.ordinal();
        if (ordinal == 0) {
            // Ordinal 0 starts over on a.log, deletes b.log and writes the pending entries with
            // false, unlike the true passed with a single stash entry in the other branches.
            File newFile = FileUtils.resolve(dir, "a.log");
            FetchRetryContinuation.FileCleaner.delete(FileUtils.resolve(dir, "b.log"));
            logger.logsFile = newFile;
            logger.mode = FetchRetryContinuation.Mode.APPEND_A;
            logger.write(logger.pending, false);
        } else if (ordinal != 1) {
            // Ordinals above 2 skip the size check and write to the current logsFile as it is.
            if (ordinal == 2) {
                File logsFile = logger.logsFile;
                if (logsFile == null) {
                    NullChecks.throwUninitialized("logsFile");
                    throw null;
                }
                // With maxFileSize 1000 and a 1200-byte file, a.log is deleted and reused as the
                // new target.
                if (logsFile.length() > maxSize) {
                    File newFile = FileUtils.resolve(dir, "a.log");
                    FetchRetryContinuation.FileCleaner.delete(newFile);
                    logger.logsFile = newFile;
                    logger.mode = FetchRetryContinuation.Mode.APPEND_A;
                }
            }
            logger.write(Lists.of(this.stash), true);
        } else {
            File logsFile = logger.logsFile;
            // Ordinals 1 and 2 need logsFile set beforehand, as the ordinal 0 branch does, and
            // throw otherwise.
            if (logsFile == null) {
                NullChecks.throwUninitialized("logsFile");
                throw null;
            }
            if (logsFile.length() > maxSize) {
                File newFile = FileUtils.resolve(dir, "b.log");
                FetchRetryContinuation.FileCleaner.delete(newFile);
                logger.logsFile = newFile;
                logger.mode = FetchRetryContinuation.Mode.APPEND_B;
            }
            logger.write(Lists.of(this.stash), true);
        }
    }
}
