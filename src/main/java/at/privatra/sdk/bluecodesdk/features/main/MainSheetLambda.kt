package at.privatra.sdk.bluecodesdk.features.main


// Variant 0 sets the bottom sheet peek height; any other variant does nothing.
internal class MainSheetLambda(
    private val target: Any,
    private val offset: Int,
    private val variant: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (variant) {
            0 -> {
                val fragment = target as MainFragment
                fragment.bottomSheetBehavior?.apply {
                    // For example, a value of 900 with an offset of 120 gives a peek height of
                    // 780.
                    peekHeight = (value as Number).toInt() - offset
                }
                // Runs even when bottomSheetBehavior is null.
                fragment.updateVasHeightByState()
                return Unit
            }
            // Other variants belong to no screen of the SDK and do nothing.
            else -> Unit
        }
    }
}
