/*
 * Click action that puts a VkButton into its loading state and disables a second Button; the
 * clicked View is only null-checked.
 */
package app.webbridge2;

import android.view.View;
import android.widget.Button;

import com.vk.core.view.components.button.VkButton;

import app.intrinsics.Intrinsics;
import app.primitives.UnitValue;

import kotlin.jvm.functions.Function1;

public final class LoadingButtonAction implements Function1 {
    public final VkButton vkButton;
    public final Button actionButton;

    public LoadingButtonAction(ColorScheme colorSchemePickerActivity, VkButton vkButton, Button actionButton) {
        this.vkButton = vkButton;
        this.actionButton = actionButton;
    }

    @Override
    public final Object invoke(Object obj) {
        View it = (View) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        this.vkButton.setLoading(true);
        // Nothing here turns loading off or re-enables the button, so whoever ends the work must
        // restore both.
        this.actionButton.setEnabled(false);
        return UnitValue.instance;
    }
}
