// Stand-in for the VK ID sign-in SDK's connect info header (the maker's SDK, not to be had): the TV program has no
// sign-in service, so it is a plain frame without the SDK's services text.
package com.vk.auth.ui.fastlogin

import android.content.Context
import android.widget.FrameLayout

class VkConnectInfoHeader(context: Context) : FrameLayout(context)
