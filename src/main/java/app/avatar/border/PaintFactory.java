/*
 * Builds one object per call according to a kind code. Kind 0 makes a new anti-aliased Paint
 * configured from a border item's stroke, and any other kind builds an install request gate from a
 * component's install domain and its current lifecycle observer.
 */
package app.avatar.border;

import android.graphics.Paint;

import app.factory.StoreAppInstallComponent;

import stroke.StrokeSpec;

import install.patch.InstallRequestGate;

import functions.Supplier;

public final class PaintFactory implements Supplier {
    public final Object source;
    public final int kind;

    public PaintFactory(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // A new Paint is created on every call, so any caching has to happen in the
                // caller.
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                StrokeSpec stroke = ((BorderItem) this.source).stroke;
                paint.setStrokeWidth(stroke.width);
                paint.setStyle(stroke.style);
                // Width and style are set first, then the stroke's path effect is applied to this
                // same paint.
                stroke.pathEffect.applyToPaint(paint);
                return paint;
            default:
                StoreAppInstallComponent owner = (StoreAppInstallComponent) this.source;
                return new InstallRequestGate(owner.getInstallDomain(), owner.lifecycleObserver.get());
        }
    }
}
