/*
 * a() returns one of four values by variant: CellContent's companion serializer,
 * AutoUpdateDestination.Onboarding's serializer, a main-thread Handler, or a state array for any
 * other int.
 */
package app.providers;

import android.os.Handler;
import android.os.Looper;

import com.vk.core.view.components.formitem.VkFormField;

import java.util.List;

import ru.vk.store.feature.installedapp.update.mobile.api.presentation.AutoUpdateDestination;

public final class HandlerAndFormStateProvider implements wu.Producer {
    // Selects which value a() returns.
    public final int variant;

    public HandlerAndFormStateProvider(int i) {
        variant = i;
    }

    @Override
    public final Object a() {
        switch (variant) {
            case 0:
                return com.vk.core.view.components.cell.CellContent.Companion.serializer();
            case 1:
                return AutoUpdateDestination.Onboarding.createSerializer();
            case 2:
                // A new Handler bound to the main looper on each call; its messages run on the
                // main thread whatever thread called a().
                return new Handler(Looper.getMainLooper());
            default:
                {
                    List formStates = VkFormField.FORM_STATES;
                    return new int[]{ru.vk.store.tv.R.attr.formItemStateValid};
                }
        }
    }
}
