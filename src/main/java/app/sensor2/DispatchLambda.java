/*
 * Function1 with two behaviours chosen by kind. Kind 0 stores a new brightness result on a target
 * entry and passes it to that entry's observers. Any other kind writes the window bounds of the
 * given layout coordinates into a MutableState, replacing the previous bounds.
 */
package app.sensor2;

import kotlin.jvm.internal.Intrinsics;
import app.primitives.UnitValue;
import kotlin.collections.CollectionsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.LayoutCoordinatesKt;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

public final class DispatchLambda implements Function1 {
    public final int kind;
    public final Object target;

    public DispatchLambda(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ContentBrightnessManager.TargetEntry targetEntry = (ContentBrightnessManager.TargetEntry) this.target;
                ContentBrightnessResult contentBrightnessResult = (ContentBrightnessResult) obj;
                Intrinsics.checkNotNullParameter(contentBrightnessResult, "result");
                // The result is stored before observers run, so an observer that reads the entry
                // sees the same value it was handed.
                targetEntry.lastLuminance = contentBrightnessResult;
                // Iterating a copy means an observer callback that adds or removes observers
                // cannot disturb this loop.
                Iterator it = CollectionsKt.toList(targetEntry.observers).iterator();
                while (it.hasNext()) {
                    ContentBrightnessManager.TargetObserver targetObserver = (ContentBrightnessManager.TargetObserver) it.next();
                    // Released observers may still be in the list, so they are skipped here
                    // instead of being called.
                    if (targetObserver.released) {
                        continue;
                    }
                    targetObserver.onLuminanceChanged.invoke(contentBrightnessResult);
                }
                return UnitValue.instance;
            default:
                MutableState mutableState = (MutableState) this.target;
                LayoutCoordinates readableValue = (LayoutCoordinates) obj;
                Intrinsics.checkNotNullParameter(readableValue, "it");
                mutableState.setValue(LayoutCoordinatesKt.boundsInWindow(readableValue));
                return UnitValue.instance;
        }
    }
}
