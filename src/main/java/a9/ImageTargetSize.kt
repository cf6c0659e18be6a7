package a9

/** An image request's target size: width [a] and height [b]. */
data class ImageTargetSize(@JvmField val a: ImageDimension, @JvmField val b: ImageDimension)
