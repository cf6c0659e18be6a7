// Stand-in for the VK SDK's image-loader bridge (the maker's SDK, not to be had), through which its
// sign-in screens load avatars and QR codes. The TV program registers no loader with it.
package app.image.loader

object ImageLoaderBridge {
    @JvmStatic
    fun getLoader(): Any? = null
}
