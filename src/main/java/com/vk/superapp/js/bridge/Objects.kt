package com.vk.superapp.js.bridge

/**
 * The platform sets that a JS bridge event lists as supported (its Platforms part); no caller reads
 * their contents.
 */
class Objects {
    class PlatformsAll

    class PlatformsMobileAndroidOnly
}
