/*
 * Handles each new frame from the ImageReader for a RenderNodeBrightnessSampler. It takes the
 * latest image, claims the sampler's pending request under the sampler's lock, and hands both to a
 * BrightnessTask on the calculation executor. With no unclaimed request, the image is closed and
 * dropped. If the executor rejects the task, the image is closed here and a Failure outcome is
 * posted, so the claimed request still gets an answer.
 */
package app.sensor2;

import android.media.Image;
import android.media.ImageReader;

import app.callbacks.ResultDeliveryRunnable;
import kotlin.jvm.internal.Intrinsics;
import app.primitives.Result;
import app.primitives.ResultKt;
import app.primitives.UnitValue;

public final class ImageAvailableListener implements ImageReader.OnImageAvailableListener {
    public final RenderNodeBrightnessSampler frameSource;

    public ImageAvailableListener(RenderNodeBrightnessSampler renderNodeBrightnessSampler) {
        this.frameSource = renderNodeBrightnessSampler;
    }

    @Override
    public final void onImageAvailable(ImageReader imageReader) {
        RenderNodeBrightnessSampler.PendingRequest pendingRequest = null;
        final RenderNodeBrightnessSampler renderNodeBrightnessSampler = this.frameSource;
        Intrinsics.checkNotNull(imageReader);
        Object createFailure;
        try {
            // A throw here is folded into a failure, and like a null image it ends the callback
            // without touching the pending request.
            createFailure = imageReader.acquireLatestImage();
        } catch (Throwable th) {
            createFailure = ResultKt.createFailure(th);
        }
        Image image = (Image) (createFailure instanceof Result.Failure ? null : createFailure);
        if (image != null) {
            // Claim the pending request so that it is completed only once
            synchronized (renderNodeBrightnessSampler.lock) {
                RenderNodeBrightnessSampler.PendingRequest pendingRequest2 = renderNodeBrightnessSampler.pendingRequest;
                if (pendingRequest2 != null) {
                    // A request already marked completed is skipped, so a later frame cannot
                    // complete the same request a second time.
                    RenderNodeBrightnessSampler.PendingRequest pendingRequest3 = pendingRequest2.completed ? null : pendingRequest2;
                    if (pendingRequest3 != null) {
                        pendingRequest3.completed = true;
                        pendingRequest = pendingRequest3;
                    }
                }
            }
            if (pendingRequest == null) {
                // With no request to answer, the image is closed at once so its buffer goes back
                // to the reader.
                image.close();
                return;
            }
            Object createFailure2;
            try {
                // Once the task is accepted, BrightnessTask owns the image and is responsible for
                // closing it.
                renderNodeBrightnessSampler.calculationExecutor.execute(new BrightnessTask(renderNodeBrightnessSampler, image, pendingRequest));
                createFailure2 = UnitValue.instance;
            } catch (Throwable th2) {
                createFailure2 = ResultKt.createFailure(th2);
            }
            if (Result.exceptionOrNull(createFailure2) != null) {
                // The task never ran, so closing falls to this path; an error from close is
                // swallowed so the Failure outcome is still posted.
                try {
                    image.close();
                    UnitValue unitValue = UnitValue.instance;
                } catch (Throwable th3) {
                    ResultKt.createFailure(th3);
                }
                final BrightnessOutcome failure = BrightnessOutcome.Failure.INSTANCE;
                MainHandler.mainHandler.post(new ResultDeliveryRunnable(renderNodeBrightnessSampler, pendingRequest, failure, 1));
            }
        }
    }
}
