/*
 * Keeps a stack of bottom sheet models whose top is the sheet currently shown, and runs each
 * model's lifecycle callbacks as sheets are pushed, popped, about to be dismissed or cleared. A
 * push also emits the new sheet's content type on a shared flow.
 */
package at.privatra.sdk.bluecodesdk.business.bottomsheet

import at.privatra.sdk.bluecodesdk.business.models.BottomSheetModel
import at.privatra.sdk.bluecodesdk.rust.models.BottomSheetContentType
import kotlinx.coroutines.flow.MutableSharedFlow
import java.util.EmptyStackException
import java.util.Stack

internal class BottomSheetRepositoryImpl : BottomSheetRepository {
    private val bottomSheetStack = Stack<BottomSheetModel>()

    // The content type of each sheet pushed, for observers that react to which sheet opened.
    override val contentType = MutableSharedFlow<BottomSheetContentType>(extraBufferCapacity = 1)

    override fun pushBottomSheet(model: BottomSheetModel) {
        bottomSheetStack.push(model)
        // tryEmit never suspends; with one extra buffer slot it can fail and drop the value if a
        // subscriber has not yet taken the previous one.
        contentType.tryEmit(model.contentType)
        model.onBottomSheetOpened()
    }

    override fun popBottomSheet() {
        // The callback runs on the current top before it is removed; on an empty stack model is
        // null, nothing is invoked and the pop's exception is swallowed.
        model?.onBottomSheetPopped?.invoke()
        try {
            bottomSheetStack.pop()
        } catch (e: EmptyStackException) {
        }
    }

    override val model: BottomSheetModel?
        get() = if (bottomSheetStack.isEmpty()) null else bottomSheetStack.peek()

    override fun onWillDismiss() {
        // Reversed iteration visits the top sheet first, down to the bottom one.
        for (bottomSheet in bottomSheetStack.asReversed()) {
            bottomSheet.onBottomSheetWillDismiss?.invoke()
        }
    }

    override fun clearBottomSheets() {
        for (bottomSheet in bottomSheetStack.asReversed()) {
            bottomSheet.onBottomSheetDismissed?.invoke()
        }
        // The stack is cleared only after every dismissed callback has run.
        bottomSheetStack.clear()
    }
}
