package baselineprofile

/**
 * The profile of one dex file of an APK, as [ProfileReader] reads it and writes it back in another format.
 */
class BaselineRule internal constructor(internal val dexProfile: Any)
