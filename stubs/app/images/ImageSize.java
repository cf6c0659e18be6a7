// Stand-in for the VK superapp SDK's image sizes of a mini app icon (the maker's SDK, not to be had): the
// one the shortcut helper names.
package app.images;

public enum ImageSize {
    IMAGE_LARGE
}
