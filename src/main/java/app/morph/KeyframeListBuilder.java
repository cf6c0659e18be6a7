/*
 * Turns a list of timed keyframe specs into one combined animation spec during a composable call.
 * For each SpecWrapper in keyframes.specs, h builds a keyframes spec by placing each frame at its
 * fraction of the wrapper's duration. It wraps that spec in a repeating spec when the wrapper's
 * repeatCount is non-zero and pairs the result with the wrapper's start time. The paired list goes
 * into a ClearTaskDataUseCase, which is wrapped once more with this object's repeatCount when
 * scope.c() is false.
 */
package app.morph;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import java.util.ArrayList;

import z.b1_2;
import z.c1_2;
import z.g0_2;
import z.t0_2;
import z.x1_2;

public final class KeyframeListBuilder implements wu.p_2 {
    /**
     * Supplies the specs read on every h call; each entry must be a SpecWrapper, or the cast in
     * the loop fails.
     */
    public final FinalizeDownloadingUseCase keyframes;
    /**
     * Used only for the outer wrapping, and only when scope.c() returns false.
     */
    public final int repeatCount;

    public KeyframeListBuilder(FinalizeDownloadingUseCase keyframes, int repeatCount) {
        this.keyframes = keyframes;
        this.repeatCount = repeatCount;
    }

    @Override
    public final Object h(Object obj, Object obj2, Object obj3) {
        // obj must be the scope whose c() later picks the outer wrapping, and obj2 the Composer
        // used to open and close the group around the build.
        x1_2.b_2 scope = (x1_2.b_2) obj;
        Composer composer = (Composer) obj2;
        composer.U(431650961);
        ArrayList specs = this.keyframes.specs;
        int size = specs.size();
        // Holds one entry per wrapper, in list order, so the start times keep the order of
        // keyframes.specs.
        ArrayList list = new ArrayList<>(size);
        int count = specs.size();
        for (int i = 0; i < count; i++) {
            SpecWrapper specWrapper = (SpecWrapper) specs.get(i);
            Integer time = specWrapper.time;
            int duration = specWrapper.duration;
            SpecValue value = specWrapper.value;
            t0_2 keyframesSpec;
            if (value instanceof CancelDownloadingJobContinuation) {
                CancelDownloadingJobContinuation frameValues = (CancelDownloadingJobContinuation) value;
                t0_2.b_2 builder = new t0_2.b_2<>();
                builder.a = duration;
                ArrayList frames = frameValues.frames;
                int frameCount = frames.size();
                for (int frameIndex = 0; frameIndex < frameCount; frameIndex++) {
                    DeviceInfoSource deviceInfoSource = (DeviceInfoSource) frames.get(frameIndex);
                    Object frameValue = deviceInfoSource.value;
                    // A frame's time is its fraction times the duration, truncated to int:
                    // fraction 0.25 with duration 300 gives 75. The frame's interpolator is then
                    // stored on the entry that l0 returns.
                    builder.l0((int) (deviceInfoSource.fraction * duration), frameValue).b_5 = deviceInfoSource.interpolator;
                }
                Unit unitValue = Unit.INSTANCE;
                keyframesSpec = new t0_2<>(builder);
            } else {
                // Only two value types are handled; any other SpecValue ends the whole build with
                // a RuntimeException that names the value.
                if (!(value instanceof FetchRetryContinuation)) {
                    String message = "Unexpected value type: " + value;
                    throw new RuntimeException(message);
                }
                FetchRetryContinuation frameValues = (FetchRetryContinuation) value;
                t0_2.b_2 builder2 = new t0_2.b_2<>();
                builder2.a = duration;
                ArrayList frames = frameValues.frames;
                int frameCount = frames.size();
                for (int frameIndex = 0; frameIndex < frameCount; frameIndex++) {
                    DeviceInfoSource deviceInfoSource2 = (DeviceInfoSource) frames.get(frameIndex);
                    Object frameValue = deviceInfoSource2.value;
                    // Same placement as the first branch: fraction 0.5 with duration 400 puts the
                    // frame at 200.
                    builder2.l0((int) (duration * deviceInfoSource2.fraction), frameValue).b_5 = deviceInfoSource2.interpolator;
                }
                Unit unitValue2 = Unit.INSTANCE;
                keyframesSpec = new t0_2<>(builder2);
            }
            int iterations = specWrapper.repeatCount;
            Object animationSpec;
            // A repeatCount of 0 leaves the keyframes spec unwrapped, and any other value wraps
            // it.
            if (iterations == 0) {
                animationSpec = keyframesSpec;
            } else {
                // -1 repeats forever, otherwise the first run counts as well
                if (iterations == -1) {
                    iterations = Integer.MAX_VALUE;
                } else {
                    // A repeatCount of 2 becomes 3 iterations.
                    iterations++;
                }
                b1_2 repeatMode = specWrapper.repeatMode;
                animationSpec = new c1_2<>(iterations, keyframesSpec, repeatMode, 0);
            }
            list.add(new hu.o_2(time, animationSpec));
        }
        g0_2 spec = new ClearTaskDataUseCase<>(list);
        // The Boolean from scope.c() is unboxed; when it is false, the combined spec is wrapped
        // with this.repeatCount.
        if (!(Boolean) scope.c()) {
            spec = new HandleConfirmationShownContinuation<>(spec, this.repeatCount);
        }
        // Closes the group opened by U before the spec is returned.
        composer.J();
        return spec;
    }
}
