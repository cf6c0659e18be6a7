/*
 * Function1 whose behaviour is fixed by kind at construction. Kind 0 takes an AuthCallback, kind 1
 * sets a duration and two timed values on an EmptyMarker.Builder, and kind 2 takes a
 * ResultHolder.ResultValue and does nothing. Any other kind takes a File and returns whether it is
 * a regular file. Kinds 0 to 2 return UnitValue.instance.
 */
package auth.ui2;

import android.os.Bundle;

import app.util.EmptyMarker;

import auth.AuthCallback;
import auth.AuthCallbacks;

import com.vk.auth.DefaultAuthActivity;

import graphics.ByteSequence;

import intrinsics.Intrinsics;

import java.io.File;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function1;

import measure.ResultHolder;

import app.primitives.UnitValue;

public final class ActionHandler implements Function1 {
    public final int kind;

    public ActionHandler(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                AuthCallback it = (AuthCallback) obj;
                DefaultAuthActivity activity = DefaultAuthActivity.R;
                Intrinsics.checkNotNullParameter(it, "it");
                // Any failure while reading the listeners or requiring auth is swallowed, so this
                // branch always goes on to return UnitValue.
                try {
                    CopyOnWriteArrayList<AuthCallback> copyOnWriteArrayList = AuthCallbacks.listeners;
                    AuthCallbacks.requireAuth().getClass();
                } catch (Throwable unused) {
                }
                new Bundle().putString("white_label_flow_output_sat", null);
                return UnitValue.instance;
            case 1:
                EmptyMarker.Builder graphicsLayer = (EmptyMarker.Builder) obj;
                // Duration is 1332. The value is 0 at time 666 with DEFAULT easing, and 290 at
                // time 1332, the end of the duration.
                int i = 1332;
                graphicsLayer.duration = i;
                graphicsLayer.at(666, 0.0F).easing = ByteSequence.DEFAULT;
                Float size = 290.0F;
                graphicsLayer.at(graphicsLayer.duration, size);
                return UnitValue.instance;
            case 2:
                ResultHolder.ResultValue layout = (ResultHolder.ResultValue) obj;
                return UnitValue.instance;
            default:
                // Returns a Boolean: true only for an existing regular file, false for a directory
                // or a missing path. A null file fails the check first.
                File file = (File) obj;
                Intrinsics.checkNotNullParameter(file, "file");
                return file.isFile();
        }
    }

    /**
     * Fixes kind at 0, the auth-callback branch.
     */
    public ActionHandler(DefaultAuthActivity activity) {
        this.kind = 0;
    }
}
