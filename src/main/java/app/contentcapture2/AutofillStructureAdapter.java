/*
 * Bridges a content capture session and its host view to the AutofillStructureBridge calls,
 * turning each into the matching ContentCaptureSession call. Every method first checks for API 29,
 * where content capture starts, and below it returns null or does nothing, so callers must accept
 * null from the two factory methods.
 */
package app.contentcapture2;

import android.os.Build;
import android.view.View;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

import app.contentcapture.AutofillStructureBridge;

public final class AutofillStructureAdapter implements AutofillStructureBridge {
    /**
     * Held as Object and cast back to ContentCaptureSession on each call; the constructor only
     * accepts a ContentCaptureSession, so those casts hold.
     */
    public final Object session;
    /**
     * Host view whose autofill id anchors the virtual ids made in createAutofillId and the bulk
     * removal in flush.
     */
    public final View view;

    public AutofillStructureAdapter(ContentCaptureSession obj, View view) {
        this.session = obj;
        this.view = view;
    }

    @Override // app.contentcapture.AutofillStructureBridge
    public final VirtualStructureHolder newVirtualChild(AutofillId parentId, long j) {
        if (Build.VERSION.SDK_INT < 29) {
            return null;
        }
        return new VirtualStructureHolder(ContentCaptureHelper.toContentCaptureSession(this.session).newVirtualViewStructure(parentId, j));
    }

    @Override // app.contentcapture.AutofillStructureBridge
    public final void provideStructure(ViewStructure structure) {
        if (Build.VERSION.SDK_INT < 29) {
            return;
        }
        ContentCaptureSession session = ContentCaptureHelper.toContentCaptureSession(this.session);
        session.notifyViewAppeared(structure);
    }

    @Override // app.contentcapture.AutofillStructureBridge
    public final AutofillId createAutofillId(long j) {
        if (Build.VERSION.SDK_INT < 29) {
            return null;
        }
        ContentCaptureSession session = ContentCaptureHelper.toContentCaptureSession(this.session);
        // Derives the child id from the host view's own autofill id and the caller's number j.
        return session.newAutofillId(this.view.getAutofillId(), j);
    }

    @Override // app.contentcapture.AutofillStructureBridge
    public final void notifyViewDisappeared2(AutofillId virtualId) {
        if (Build.VERSION.SDK_INT < 29) {
            return;
        }
        ContentCaptureSession session = ContentCaptureHelper.toContentCaptureSession(this.session);
        session.notifyViewDisappeared(virtualId);
    }

    @Override // app.contentcapture.AutofillStructureBridge
    public final void setAutofillValue(AutofillId virtualId, String value) {
        if (Build.VERSION.SDK_INT < 29) {
            return;
        }
        ContentCaptureSession contentCaptureSession = (ContentCaptureSession) this.session;
        contentCaptureSession.notifyViewTextChanged(virtualId, value);
    }

    @Override // app.contentcapture.AutofillStructureBridge
    public final void flush() {
        if (Build.VERSION.SDK_INT < 29) {
            return;
        }
        AutofillId autofillId = this.view.getAutofillId();
        ContentCaptureSession session = ContentCaptureHelper.toContentCaptureSession(this.session);
        // Reports virtual children under the host as gone, passing a one-element array whose only
        // id is Long.MIN_VALUE.
        session.notifyViewsDisappeared(autofillId, new long[]{Long.MIN_VALUE});
    }
}
