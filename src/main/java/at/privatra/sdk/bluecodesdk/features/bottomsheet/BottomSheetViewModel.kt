package at.privatra.sdk.bluecodesdk.features.bottomsheet

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import at.privatra.sdk.bluecodesdk.business.bottomsheet.BottomSheetRepository
import at.privatra.sdk.bluecodesdk.features.webview.common.WebNavigable
import at.privatra.sdk.bluecodesdk.presentation.extensions.dpToPx
import at.privatra.sdk.bluecodesdk.presentation.extensions.getDisplayHeight

class BottomSheetViewModel(
    private val context: Application,
    private val bottomSheetRepository: BottomSheetRepository
) : ViewModel() {
    val model get() = bottomSheetRepository.model

    // determine the height of content fragment, based on the BottomSheet's height
    val contentHeight get() = (getHeight() - context.dpToPx(45).toInt()).coerceAtLeast(0)

    fun getHeight(): Int {
        var h = 0
        // A null or non-positive percentage yields 0, so contentHeight is 0 as well.
        bottomSheetRepository.model?.heightInPercent?.let {
            if (it > 0) h = (context.getDisplayHeight() * it / 100f).toInt()
        }
        return h
    }

    /**
     * No replay or buffer: emit waits for active collectors and drops the event when none are
     * collecting.
     */
    private val _navigateBack = MutableSharedFlow<Unit>()
    val navigateBack: SharedFlow<Unit> get() = _navigateBack

    private val _dismiss = MutableSharedFlow<Unit>()
    val dismiss: SharedFlow<Unit> get() = _dismiss

    fun onClosePressed() {
        viewModelScope.launch {
            bottomSheetRepository.onWillDismiss()
            _dismiss.emit(Unit)
        }
    }

    fun onBackPressed(currentFragmentPresentedOnBottomSheet: Fragment?) {
        // With no child fragment shown, back is ignored.
        if(currentFragmentPresentedOnBottomSheet != null) {
            // if this implements and hosts a web app, then handle webview navigation
            if(currentFragmentPresentedOnBottomSheet is WebNavigable) {
                if (currentFragmentPresentedOnBottomSheet.navigateBack()) {
                    // navigation happened inside a webview; we can return here.
                    // if web navigation did not happen, then we can handle back navigation
                    return
                }
            }

            viewModelScope.launch {
                _navigateBack.emit(Unit)
            }
        }
    }

    fun popBackStack() {
        bottomSheetRepository.popBottomSheet()
    }

    fun onDismissed() {
        // clean up the BottomSheets once the sheet is dismissed
        bottomSheetRepository.clearBottomSheets()
    }
}
