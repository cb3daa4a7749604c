/*
 * Handles a click on one of an account box's action views, and the mode fixed at construction
 * picks the action. Mode 0 opens a transfer screen chosen by the account's category, mode 1 opens
 * the transfer state screen for the account, and any other mode copies the account identifier to
 * the clipboard. Each branch reads the account at position from the adapter's accounts list, and
 * modes 0 and 1 resolve its category through the adapter's categories map.
 */
package at.melnemex.mbanking.adapters

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.Toast
import at.melnemex.mbanking.R
import at.melnemex.mbanking.activities.MonthHelpers
import at.melnemex.mbanking.activities.TransferStateActivity
import at.melnemex.mbanking.activities.transfer.TransferActivity
import at.melnemex.mbanking.helpers.AccountCategory
import at.melnemex.mbanking.models.TransferData
import org.parceler.Parcels

/**
 * position indexes adapter.accounts and is read again on each click, so it must still be in range
 * when the view is clicked.
 */
internal class AccountActionClickListener(
    private val adapter: AccountActivityAccountBoxTabAdapter,
    private val position: Int,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                // The account's category key maps to a name that valueOf turns into an
                // AccountCategory. A name that is not a constant makes valueOf throw
                // IllegalArgumentException, and a missing key leaves cat null, which falls to the
                // else branch.
                val cat = adapter.categories[adapter.accounts[position].category]?.let {
                    AccountCategory.valueOf(it)
                }
                val activity = adapter.activity
                val context = adapter.context
                when (cat) {
                    AccountCategory.CURRENT -> {
                        // A current account that is not transferable does nothing. A transferable
                        // one starts a SEPA transfer with the account preset as the settlement
                        // account.
                        if (adapter.accounts[position].transferable) {
                            val i = Intent(context, TransferActivity::class.java)
                            val td = TransferData()
                            td.settlementAccount = (
                                adapter.accounts[position]
                                    .accountIdentifier
                            )
                            i.putExtra("TRANSFER_MODE", "SEPA")
                            i.putExtra("TRANSFER_DATA", Parcels.wrap(td))
                            activity.startActivity(i)
                        }
                    }

                    AccountCategory.SAVINGS -> {
                        // A savings account starts a transfer only when it is a settlement
                        // creditor, and then in SELF mode.
                        if (adapter.accounts[position].settlementCreditor) {
                            val i = Intent(context, TransferActivity::class.java)
                            val td = TransferData()
                            td.settlementAccount = (
                                adapter.accounts[position]
                                    .accountIdentifier
                            )
                            i.putExtra("TRANSFER_MODE", "SELF")
                            i.putExtra("TRANSFER_DATA", Parcels.wrap(td))
                            activity.startActivity(i)
                        }
                    }

                    else -> {
                        // Any category other than CURRENT or SAVINGS, null included, ends in an
                        // exception rather than doing nothing.
                        throw RuntimeException("Unsupported")
                    }
                }
            }

            1 -> {
                when (adapter.categories[adapter.accounts[position].category]?.let {
                    AccountCategory.valueOf(
                        it
                    )
                }) {
                    AccountCategory.CURRENT, AccountCategory.SAVINGS -> {
                        val ad = Intent(adapter.context, TransferStateActivity::class.java)
                        ad.putExtra("startAccount", adapter.accounts[position].accountIdentifier)
                        // CLEAR_TOP removes activities above an existing TransferStateActivity in
                        // the task instead of stacking another copy on top.
                        ad.addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent
                                .FLAG_ACTIVITY_CLEAR_TOP
                        )
                        adapter.activity.startActivity(ad)
                    }

                    else -> {
                        throw RuntimeException("Unsupported")
                    }
                }
            }

            else -> {
                val clipboard =
                    adapter.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The label only describes the clip, and the copied text is the account identifier
                // itself.
                val clip = ClipData.newPlainText(
                    "Account number", adapter.accounts[position].accountIdentifier
                )
                clipboard.setPrimaryClip(clip)

                // Only show a toast for Android 12 and lower.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                    MonthHelpers.showToast(
                        adapter.context,
                        Toast.LENGTH_LONG,
                        R.style.stylabletoast_info,
                        adapter.context.getString(R.string.alert_copyiban_description)
                    )
                }
            }
        }
    }
}
