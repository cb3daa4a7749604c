/*
 * Hosts the IBAN scanner screen: it keeps the display awake, shows an up-enabled toolbar titled
 * for IBAN reading, and places an IbanScannerFragment in the content container the first time the
 * activity is created.
 */
package at.melnemex.mbanking.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.databinding.ActivityIbanScannerBinding;
import at.melnemex.mbanking.fragments.IbanScannerFragment;

public class IbanScannerActivity extends HiltIbanScannerActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the display on for as long as this window is shown, so it does not dim during a
        // scan.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ActivityIbanScannerBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_iban_scanner);
        // The toolbar comes from the data-bound layout, so setContentView must come first or the
        // binding has no toolbar to hand over.
        setSupportActionBar(binding.toolbarBinding.toolbar);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(R.string.sepa_iban_reader_headline);

        FragmentManager fragmentManager = getSupportFragmentManager();
        // After a configuration change the fragment manager restores the existing fragment, so the
        // check stops a second scanner fragment being added on top.
        if (fragmentManager.findFragmentById(R.id.content) == null) {
            Bundle args = new Bundle();
            IbanScannerFragment ibanFragment = new IbanScannerFragment();
            // The fragment gets an empty arguments bundle.
            ibanFragment.setArguments(args);
            fragmentManager.beginTransaction().replace(R.id.content, ibanFragment).commit();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the scanner; other menu items go to the base class.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final String getScreenName() {
        // Fixed name that the base activity can read for this screen.
        return "OCR Scan Screen";
    }
}
