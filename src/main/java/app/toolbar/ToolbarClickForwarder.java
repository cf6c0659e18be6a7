/*
 * Click listener that reads VkAuthToolbar.o and then passes the clicked view to the stored
 * callback, ignoring what the callback returns.
 */
package app.toolbar;

import android.view.View;

import com.vk.superapp.ui.toolbar.VkAuthToolbar;

import kotlin.jvm.functions.Function1;

public final class ToolbarClickForwarder implements View.OnClickListener {
    public final Function1 callback;

    public ToolbarClickForwarder(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        // Touches VkAuthToolbar's static state before forwarding the click.
        int ignored = VkAuthToolbar.o;
        // Any exception the callback throws propagates out of onClick.
        this.callback.invoke(view);
    }
}
