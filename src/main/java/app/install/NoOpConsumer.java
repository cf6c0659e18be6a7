/*
 * Function that accepts a TextBlock, does nothing with it and returns UnitValue.instance.
 */
package app.install;

import app.primitives.UnitValue;

import kotlin.jvm.functions.Function1;

public final class NoOpConsumer implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        TextBlock textBlock = (TextBlock) obj;
        return UnitValue.instance;
    }
}
