package app.tracing;

import app.lang.NullChecks;
import app.util.Lists;

public final class ReportTask implements Runnable {

    public final ClearTaskDataUseCase owner;
    public final Report report;

    public ReportTask(ClearTaskDataUseCase owner, Report report) {
        this.owner = owner;
        this.report = report;
    }

    @Override
    public void run() {
        ClearTaskDataUseCase owner = this.owner;
        NullChecks.checkParameter(owner, "this$0");
        // Same as LatchedTask but without a latch, so the caller cannot wait for the enqueue.
        ReportQueue.enqueue(Lists.of(this.report));
    }
}
