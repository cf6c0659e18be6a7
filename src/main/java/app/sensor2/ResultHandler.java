/*
 * Turns the outcome of one sampling request from a ViewBrightnessSampler into a LuminanceResult
 * for the StateUpdateHandler. key is compared with the sampler's current generation, and outcomes
 * whose key no longer matches are dropped. Success passes the luminance on. Failure releases and
 * clears the render-node sampler and then asks the sink for a software retry.
 */
package app.sensor2;

import kotlin.jvm.internal.Intrinsics;
import app.primitives.UnexpectedRuntimeException;
import app.primitives.UnitValue;

import kotlin.jvm.functions.Function1;

public final class ResultHandler implements Function1 {
    public final long key;
    public final ViewBrightnessSampler owner;
    public final StateUpdateHandler sink;

    public ResultHandler(long j, ViewBrightnessSampler viewBrightnessSampler, StateUpdateHandler stateUpdateHandler) {
        this.key = j;
        this.owner = viewBrightnessSampler;
        this.sink = stateUpdateHandler;
    }

    @Override
    public final Object invoke(Object obj) {
        BrightnessOutcome brightnessOutcome = (BrightnessOutcome) obj;
        Intrinsics.checkNotNullParameter(brightnessOutcome, "result");
        ViewBrightnessSampler viewBrightnessSampler = this.owner;
        // Results from an outdated request are ignored
        if (this.key != viewBrightnessSampler.generation) {
            return UnitValue.instance;
        }
        boolean z = brightnessOutcome instanceof BrightnessOutcome.Success;
        StateUpdateHandler stateUpdateHandler = this.sink;
        if (z) {
            stateUpdateHandler.invoke(new LuminanceResult.Success(((BrightnessOutcome.Success) brightnessOutcome).getLuminance()));
        } else {
            // Outcomes other than Success or the Failure instance throw.
            if (!brightnessOutcome.equals(BrightnessOutcome.Failure.INSTANCE)) {
                throw new UnexpectedRuntimeException();
            }
            // The flag is set and the sampler released and cleared before the sink runs, so the
            // sink's retry path sees no render-node sampler.
            viewBrightnessSampler.valid = true;
            RenderNodeBrightnessSampler renderNodeBrightnessSampler = viewBrightnessSampler.samplerRequest;
            if (renderNodeBrightnessSampler != null) {
                renderNodeBrightnessSampler.release();
            }
            viewBrightnessSampler.samplerRequest = null;
            stateUpdateHandler.invoke(LuminanceResult.RetryWithSoftware.INSTANCE);
        }
        return UnitValue.instance;
    }
}
