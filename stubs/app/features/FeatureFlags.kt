// Stand-in for the VK ID sign-in SDK's feature switch that its fast login reads on going back (the maker's SDK, not
// to be had): off.
package app.features

class FeatureFlags {
    companion object {
        fun isEnabled(): Boolean = false
    }
}
