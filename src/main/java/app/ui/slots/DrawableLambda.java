/*
 * Kind 0 tests whether an entry's resolvable equals the target and returns a Boolean; any other
 * kind draws the target Drawable over the full draw size onto the native canvas.
 */
package app.ui.slots;

import android.graphics.drawable.Drawable;

import app.primitives.UnitValue;

import drawing.DrawScope;

import graphics.CanvasHelper;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class DrawableLambda implements Function1 {

  public final int kind;

  public final Object target;

  @Override
  public final Object invoke(Object p1) {

    switch (kind) {
      case 0:
        var obj = (Resolvable) target;
        var resolvable = ((ResolvableEntry) p1).resolvable;

        // areEqual is a null-tolerant equals, so a null resolvable matches only a null target.
        return Intrinsics.areEqual(resolvable, obj);
      default:
        Drawable drawable = (Drawable) target;

        DrawScope drawScope = (DrawScope) p1;

        var canvas = drawScope.getDrawContext().getCanvas();

        // The size packs the width's float bits in the high 32 bits and the height's in the low
        // 32; each is truncated, so a width of 120.7 becomes 120.
        var width = (int) Float.intBitsToFloat((int) (drawScope.getSize() >> 32));
        var height = (int) Float.intBitsToFloat((int) (drawScope.getSize() & 0xFFFFFFFFL));

        drawable.setBounds(0, 0, width, height);
        drawable.draw(CanvasHelper.nativeCanvas(canvas));

        return UnitValue.instance;
    }
  }

  public DrawableLambda(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }
}
