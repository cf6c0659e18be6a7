/*
 * Queues one report as a Runnable, then counts down the latch, so a thread waiting on the latch
 * resumes only after ReportQueue.enqueue has returned; if enqueue throws, the countdown is
 * skipped.
 */
package app.tracing;

import app.lang.NullChecks;
import app.util.Lists;

import java.util.concurrent.CountDownLatch;

public final class LatchedTask implements Runnable {

    public final ClearTaskDataUseCase owner;
    public final Report report;
    public final CountDownLatch latch;

    public LatchedTask(ClearTaskDataUseCase owner, Report report, CountDownLatch latch) {
        this.owner = owner;
        this.report = report;
        this.latch = latch;
    }

    @Override
    public void run() {
        ClearTaskDataUseCase owner = this.owner;
        NullChecks.checkParameter(owner, "this$0");
        ReportQueue.enqueue(Lists.of(this.report));
        this.latch.countDown();
    }
}
