/*
 * Shows one statement in a fragment, taking the statement and account number from the launching
 * intent. While the screen is resumed and logged in, it watches the account list to pick the
 * toolbar title and shows a progress bar until that stream ends. The subscription is dropped on
 * pause and made again on resume. A failed stream or a missing session closes the screen.
 */
package at.melnemex.mbanking.activities

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.fragment.app.FragmentContainerView
import at.melnemex.mbanking.R
import at.melnemex.mbanking.fragments.StatementDetailFragment
import at.melnemex.mbanking.models.Account
import at.melnemex.mbanking.models.Statement
import at.melnemex.mbanking.services.account.AccountService
import at.melnemex.mbanking.services.session.SessionEntryPoint
import dagger.hilt.android.AndroidEntryPoint
import io.github.muddz.styleabletoast.StyleableToast
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import org.parceler.Parcels

@AndroidEntryPoint
class StatementDetailActivity : Hilt_StatementDetailActivity() {

    @Inject
    lateinit var accountService: AccountService

    @Inject
    lateinit var bankingSessionService: SessionEntryPoint

    private var accountNumber: String? = null
    private lateinit var statement : Statement
    private val disposables = CompositeDisposable()
    private lateinit var loadingProgress: ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        // The extras are read ahead of super.onCreate, so both fields are already set when it
        // runs.
        accountNumber = intent.getStringExtra("accountNumber")
        statement = Parcels.unwrap(intent.getParcelableExtra("statement"))
        super.onCreate(savedInstanceState)
        setContentView(R.layout.statement_detail_activity)
        setTitle(R.string.actionbar_title_statement_detail)
        setupToolbar(R.id.app_toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        loadingProgress = findViewById(R.id.progressbar_loading_statement_detail)

        // The layout must contain the fragment container
        findViewById<View>(R.id.fragmentContainerView) as FragmentContainerView
        // Adds the fragment only when the container has none. After recreation the fragment
        // manager has already restored the old one, so adding again would stack a duplicate.
        if (supportFragmentManager
            .findFragmentById(R.id.fragmentContainerView) == null
            ) {
            supportFragmentManager.beginTransaction().add(
                R.id.fragmentContainerView,
                StatementDetailFragment.newInstance(statement, accountNumber)
            ).commit()
        }

        // Sets the default title again; onResume may later switch it to the security title.
        supportActionBar!!.setTitle(getString(R.string.actionbar_title_statement_detail))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()
        disposables.clear()
    }

    override fun onResume() {
        super.onResume()
        // Without a session the screen closes at once instead of loading.
        if(bankingSessionService.isLoggedIn()) {
            loadingProgress.visibility = View.VISIBLE
            // doAfterTerminate hides the progress bar once the stream completes or fails.
            disposables.add(accountService.observeState().doAfterTerminate {
                loadingProgress.visibility = View.GONE
            }.subscribe(
                { accounts ->
                    supportActionBar!!.setTitle(
                        when (accounts.firstOrNull{ account ->
                            account.number == accountNumber || account.accountIdentifier == accountNumber
                        }?.displayType) {
                            Account.DisplayType.DEPOT -> R.string.actionbar_title_security_detail
                            else -> R.string.actionbar_title_statement_detail
                        }
                    )
                },
                { error ->
                    StyleableToast.makeText(applicationContext, getString(R.string.alert_generic_unknown_error), Toast.LENGTH_LONG, R.style.stylabletoast_error).show()
                    finish()
                }
            ))
        } else {
            finish()
        }
    }

    override fun getScreenName(): String {
        return "Statement Detail Screen"
    }
}
