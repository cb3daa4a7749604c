package at.privatra.sdk.bluecodesdk.features.bottomsheet

// Each collection never completes, so each must run in its own coroutine.
internal suspend fun BottomSheetFragmentImpl.observeNavigateBack() {
    viewModel.navigateBack.collect(BottomSheetEventCollector(this, 0))
}

internal suspend fun BottomSheetFragmentImpl.observeDismiss() {
    // Never completes either, so it needs a coroutine separate from observeNavigateBack.
    viewModel.dismiss.collect(BottomSheetEventCollector(this, 1))
}
