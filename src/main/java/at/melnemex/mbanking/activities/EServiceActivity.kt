/*
 * Shows one electronic-cash e-service form, picked by the type of an AEServiceEdit that arrives
 * Parceler-wrapped under the "extra" intent extra. onCreate checks the session, sets up the
 * toolbar, classifies the edit with getEditType and sets the bar title from getTitle. On first
 * creation only, it puts the matching form fragment into R.id.content, passing the edit re-wrapped
 * as an argument. The toolbar's home button returns to ElectronicCashOverviewActivity.
 */
package at.melnemex.mbanking.activities

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import androidx.appcompat.app.ActionBar
import androidx.fragment.app.Fragment
import at.melnemex.mbanking.R
import at.melnemex.mbanking.fragments.BlockCardFragment
import at.melnemex.mbanking.fragments.BlockCreditCardFragment
import at.melnemex.mbanking.fragments.ElectronicCashLimitFragment
import at.melnemex.mbanking.fragments.GeoControlFormFragment
import at.melnemex.mbanking.fragments.PinReorderFormFragment
import at.melnemex.mbanking.models.eservice.block.BlockCardEdit
import at.melnemex.mbanking.models.eservice.block.BlockCreditCardEdit
import at.melnemex.mbanking.models.eservice.geocontrol.GeoControlEdit
import at.melnemex.mbanking.models.eservice.limit.LimitEdit
import at.melnemex.mbanking.models.eservice.pin.PinReorderEdit
import at.melnemex.mbanking.models.eservice.sharedl.AEServiceEdit
import org.parceler.Parcels

class EServiceActivity : HiltEServiceActivityBase() {
    lateinit var appActionBar: ActionBar

    override fun getScreenName(): String = "EService Screen"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A logged-out session ends the activity before any layout is set, so none of the code
        // below runs.
        if (!sessionManager.isLoggedIn) {
            finish()
            return
        }
        setContentView(R.layout.geocontrol_activity)
        setupToolbar(R.id.app_toolbar)

        // The !! throws if no support action bar exists yet, so this line must stay after
        // setupToolbar.
        appActionBar = this.supportActionBar!!
        appActionBar.setDisplayHomeAsUpEnabled(true)
        val intent = this.intent
        if (intent.extras != null) {
            val extra = intent.getParcelableExtra<Parcelable>("extra")
            // A null or unrecognised edit is turned into NONE by getEditType below.
            val edit = Parcels.unwrap<AEServiceEdit>(extra)
            val type = getEditType(edit)
            // The title is set only for a known type. For NONE the method returns here and leaves
            // the screen without a fragment, so getTitle is never called with NONE.
            if (type != EServiceType.NONE) {
                val title = getTitle(type)
                appActionBar.setTitle(title)
            } else {
                return
            }
            // On recreation the fragment manager restores the fragment it already had; replacing
            // it again would swap in a fresh form and lose its entered state.
            if (savedInstanceState == null) {
                val transaction = supportFragmentManager.beginTransaction()
                var f: Fragment
                var args: Bundle
                when (type) {
                    EServiceType.GEO ->  {
                        // The cast matches because getEditType returns GEO only for a
                        // GeoControlEdit; the same holds for each branch below.
                        val geoEdit = edit as GeoControlEdit?
                        f = GeoControlFormFragment()
                        args = Bundle()
                        args.putParcelable("edit", Parcels.wrap(geoEdit))
                        f.arguments = args
                        transaction.replace(R.id.content, f)
                        transaction.commit()
                    }
                    EServiceType.LIMIT ->  {
                        val limitEdit = edit as LimitEdit?
                        f = ElectronicCashLimitFragment()
                        args = Bundle()
                        args.putParcelable("edit", Parcels.wrap(limitEdit))
                        f.arguments = args
                        transaction.replace(R.id.content, f)
                        transaction.commit()
                    }
                    EServiceType.BLOCKCARD ->  {
                        val blockEdit = edit as BlockCardEdit?
                        f = BlockCardFragment()
                        args = Bundle()
                        args.putParcelable("edit", Parcels.wrap(blockEdit))
                        f.arguments = args
                        transaction.replace(R.id.content, f)
                        transaction.commit()
                    }
                    EServiceType.PINREORDER ->  {
                        val pinEdit = edit as PinReorderEdit?
                        f = PinReorderFormFragment()
                        args = Bundle()
                        // This branch and the credit-card branch pass the edit under a class-named
                        // key, while the first three branches use "edit".
                        args.putParcelable("PinReorderEdit", Parcels.wrap(pinEdit))
                        f.arguments = args
                        transaction.replace(R.id.content, f)
                        transaction.commit()
                    }
                    EServiceType.CREDITCARD_BLOCKOP ->  {
                        val blockCreditCardEdit = edit as BlockCreditCardEdit?
                        f = BlockCreditCardFragment()
                        args = Bundle()
                        args.putParcelable("BlockCreditCardEdit", Parcels.wrap(blockCreditCardEdit))
                        f.arguments = args
                        transaction.replace(R.id.content, f)
                        transaction.commit()
                    }
                    // Listed so that every enum value is covered; the earlier return means this
                    // branch is not reached.
                    EServiceType.NONE -> return
                }
            }
        }
    }

    /**
     * Checks the concrete class in a fixed order, and the first match wins: a LimitEdit gives
     * LIMIT, while null or any other subclass gives NONE.
     */
    private fun getEditType(edit: AEServiceEdit?): EServiceType {
        return if (edit is GeoControlEdit) {
            EServiceType.GEO
        } else if (edit is LimitEdit) {
            EServiceType.LIMIT
        } else if (edit is BlockCardEdit) {
            EServiceType.BLOCKCARD
        } else if (edit is PinReorderEdit) {
            EServiceType.PINREORDER
        } else if (edit is BlockCreditCardEdit) {
            EServiceType.CREDITCARD_BLOCKOP
        } else EServiceType.NONE
    }

    /**
     * Maps a type to a string resource id. Card block and credit-card block share one title, and
     * NONE yields Integer.MIN_VALUE, which is not a resource id.
     */
    private fun getTitle(type: EServiceType): Int {
        return when (type) {
            EServiceType.GEO -> R.string.actionbar_title_geocontrol
            EServiceType.LIMIT -> R.string.actionbar_title_limit
            EServiceType.BLOCKCARD,
            EServiceType.CREDITCARD_BLOCKOP -> R.string.actionbar_title_electroniccash_lock
            EServiceType.PINREORDER -> R.string.actionbar_title_electroniccash_pin_reorder
            EServiceType.NONE -> Integer.MIN_VALUE
        }
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        // With FLAG_ACTIVITY_CLEAR_TOP, an existing overview instance in the task is brought
        // forward and the activities above it are cleared. finish also closes this screen.
        if (menuItem.itemId == android.R.id.home) {
            val intent = Intent(this, ElectronicCashOverviewActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            finish()
            return true
        }
        return super.onOptionsItemSelected(menuItem)
    }
}
