/*
 * Turns one captured image into an average luminance on the sampler's calculation executor and
 * posts the outcome to the main thread. It reads the first plane and sums the first three bytes of
 * each pixel over the top-left 16x16 block. LuminanceMath then averages those sums. The image is
 * closed on both the normal and the throwing path. Any thrown error, a missing plane or a pixel
 * stride under 3 becomes BrightnessOutcome.Failure; otherwise Success carries the value, and both
 * are delivered through ResultDeliveryRunnable with the owner and the claimed request slot.
 */
package app.sensor2;

import android.media.Image;

import app.callbacks.ResultDeliveryRunnable;
import kotlin.jvm.internal.Intrinsics;
import app.primitives.Result;
import app.primitives.ResultKt;
import app.io.ApplyPatchUseCase;
import app.serialization.ArrayHelpers;

import java.nio.ByteBuffer;

public final class BrightnessTask implements Runnable {
    public final Image image;
    public final RenderNodeBrightnessSampler owner;
    public final RenderNodeBrightnessSampler.PendingRequest slot;

    public BrightnessTask(RenderNodeBrightnessSampler renderNodeBrightnessSampler, Image image, RenderNodeBrightnessSampler.PendingRequest pendingRequest) {
        this.owner = renderNodeBrightnessSampler;
        this.image = image;
        this.slot = pendingRequest;
    }

    @Override
    public final void run() {
        Float f;
        Object createFailure;
        Image image = this.image;
        try {
            try {
                Image.Plane[] planes = image.getPlanes();
                Intrinsics.checkNotNullExpressionValue(planes, "getPlanes(...)");
                Image.Plane plane = ArrayHelpers.first(planes);
                if (plane != null) {
                    ByteBuffer buffer = plane.getBuffer();
                    int pixelStride = plane.getPixelStride();
                    int rowStride = plane.getRowStride();
                    // A stride of at least 3 keeps offsets +1 and +2 inside one pixel; smaller
                    // strides give a null result and so a Failure outcome.
                    if (pixelStride >= 3) {
                        // Sum the first three channels over the top-left 16x16 pixels
                        long j = 0;
                        long j2 = 0;
                        long j3 = 0;
                        for (int i = 0; i < 16; i++) {
                            for (int i2 = 0; i2 < 16; i2++) {
                                // Byte offset of row i, column i2. For example, rowStride 1024 and
                                // pixelStride 4 put row 2, column 3 at 2*1024 + 3*4 = 2060. An
                                // image smaller than 16x16 makes buffer.get throw, which ends as a
                                // Failure outcome.
                                int i3 = (i * rowStride) + (i2 * pixelStride);
                                // Masking with 255 turns the signed byte into 0..255, so byte -1
                                // counts as 255.
                                j += buffer.get(i3) & 255;
                                j2 += buffer.get(i3 + 1) & 255;
                                j3 += buffer.get(i3 + 2) & 255;
                            }
                        }
                        // 256 is the number of pixels summed, 16 times 16.
                        f = LuminanceMath.averageLuminance(j, j2, j3, 256);
                    } else {
                        f = null;
                    }
                } else {
                    f = null;
                }
                createFailure = f;
            } catch (Throwable th) {
                try {
                    throw th;
                } catch (Throwable th2) {
                    // On error the image is closed with the original throwable attached before
                    // that throwable is rethrown to the outer catch.
                    ApplyPatchUseCase.closeFinally(image, th);
                    throw th2;
                }
            }
            ApplyPatchUseCase.closeFinally(image, null);
        } catch (Throwable th3) {
            // Any throwable, including one from closing, becomes a Result.Failure, which the next
            // line maps to null and so to a Failure outcome.
            createFailure = ResultKt.createFailure(th3);
        }
        Float f2 = (Float) (createFailure instanceof Result.Failure ? null : createFailure);
        final BrightnessOutcome brightnessSuccess;
        if (f2 != null) {
            brightnessSuccess = new BrightnessOutcome.Success(f2.floatValue());
        } else {
            brightnessSuccess = BrightnessOutcome.Failure.INSTANCE;
        }
        // The outcome is posted to the main handler, so delivery to the owner and slot happens on
        // that handler's thread and not on the executor.
        MainHandler.mainHandler.post(new ResultDeliveryRunnable(this.owner, this.slot, brightnessSuccess, 1));
    }
}
