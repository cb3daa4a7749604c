/*
 * Handles by kind the steps of PFM signing and document loading on PfmSigningViewModel. Kinds 0
 * and 3, and any kind outside 0 to 6, run on subscription and only set loading. Kind 1 forwards
 * the returned string to startTransactionResult, and kind 2 posts the throwable to resultLiveData.
 * Kind 4 stores and posts the loaded PfmInitialization, shows or hides the default checkbox and
 * recomputes hasSelectedDevice. Kinds 5 and 6 post failures to documentsEvents and errorLiveData.
 * No branch sets loading back to false.
 */
package at.melnemex.mbanking.viewmodel.signing

import android.view.View
import at.melnemex.mbanking.models.pfm.PfmInitialization
import at.melnemex.mbanking.viewmodel.common.Result2
import io.reactivex.disposables.Disposable

internal class SigningCallback(private val viewModel: PfmSigningViewModel, private val kind: Int) :
    Function1<Any?, Unit> {
    override fun invoke(p0: Any?) {
        when (kind) {
            0 -> {
                val disposable = p0 as Disposable
                with(viewModel) {
                    loading.set(true)
                }
            }
            1 -> {
                val devices = p0 as String
                with(viewModel) {
                    startTransactionResult(devices)
                }
            }
            2 -> {
                val throwable = p0 as Throwable
                with(viewModel) {
                    // Unlike kinds 5 and 6, the throwable is posted bare and not wrapped in
                    // Result2.
                    resultLiveData.postValue(throwable)
                    PfmSigningViewModel.LOG.debug("Error $throwable")
                }
            }
            3 -> {
                val disposable = p0 as Disposable
                with(viewModel) {
                    loading.set(true)
                }
            }
            4 -> {
                val result = p0 as PfmInitialization
                with(viewModel) {
                    PfmSigningViewModel.LOG.debug("fetched confirmable transactions: $result")
                    // Must be stored before computeConfirmable below, which reads it; otherwise
                    // the check would use the previous value.
                    initialization = result
                    documentsEvents.postValue(Result2.success(result))
                    // Visible only when showDefaultCheckbox is true, and hidden when it is false
                    // or null.
                    checkboxVisibility.set(
                        if (initialization?.showDefaultCheckbox == true)
                            View.VISIBLE
                        else
                            View.GONE
                    )
                    hasSelectedDevice.set(computeConfirmable())
                }
            }
            5 -> {
                val throwable = p0 as Throwable
                with(viewModel) {
                    PfmSigningViewModel.LOG.error("fetchConfirmableTransactions failed: ${throwable.message}")
                    documentsEvents.postValue(Result2.failure<Any>(throwable))
                }
            }
            6 -> {
                val throwable = p0 as Throwable
                with(viewModel) {
                    PfmSigningViewModel.LOG.error("setConfirmedTransactions failed: ${throwable.message}")
                    errorLiveData.postValue(Result2.failure<Any>(throwable))
                }
            }
            else -> {
                val disposable = p0 as Disposable
                with(viewModel) {
                    loading.set(true)
                }
            }
        }
    }
}
