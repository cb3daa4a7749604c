package at.privatra.sdk.bluecodesdk.features.main

// Variant 0 tells whether the flag is set and the count is positive; any other variant yields the count while the flag is set, else 0.
internal class FlagAndCountLambda(
    private val variant: Int,
) {
    private var flag: Boolean = false
    private var count: Int = 0

    suspend operator fun invoke(flag: Boolean, count: Int): Any {
        this.flag = flag
        this.count = count
        return when (variant) {
            // Returns a Boolean here but an Int in the other variant, hence the Any result type.
            0 -> flag && count > 0
            else -> if (flag) count else 0
        }
    }
}
