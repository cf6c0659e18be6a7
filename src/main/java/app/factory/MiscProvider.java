/*
 * Takes no source; the kind selects a fresh object on each call. The results are processing
 * helpers, an offset formatter, a blur content node, a handler on a new background thread, and the
 * ShowcaseDestination serializer.
 */
package app.factory;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import app.blur.BlurContentNodeFactory;
import install.patch.ProcessingHelpers;
import com.vk.core.tool.view.vkblur.VkBlurContentView;
import java.time.format.DateTimeFormatterBuilder;
import ru.vk.store.feature.storeapp.showcase.tv.api.presentation.ShowcaseDestination;
import functions.Supplier;

public final class MiscProvider implements Supplier {
    public final int kind;

    public MiscProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return new ProcessingHelpers();
            case 1:
                // The formatter parses case-insensitively, so a zero offset written as z is read
                // the same as Z.
                return new DateTimeFormatterBuilder().parseCaseInsensitive().appendOffsetId().toFormatter();
            case 2:
                int stability = VkBlurContentView.STABILITY;
                return BlurContentNodeFactory.create();
            case 3:
                // Each call starts a new thread with this name. start() must run before
                // getLooper(), which blocks until the thread's looper exists.
                HandlerThread handlerThread = new HandlerThread("ActivityBlurCapture");
                handlerThread.start();
                Looper looper = handlerThread.getLooper();
                return new Handler(looper);
            default:
                return ShowcaseDestination.INSTANCE.serializer();
        }
    }
}
