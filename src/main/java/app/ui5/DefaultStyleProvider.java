/*
 * Lazy factory selected by kind. Kind 0 builds a ColorSpaceResolver from the fifteen Typography
 * styles; every other kind returns Unit and has no side effects.
 */
package app.ui5;

import app.model.TextStyle;
import app.tokens.Typography;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DefaultStyleProvider implements Function0 {
    public final int kind;

    public DefaultStyleProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                TextStyle displayLarge = Typography.displayLarge;
                TextStyle displayMedium = Typography.displayMedium;
                TextStyle displaySmall = Typography.displaySmall;
                TextStyle headlineLarge = Typography.headlineLarge;
                TextStyle headlineMedium = Typography.headlineMedium;
                TextStyle headlineSmall = Typography.headlineSmall;
                TextStyle titleLarge = Typography.titleLarge;
                TextStyle titleMedium = Typography.titleMedium;
                TextStyle titleSmall = Typography.titleSmall;
                TextStyle bodyLarge = Typography.bodyLarge;
                TextStyle bodyMedium = Typography.bodyMedium;
                TextStyle bodySmall = Typography.bodySmall;
                TextStyle labelLarge = Typography.labelLarge;
                TextStyle labelMedium = Typography.labelMedium;
                TextStyle labelSmall = Typography.labelSmall;
                // The fifteen styles are passed twice in the same order, so both halves of the
                // thirty arguments start from identical values. For example, argument 1 and
                // argument 16 are both displayLarge, and argument 15 and argument 30 are both
                // labelSmall.
                return new ColorSpaceResolver(displayLarge, displayMedium, displaySmall, headlineLarge, headlineMedium, headlineSmall, titleLarge, titleMedium, titleSmall, bodyLarge, bodyMedium, bodySmall, labelLarge, labelMedium, labelSmall, displayLarge, displayMedium, displaySmall, headlineLarge, headlineMedium, headlineSmall, titleLarge, titleMedium, titleSmall, bodyLarge, bodyMedium, bodySmall, labelLarge, labelMedium, labelSmall);
            }
            case 1:
                // Kind 1 and the default branch behave the same way: they return Unit and build
                // nothing.
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
