/*
 * A Boolean callback that opens a follow-up screen from a TransferSigningFragment and then
 * finishes the hosting activity; mode selects the target, and the isCancel argument is not read.
 */
package at.melnemex.mbanking.activities.signing

import android.app.Activity
import android.content.Intent
import at.melnemex.mbanking.activities.StandingOrderListActivity
import at.melnemex.mbanking.activities.transfer.TransferActivity

class StandingOrderNavigator(
  private val fragment: TransferSigningFragment,
  private val mode: Int
) : (Boolean) -> Unit {
  override fun invoke(isCancel: Boolean) {
    when (mode) {
      // Mode 0 reopens TransferActivity in standing-order mode, and every other mode opens the
      // standing-order list.
      0 -> {
        val mInflater = Intent(fragment.context, TransferActivity::class.java)
        mInflater.putExtra("TRANSFER_MODE", "STANDING_ORDER")
        fragment.startActivity(mInflater)
        // When the fragment is detached, activity is null and finish() is skipped.
        fragment.activity?.finish()
      }

      else -> {
        fragment.startActivity(Intent(fragment.activity, StandingOrderListActivity::class.java))
        fragment.activity?.finish()
      }
    }
  }
}
