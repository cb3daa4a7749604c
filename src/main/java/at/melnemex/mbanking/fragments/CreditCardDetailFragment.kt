/*
 * Shows one credit card account. onCreate unwraps the account passed in the arguments and copies
 * its fields into an InputFormViewModel. onCreateView then inflates the layout, binds that view
 * model and routes its actions to a dispatcher. The view model is filled before any view exists,
 * which relies on onCreate running before onCreateView.
 */
package at.melnemex.mbanking.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.library.baseAdapters.BR
import androidx.lifecycle.ViewModelProvider
import at.melnemex.mbanking.R
import at.melnemex.mbanking.activities.ActionDispatchFunction
import at.melnemex.mbanking.databinding.CardInformationBindingBase
import at.melnemex.mbanking.models.CreditCardAccount
import at.melnemex.mbanking.viewmodel.InputFormViewModel
import kotlin.reflect.formatMaskedNumber
import org.parceler.Parcels

/**
 * Displays information on the selected credit card account.
 *
 */
class CreditCardDetailFragment : Hilt_CreditCardDetailFragment() {

    lateinit var binding: CardInformationBindingBase
    lateinit var viewModel : InputFormViewModel
    lateinit var creditCardAccount : CreditCardAccount

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this).get(InputFormViewModel::class.java)
        // Requires arguments holding a parcelable under "creditCardAccount"; requireArguments
        // throws if the fragment has none.
        creditCardAccount = Parcels.unwrap<CreditCardAccount>(requireArguments().getParcelable("creditCardAccount"))
        viewModel.displayName.set(creditCardAccount.displayName)
        viewModel.cardOwner.set(creditCardAccount.cardOwner)
        // An empty display number hides the number row instead of showing an empty mask.
        viewModel.numberVisibility.set(if (creditCardAccount.displayCardNumber.isNotEmpty()) View.VISIBLE else View.GONE)
        viewModel.maskedNumber.set(creditCardAccount.displayCardNumber.formatMaskedNumber(false))
        viewModel.validUntil.set(creditCardAccount.formattedValidUntilDate)
        viewModel.accountStatus.set(viewModel.context.getString(creditCardAccount.accountStatus.stringRes))
        // blockCardAvailable is compared with true, so null counts as unavailable. The block and
        // unblock controls both follow this same flag.
        viewModel.blockCardVisibility.set(if (creditCardAccount.blockCardAvailable == true) View.VISIBLE else View.GONE)
        viewModel.unblockVisibility.set(if (creditCardAccount.blockCardAvailable == true) View.VISIBLE else View.GONE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.credit_card_detail_fragment, container, false)
        binding.setVariable(BR.viewModel, viewModel)
        // Observing with viewLifecycleOwner ties the subscription to the view, so it ends when the
        // view is destroyed.
        viewModel.actions.observe(viewLifecycleOwner, FunctionObserver(ActionDispatchFunction(this, 12), 0))
        return binding.root    }
}
