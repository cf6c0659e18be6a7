package app.fileio;

import android.os.ParcelFileDescriptor;

import app.primitives.f0_2;

import kotlin.jvm.functions.Function1;

/**
 * Closes the descriptor, then releases the session's image request permit.
 */
public final class FileCloseAction implements Function1<Throwable, f0_2> {
    public final ImageRepository session;
    public final ParcelFileDescriptor descriptor;

    public FileCloseAction(ImageRepository session, ParcelFileDescriptor descriptor) {
        super();

        this.session = session;
        this.descriptor = descriptor;
    }

    /**
     * The Throwable argument is ignored, so this runs the same way on success, failure or
     * cancellation.
     */
    @Override
    public final f0_2 invoke(Throwable t) {
        // finally releases the permit even when closing the descriptor throws.
        try {
            DescriptorUtils.close(descriptor);
        } finally {
            session.getLimiter().release();
        }
        return f0_2.a;
    }
}
