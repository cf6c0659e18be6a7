// Stand-in for the VK ID sign-in SDK's phone number view (the maker's SDK, not to be had). The TV program
// has no sign-in: a plain empty view.
package com.vk.auth.ui;

import android.content.Context;
import android.widget.FrameLayout;

public class VkAuthPhoneView extends FrameLayout {
    public VkAuthPhoneView(Context context) {
        super(context);
    }
}
