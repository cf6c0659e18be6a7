package ui.spinner;

import android.view.View;

import com.vk.core.view.components.spinner.VkSpinnerContent;

/**
 * Clicks handled by this listener change no state.
 */
public final class SpinnerClickListener implements View.OnClickListener {

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // The static value is read but not used.
        int mode = VkSpinnerContent.DEFAULT_MODE;
    }
}
