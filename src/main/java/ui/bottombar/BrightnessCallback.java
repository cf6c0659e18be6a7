/*
 * Kotlin callback that copies the brightness from a ContentBrightnessResult onto a BottomBarView.
 * It writes the brightness field directly and then calls setBrightness with the same value, and it
 * returns Unit as a Function1 must.
 */
package ui.bottombar;

import brightness.Brightness;
import app.sensor2.ContentBrightnessResult;

import com.vk.core.view.components.bottombar.BottomBarView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BrightnessCallback implements Function1 {
    public final BottomBarView $bottomBar;

    public BrightnessCallback(BottomBarView bottomBarView) {
        this.$bottomBar = bottomBarView;
    }

    @Override
    public final Object invoke(Object obj) {
        ContentBrightnessResult result = (ContentBrightnessResult) obj;
        // The static value is read but not used.
        int mode = BottomBarView.DEFAULT_MODE;
        Intrinsics.checkNotNullParameter(result, "result");
        Brightness brightnessBrightness = result.brightness;
        BottomBarView bottomBarView = this.$bottomBar;
        // getClass() is used only to force a null check on the bottom bar before its field is
        // written.
        bottomBarView.getClass();
        Intrinsics.checkNotNullParameter(brightnessBrightness, "brightness");
        bottomBarView.brightness = brightnessBrightness;
        bottomBarView.setBrightness(brightnessBrightness);
        return Unit.INSTANCE;
    }
}
