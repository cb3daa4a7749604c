/*
 * Hosts one agreement screen, chosen by the agreement type code in the EXTRA_AGREEMENTTYPE intent
 * extra. onCreate resolves the code with AgreementType.findByCode. On first creation it sets the
 * action bar title for that type and puts the matching fragment in the content container. Soft and
 * hard variants of a type share one screen, and the fragment gets the type again so it can tell
 * them apart.
 */
package at.melnemex.mbanking.activities

import android.os.Bundle
import androidx.fragment.app.Fragment
import at.melnemex.mbanking.R
import at.melnemex.mbanking.features.agreement.userupdate.UpdateContactDataFragment
import at.melnemex.mbanking.features.bigdataagreement.BigDataAgreementFragment
import at.melnemex.mbanking.features.devicepairingagreement.DevicePairingFragment
import at.melnemex.mbanking.fragments.AffirmationAgreementFragment
import at.melnemex.mbanking.fragments.EboxAgreementFragment
import at.melnemex.mbanking.fragments.NetigateAgreementFragment
import at.melnemex.mbanking.models.AgreementType

open class AgreementActivity : AgreementHiltBaseActivity() {
    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)


        setContentView(R.layout.activity_update_contact_data)

        setupToolbar(R.id.app_toolbar)

        val agreementType = AgreementType.findByCode(intent.getStringExtra("EXTRA_AGREEMENTTYPE"))

        // After recreation the fragment manager has already restored the earlier fragment into
        // R.id.content, so a non-null result skips creating a second one.
        val fragment: Fragment? = supportFragmentManager.findFragmentById(R.id.content)

        if (fragment == null) {
            // Each branch pairs a title with a fragment. A type that matches no branch leaves the
            // container empty and the title as it was.
            if (agreementType == AgreementType.SOFTCONTACTDATA || agreementType == AgreementType.HARDCONTACTDATA) {
                // The !! throws if no support action bar exists at this point.
                supportActionBar!!.setTitle(R.string.actionbar_title_agreement_contactdata)

                // replace removes anything else in the container first, and commit schedules the
                // transaction rather than running it at once.
                supportFragmentManager.beginTransaction().replace(
                    R.id.content,
                    UpdateContactDataFragment.newInstance(
                        AgreementType.findByCode(
                            intent.getStringExtra(
                                "EXTRA_AGREEMENTTYPE"
                            )
                        )
                    )
                ).commit()
            } else if (agreementType == AgreementType.SOFTAFFIRMATION || agreementType == AgreementType.HARDAFFIRMATION) {
                supportActionBar!!.setTitle(R.string.actionbar_title_agreement_affirmation)

                supportFragmentManager.beginTransaction().replace(
                    R.id.content,
                    AffirmationAgreementFragment.newInstance(
                        AgreementType.findByCode(
                            intent.getStringExtra(
                                "EXTRA_AGREEMENTTYPE"
                            )
                        )
                    )
                ).commit()
            } else if (agreementType == AgreementType.SOFTEBOX || agreementType == AgreementType.HARDEBOX) {
                supportActionBar!!.setTitle(R.string.actionbar_title_agreement_ebox)

                // Same title-then-fragment pattern as above; the fragment gets the type resolved
                // again from the same extra.
                supportFragmentManager.beginTransaction().replace(R.id.content, EboxAgreementFragment.newInstance(AgreementType.findByCode(intent.getStringExtra(
                    "EXTRA_AGREEMENTTYPE")))).commit()
            } else if (agreementType == AgreementType.SOFTBIGDATA || agreementType == AgreementType.HARDBIGDATA) {
                supportActionBar!!.setTitle(R.string.actionbar_title_agreement_bigdata)

                supportFragmentManager.beginTransaction().replace(R.id.content, BigDataAgreementFragment.newInstance(AgreementType.findByCode(intent.getStringExtra(
                    "EXTRA_AGREEMENTTYPE")))).commit()
            } else if (agreementType == AgreementType.DEVICE_PAIRING) {
                supportActionBar!!.setTitle(R.string.actionbar_title_agreement_device_pairing)

                supportFragmentManager.beginTransaction().replace(R.id.content, DevicePairingFragment.newInstance(AgreementType.findByCode(intent.getStringExtra(
                    "EXTRA_AGREEMENTTYPE")))).commit()
            } else if (agreementType == AgreementType.SOFTNETIGATEAFFIRMATION || agreementType == AgreementType.HARDNETIGATEAFFIRMATION) {
                // Unlike the other branches, this one skips the title when there is no action bar
                // instead of throwing.
                if (supportActionBar != null) {
                    supportActionBar!!.setTitle(R.string.actionbar_title_agreement_affirmation_netigate)
                }

                supportFragmentManager.beginTransaction().replace(
                    R.id.content,
                    NetigateAgreementFragment.newInstance(
                        AgreementType.findByCode(
                            intent.getStringExtra(
                                "EXTRA_AGREEMENTTYPE"
                            )
                        )
                    )
                ).commit()
            }
        }
    }

    override fun getScreenName(): String
        = "UpdateContactDataActivity Screen"
}
