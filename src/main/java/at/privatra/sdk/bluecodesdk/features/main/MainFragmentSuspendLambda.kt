/*
 * Maps an index to one long-running subscription that ties a MainFragment's navigation, footer,
 * header and VAS bottom sheets to its view model's flows. invoke picks the branch by index, and
 * each branch suspends in its call until that call returns, so running several subscriptions at
 * once needs a separate instance and coroutine for each index. Sheets are keyed in
 * bottomSheetController by their view class name, so every show, hide, pop, get and setIsClosable
 * call for the same view must use the same tag.
 */
package at.privatra.sdk.bluecodesdk.features.main

import at.privatra.sdk.bluecodesdk.R

import com.google.android.material.bottomsheet.BottomSheetBehavior

// Each index subscribes the fragment to one navigation or view-model flow.
class MainFragmentSuspendLambda(
    private val index: Int,
    private val fragment: MainFragment,
) {
    /**
     * Any index outside 0 to 9, including a negative one, falls to the else branch and collects
     * setVasFullscreen.
     */
    suspend fun invoke() {
        when (index) {
            0 -> fragment.navigationService.subscribeNavigation(fragment.viewModel.navRequest)
            1 ->
                fragment.viewModel.footerVisible.collect { isVisible ->
                    if (isVisible) {
                        // peekHeight is read from footerView.height each time true arrives, so it
                        // reflects the view's height at that moment rather than a fixed value.
                        fragment.bottomSheetController.show(
                            tag = FooterView::class.java.name,
                            showDragHandler = false,
                            peekHeight = fragment.footerView.height,
                            creator = { fragment.footerView },
                        )
                    } else {
                        fragment.bottomSheetController.hide(tag = FooterView::class.java.name)
                    }
                }

            2 -> fragment.viewModel.footerTopMargin.collect { fragment.showFooterHeader(it) }
            3 ->
                fragment.viewModel.headerVisible.collect { isVisible ->
                    if (fragment.modelStack.peek() != null) {
                        if (isVisible) {
                            fragment.bottomSheetController.show(
                                tag = HeaderView::class.java.name,
                                showDragHandler = false,
                                peekHeight = fragment.headerView.height,
                                creator = { fragment.headerView },
                            )
                        } else {
                            fragment.bottomSheetController.hide(tag = HeaderView::class.java.name)
                        }
                    }
                }

            // Each emitted URL is passed to webRepository.loadPage with no checks.
            4 -> fragment.viewModel.vasUrl.collect { fragment.viewModel.webRepository.loadPage(it) }
            5 ->
                fragment.viewModel.vasConnectionError.collect {
                    if (it is Event) {
                        // A dialog is shown only when the unwrapped content is a
                        // VasConnectionErrorShow; a null result, any other content type, or a
                        // value that is not an Event shows nothing.
                        it.getContentIfNotHandledOrReturnNull().let { e ->
                            if (e is VasConnectionErrorShow) {
                                // The dialog is attached to the parent FragmentManager, with the
                                // dialog's class name as its tag.
                                val errorDialog = ConnectionErrorDialog.newInstance()
                                errorDialog.show(
                                    fragment.parentFragmentManager,
                                    ConnectionErrorDialog::class.java.name,
                                )
                            }
                        }
                    }
                }

            6 ->
                fragment.viewModel.vasVisible.collect { isVisible ->
                    if (isVisible) {
                        // If a footer sheet is registered, the header background is switched to
                        // footer_background before the VAS sheet opens.
                        if (fragment.bottomSheetController.get(tag = FooterView::class.java.name) != null)
                            fragment.headerView.setBackgroundResource(R.drawable.footer_background)

                        // PEEK_HEIGHT_AUTO is -1, so coerceAtMost returns -1 for any non-negative
                        // dimension, for example -1 against 48 gives -1; the dimension is used
                        // only if it is below -1. Popping this sheet calls
                        // clearWebviewAndShowMainFragment.
                        fragment.bottomSheetController.show(
                            tag = VasView::class.java.name,
                            showDragHandler = true,
                            peekHeight =
                                BottomSheetBehavior.PEEK_HEIGHT_AUTO.coerceAtMost(
                                    fragment.resources.getDimension(R.dimen.main_view_min_top_margin).toInt(),
                                ),
                            onBottomSheetPopped = fragment::clearWebviewAndShowMainFragment,
                            creator = { fragment.vasView },
                        )
                    } else {
                        // Unlike the footer and header branches, the VAS sheet is popped, not
                        // hidden, when it stops being visible.
                        fragment.bottomSheetController.pop(tag = VasView::class.java.name)
                    }
                }

            7 ->
                fragment.viewModel.vasTopMargin.collect {
                    // Each new top margin hides the VAS sheet and passes a callback that shows it
                    // full screen, using that margin as its top offset.
                    fragment.bottomSheetController.hide(
                        tag = VasView::class.java.name,
                    ) { fragment.bottomSheetController.showFullScreen(tag = VasView::class.java.name, top = it) }
                }

            8 ->
                fragment.viewModel.isVasFullscreenEnabled.collect {
                    // While fullscreen is enabled the VAS sheet is marked not closable; false
                    // makes it closable again.
                    if (it) {
                        fragment.bottomSheetController.setIsClosable(
                            tag = VasView::class.java.name,
                            value = false,
                        )
                    } else {
                        fragment.bottomSheetController.setIsClosable(
                            tag = VasView::class.java.name,
                            value = true,
                        )
                    }
                }

            9 ->
                fragment.viewModel.vasDragHandlerHeight.collect {
                    // Only a FullBottomSheetDragHeight supplies a toolbar margin; any other value
                    // resets the VAS constraint to the top and sets the margin to 0.
                    if (it is FullBottomSheetDragHeight) {
                        fragment.vasView.setContraintForFullHeightSheet()
                        fragment.vasView.setToolbarMarginForDragHandler(it.value)
                    } else {
                        fragment.vasView.resetVasConstraintToTop()
                        fragment.vasView.setToolbarMarginForDragHandler(0)
                    }
                }

            else ->
                fragment.viewModel.setVasFullscreen.collect {
                    // The header background tracks fullscreen: sdk_white while it is on,
                    // header_background otherwise, which replaces any footer_background set by
                    // index 6.
                    if (it) {
                        fragment.headerView.setBackgroundResource(R.color.sdk_white)
                    } else {
                        fragment.headerView.setBackgroundResource(R.drawable.header_background)
                    }
                }
        }
    }
}
