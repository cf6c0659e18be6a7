package miniapp.session;

import androidx.compose.animation.core.AnimationVector4D;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import util.Logger2;

/**
 * kind chooses the mapping. Kind 0 logs the throwable and kind 1 ignores its input, both returning
 * Unit. Any other kind copies the AnimationVector4D values in order into a Rect.
 */
public final class ResultMapper implements Function1  {

    public final int kind;

    public ResultMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                Throwable th = (Throwable) obj;
                Logger2.INSTANCE.getClass();
                Logger2.throwable(th);
                return Unit.INSTANCE;
            case 1:
                Placeable.PlacementScope resultValue = (Placeable.PlacementScope) obj;
                return Unit.INSTANCE;
            default:
                AnimationVector4D entity = (AnimationVector4D) obj;
                return new Rect(entity.getV1(), entity.getV2(), entity.getV3(), entity.getV4());
        }
    }
}
