package ru.vk.store.feature.rustore.session.start.api.domain

/**
 * A node of the RuStore launch flow
 */
sealed class RuStoreStartFlowStep(val type: Type) {

    /**
     * Every step stores one of these values, so a step's kind can be compared by type without
     * checking its subclass.
     */
    enum class Type {
        /**
         * The initial state of the flow
         */
        INITIAL,

        /**
         * Shows the display of agreements with RuStore
         */
        AGREEMENTS,

        /**
         * Display of application recommendations
         */
        RECOMMENDATION,

        /**
         * Display of system permission
         */
        PERMISSIONS,

        /**
         * Closes the application
         */
        CLOSE_APP,

        /**
         * The application is minimized
         */
        MINIMIZE_APP,

        /**
         * Authorization within the application
         */
        AUTH,

        /**
         * Display of deferred installation
         */
        DEFERRED_INSTALLATION,

        /**
         * Showing the My List screen
         */
        WISHLIST,
    }

    /**
     * Typed subclasses fix their Type in the constructor, so Shown always reports
     * DEFERRED_INSTALLATION.
     */
    sealed class Typed(type: Type) : RuStoreStartFlowStep(type) {

        /**
         * The flow step indicates that the deferred installation has been displayed.
         */
        data object Shown : Typed(Type.DEFERRED_INSTALLATION)
    }
}
