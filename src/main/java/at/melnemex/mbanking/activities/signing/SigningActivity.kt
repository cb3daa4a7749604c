/*
 * Hosts one signing fragment chosen by the TRANSACTION_TYPE string extra. Where the chosen screen
 * needs them, it passes on the Parceler-wrapped SIGNABLE and ACCOUNT extras as fragment arguments.
 * onCreate sets up the toolbar and a default OK result, then builds and commits the fragment only
 * if the content frame is still empty. The toolbar's Up item finishes the activity.
 */
package at.melnemex.mbanking.activities.signing

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import at.melnemex.mbanking.R
import at.melnemex.mbanking.databinding.SigningActivityBinding
import at.melnemex.mbanking.fragments.BlockCreditCardSigningFragment
import at.melnemex.mbanking.fragments.ContactDataFragment
import at.melnemex.mbanking.fragments.PinReorderFragment
import at.melnemex.mbanking.fragments.StandingOrderDeleteFragment
import at.melnemex.mbanking.fragments.StandingOrderPauseFragment
import at.melnemex.mbanking.models.Account
import at.melnemex.mbanking.models.Signable
import dagger.hilt.android.AndroidEntryPoint
import org.parceler.Parcels

@AndroidEntryPoint
class SigningActivity : Hilt_SigningActivity() {

    override fun getScreenName(): String = "Signing Screen"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding: SigningActivityBinding =
            DataBindingUtil.setContentView(this, R.layout.signing_activity)
        setSupportActionBar(binding.toolbarBinding.toolbar)
        // The result is set up front so that any finish, including Up, reports RESULT_OK unless a
        // fragment overrides it, as the PFM callback does with result 2.
        setResult(Activity.RESULT_OK)
        val actionBar = supportActionBar
        // The toolbar was just installed as the support action bar, so this is expected to be
        // non-null.
        actionBar!!.setDisplayHomeAsUpEnabled(true)

        val fm = supportFragmentManager
        // After recreation the fragment manager restores the earlier fragment, so building another
        // one here would add a duplicate.
        if (fm.findFragmentById(binding.contentFrame.id) == null) {
            val transactionType: String?
            val signable: Signable?
            val account: Account?
            if (intent.hasExtra("SIGNABLE")) {
                // Extras are read only when present; absent ones stay null and fail only if the
                // chosen type later unwraps them with !!.
                signable = Parcels.unwrap(intent.getParcelableExtra<Parcelable>("SIGNABLE"))
            } else {
                signable = null
            }
            if (intent.hasExtra("ACCOUNT")) {
                account = Parcels.unwrap(intent.getParcelableExtra<Parcelable>("ACCOUNT"))
            } else {
                account = null
            }
            // A null or unknown type matches no branch, which leaves fragment null, so nothing is
            // committed and the frame stays empty.
            transactionType = intent.getStringExtra("TRANSACTION_TYPE")

            var fragment: Fragment? = null

            when (transactionType) {
                "DIRECTDEBIT_RETURN" -> {
                    val args = Bundle()
                    // Direct debit return, standing order edit, pause and delete all need both
                    // signable and account; a missing extra throws NullPointerException at the !!.
                    args.putParcelable("ARG_SIGNABLE", Parcels.wrap(signable!!))
                    args.putParcelable("ARG_ACCOUNT", Parcels.wrap(account!!))
                    fragment = DirectDebitReturnFragment()
                    fragment.arguments = args
                }
                "STANDINGORDER_EDIT" -> {
                    val args = Bundle()
                    args.putParcelable("ARG_SIGNABLE", Parcels.wrap(signable!!))
                    args.putParcelable("ARG_ACCOUNT", Parcels.wrap(account!!))
                    fragment = StandingOrderEditFragment()
                    fragment.arguments = args
                }
                "SETTINGS_CONTACT_DATA" -> {
                    fragment = ContactDataFragment()
                    val args = Bundle()
                    // Contact data gets an empty bundle, while the big data and device pairing
                    // screens below get no arguments at all.
                    fragment.arguments = args
                }
                "BIG_DATA_SETTINGS" -> {
                    fragment = BigDataSettingsFragment()
                }
                "DEVICE_PAIRING_SETTINGS" -> {
                    fragment = DevicePairingFragment()
                }
                "PFM_ACTIVATION" -> {
                    fragment = PfmActivationFragment()
                    val args = Bundle()
                    // PFM activation and deactivation share one fragment class and differ only in
                    // this flag.
                    args.putBoolean("activation", true)
                    fragment.arguments = args
                }
                "PFM_DEACTIVATION" -> {
                    fragment = PfmActivationFragment()
                    val args = Bundle()
                    args.putBoolean("activation", false)
                    fragment.arguments = args
                }
                "CC_BLOCK" -> {
                    val args = Bundle()
                    // Card block and PIN reorder take only the signable, so a missing account
                    // extra does not matter for them.
                    args.putParcelable("ARG_SIGNABLE", Parcels.wrap(signable!!))
                    fragment = BlockCreditCardSigningFragment()
                    fragment.arguments = args
                }
                "EC_PIN_REORDER" -> {
                    val args = Bundle()
                    args.putParcelable("ARG_SIGNABLE", Parcels.wrap(signable!!))
                    fragment = PinReorderFragment()
                    fragment.arguments = args
                }
                "STANDINGORDER_PAUSE" -> {
                    fragment = StandingOrderPauseFragment()
                    val args = Bundle()
                    args.putParcelable("ARG_SIGNABLE", Parcels.wrap(signable!!))
                    args.putParcelable("ARG_ACCOUNT", Parcels.wrap(account!!))
                    fragment.arguments = args
                }
                "STANDINGORDER_DELETE" -> {
                    fragment = StandingOrderDeleteFragment()
                    val args = Bundle()
                    args.putParcelable("ARG_SIGNABLE", Parcels.wrap(signable!!))
                    args.putParcelable("ARG_ACCOUNT", Parcels.wrap(account!!))
                    fragment.arguments = args
                }
            }

            if (fragment != null) {
                val transaction = supportFragmentManager.beginTransaction()
                transaction.replace(binding.contentFrame.id, fragment)
                // replace swaps whatever is in the frame for the new fragment.
                transaction.commit()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up closes the activity; super is still called and its return value is passed on.
        if (item.itemId == android.R.id.home) {
            finish()
        }

        return super.onOptionsItemSelected(item)
    }
}
