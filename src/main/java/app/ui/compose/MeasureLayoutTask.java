package app.ui.compose;

import android.os.Trace;

// Runs a measure-and-layout pass and a semantics check on the layout
// root, each inside its own trace section.
public final class MeasureLayoutTask implements Runnable {
    public final ComposeRoot owner;

    public MeasureLayoutTask(ComposeRoot layoutRoot) {
        this.owner = layoutRoot;
    }

    @Override
    public final void run() {
        ComposeRoot layoutRoot = this.owner;
        Trace.beginSection("measureAndLayout");
        try {
            layoutRoot.layoutPass.measure(true);
            hu.f0_2 unitValue = hu.f0_2.a;
        } finally {
            Trace.endSection();
        }
        // Runs only if measuring returned normally. An exception there skips the semantics check.
        Trace.beginSection("checkForSemanticsChanges");
        try {
            layoutRoot.checkSemanticsChanges();
        } finally {
            Trace.endSection();
        }
        // Cleared only when both passes finish. An exception leaves the flag set.
        layoutRoot.needsSemanticsCheck = false;
    }
}
