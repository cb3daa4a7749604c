/*
 * Forwards a WebView's loading progress to the host activity's progress indicator.
 */
package at.melnemex.mbanking.fragments;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class LicenseWebChromeClient extends WebChromeClient {
    public final LicenseFragment licenseFragment;

    public LicenseWebChromeClient(final LicenseFragment fragment) {
        this.licenseFragment = fragment;
    }

    @Override
    public final void onProgressChanged(final WebView view, int progress) {
        // Skipped once the fragment is detached. Progress from 0 to 100 is scaled to the
        // activity's 0 to 10000 range, so 42 becomes 4200.
        if (this.licenseFragment.getActivity() != null) {
            // set the progress
            this.licenseFragment.getActivity().setProgress(progress * 100);
        }
    }
}
