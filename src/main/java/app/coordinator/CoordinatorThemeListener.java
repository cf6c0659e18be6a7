/*
 * Callback that receives a content-brightness result and, when the coordinator layout allows it,
 * switches the layout's content theme to match: LIGHT brightness selects the Light theme and DARK
 * selects Dark.
 */
package app.coordinator;

import com.vk.core.view.components.layout.VkCoordinatorLayout;

import app.sensor2.ContentBrightnessResult;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.concurrent.ExecutorService;

public final class CoordinatorThemeListener implements Function1 {
    public final VkCoordinatorLayout layout;

    public CoordinatorThemeListener(VkCoordinatorLayout layout) {
        this.layout = layout;
    }

    @Override
    public final Object invoke(Object obj) {
        ContentBrightnessResult result = (ContentBrightnessResult) obj;
        ExecutorService executorService = VkCoordinatorLayout.BRIGHTNESS_EXECUTOR;
        VkCoordinatorLayout vkCoordinatorLayout = layout;
        // When shouldApplyContentTheme is false the result is dropped and the current theme stays.
        if (vkCoordinatorLayout.shouldApplyContentTheme()) {
            VkCoordinatorLayout.ContentTheme theme;
            switch (result.brightness) {
                case LIGHT:
                    theme = VkCoordinatorLayout.ContentTheme.Light;
                    break;
                case DARK:
                    theme = VkCoordinatorLayout.ContentTheme.Dark;
                    break;
                default:
                    // Any other brightness value throws NoWhenBranchMatchedException, so a new
                    // enum constant needs its own branch here.
                    throw new NoWhenBranchMatchedException();
            }
            vkCoordinatorLayout.setContentTheme(theme, true);
        }
        return Unit.INSTANCE;
    }
}
