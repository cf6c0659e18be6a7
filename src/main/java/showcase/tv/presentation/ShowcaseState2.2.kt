package showcase.tv.presentation

@StabilityMarker
data class ShowcaseState2(val apps: ShowcaseState) {

    /**
     * Every state change in ShowcaseViewModel builds its wrapper through of.
     */
    companion object {
        fun of(apps: ShowcaseState) = ShowcaseState2(apps)
    }
}
