/*
 * Handles callbacks from the category edit screen, with behavior chosen by kind. Kind 0 treats the
 * input as a save result and kind 1 as a delete result; any other kind treats it as a yes/no
 * answer that opens a delete confirmation dialog. Result handling shows a success toast and
 * finishes the activity with result code 10, while an error is turned into a message and shown as
 * an error toast.
 */
package at.melnemex.mbanking.fragments.pfm

import io.github.muddz.styleabletoast.StyleableToast
import at.melnemex.mbanking.R
import at.melnemex.mbanking.activities.transfer.ActionHandler
import at.melnemex.mbanking.fragments.MessageDialogFragment
import at.melnemex.mbanking.helpers.ErrorUtils
import at.melnemex.mbanking.viewmodel.common.Result2

class PfmCategoryEditResultHandler(private val fragment:PfmCategoryEditFragment,private val kind:Int):Function1<Any?,Unit> {
    override fun invoke(p1:Any?) {
        when(kind) {
            0 -> {
                // For kinds 0 and 1 the argument must be a Result2 whose data is a Boolean or
                // null; any other type throws a ClassCastException.
                val result = p1 as Result2<*>
                val success = result.data as Boolean?
                val that = fragment
                // Any non-null data counts as success, so false finishes the activity just like
                // true.
                if(success != null)          {
                    StyleableToast.makeText(that.requireContext(), that.getString(R.string.pfm_category_edit_save_success), 1, R.style.stylabletoast_info).show()
                    that.requireActivity().setResult(10)
                    that.requireActivity().finish()
                }

                // The error is checked separately from the data, so a result carrying both shows
                // both toasts.
                val error = result.error
                if(error != null)          {
                    val ctx = that.requireContext()
                    val str = at.melnemex.mbanking.helpers.ErrorUtils.getErrorMessage(that.requireContext(), error)
                    StyleableToast.makeText(ctx, str, 1, R.style.stylabletoast_error).show()
                }
                Unit
            }

            1 -> {
                val result = p1 as Result2<*>
                val success = result.data as Boolean?
                val that = fragment
                if(success != null)          {
                    StyleableToast.makeText(that.requireContext(),that.getString(R.string.pfm_category_detail_subcategory_deleted), 1, R.style.stylabletoast_info).show()
                    that.requireActivity().setResult(10)
                    that.requireActivity().finish()
                }

                val error = result.error
                if(error != null)          {
                    val ctx = that.requireContext()

                    StyleableToast.makeText(ctx, ErrorUtils.getErrorMessage(that.requireContext(),error), 1, R.style.stylabletoast_error).show()
                }
                Unit
            }

            else -> {
                // Here the argument must be a non-null Boolean; false does nothing.
                val askResult = p1 as Boolean
                val that = fragment
                if(askResult)          {
                    val messageDialogFragment = MessageDialogFragment.newInstanceFromResources(R.string.pfm_category_edit_delete_dialog_title, R.string.pfm_category_edit_delete_dialog_text, R.string.pfm_category_edit_delete_dialog_positive, R.string.pfm_category_edit_delete_dialog_negative)
                    // The dialog's listener is an ActionHandler of kind 2 bound to this fragment,
                    // and the dialog is shown in the child fragment manager under the tag delete.
                    messageDialogFragment.listener = ActionHandler(messageDialogFragment, that,2)
                    val fragmentManager = that.childFragmentManager
                    messageDialogFragment.show(fragmentManager.beginTransaction(), "delete")
                }
                Unit
            }

        }
    }
}
