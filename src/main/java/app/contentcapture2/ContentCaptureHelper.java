/*
 * Holds three static helpers: a cast from Object to ContentCaptureSession, a step that appends the
 * result of the RecyclerView's C method to a builder and returns the builder's full text, and one
 * that builds an AppComponent through the factory from the model class, passes it to the
 * composer's K and returns it.
 */
package app.contentcapture2;

import android.view.contentcapture.ContentCaptureSession;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.play_billing.a6_2;

import app.ui.factory.AppComponent;
import app.ui.factory.ViewModelFactory;

import reflection.ModelClassToken;

public final class ContentCaptureHelper {
    public static final ContentCaptureSession toContentCaptureSession(Object obj) {
        return (ContentCaptureSession) obj;
    }

    public static final String appendViewText(RecyclerView view, StringBuilder sb) {
        sb.append(view.C());
        return sb.toString();
    }

    public static final AppComponent createAndRemember(ModelClassToken modelClass, ViewModelFactory factory, androidx.compose.runtime.a_2 composer) {
        AppComponent parent = factory.create(a6_2.d(modelClass));
        composer.K(parent);
        return parent;
    }
}
