package kotlinx.serialization.internal

/**
 * The product of liveview.ClientFactory kind 1 (merged by the shrinker under this name); no
 * ClientFactory(1) is made, and nothing reads it.
 */
class w0
