/*
 * Composable body that provides the visuals' text style and, inside it, runs a BoxComposable built
 * from the same background, visuals and content. When the guard fails, the group is skipped.
 */
package app.textfield.selection;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import app.pricing.ThemeTextStyleProvider;
import app.primitives.UnitValue;
import app.ui.lambda.ComposableContent;
import app.ui.lambda.ComposableLambdas;

public final class ToolbarComposable implements Function2 {
    public final ButtonVisuals visuals;
    public final ButtonResolvedBackground background;
    public final ComposableContent content;

    /**
     * The constructor takes background before visuals, in the same order as BoxComposable, even
     * though the fields are declared the other way round.
     */
    public ToolbarComposable(ButtonResolvedBackground background, ButtonVisuals visuals, ComposableContent content) {
        this.visuals = visuals;
        this.background = background;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        if (composer.I(intValue & 1, (intValue & 3) != 2)) {
            ButtonVisuals currentVisuals = this.visuals;
            // BoxComposable is wrapped as a composable lambda under a fixed key, so its content
            // inherits currentVisuals.textStyle.
            ThemeTextStyleProvider.ProvideTextStyle(currentVisuals.textStyle, ComposableLambdas.composableLambda(-1901939292, new BoxComposable(this.background, currentVisuals, this.content), composer), composer, 48);
        } else {
            // Skipping leaves the previously emitted box in place without rebuilding the lambda.
            composer.skipToGroupEnd();
        }
        return UnitValue.instance;
    }
}
