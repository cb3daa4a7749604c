/*
 * Shows the app's version name above a WebView that loads the bundled license HTML page from the
 * app's raw resources.
 */
package at.melnemex.mbanking.fragments;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import at.melnemex.mbanking.R;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LicenseFragment extends Fragment {

    public static final Logger logger = LoggerFactory.getLogger(LicenseFragment.class);

    public ScrollView scrollView;
    public WebView webView;
    public TextView versionView;
    /**
     * The android_res scheme makes the WebView read this file from the app's own res/raw
     * resources.
     */
    public final String licenseUrl = "file:///android_res/raw/html_licence_android.html";

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        scrollView = (ScrollView) inflater.inflate(R.layout.license_fragment, container, false);
        webView = (WebView) scrollView.findViewById(R.id.webview);
        versionView = (TextView) scrollView.findViewById(R.id.version_info);
        try {
            // Reads the installed package's own version name from the PackageManager and puts it
            // into the version_information format string.
            String version = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
            versionView.setText(String.format(getString(R.string.version_information), version));
        }
        catch (PackageManager.NameNotFoundException ex) {
            // the version info stays empty
        }

        // The chrome client is set before the page loads, so it is already in place for the first
        // load.
        webView.setWebChromeClient(new LicenseWebChromeClient(this));

        webView.getSettings().setJavaScriptEnabled(true);
        // The scrollbars are drawn over the content at the view's edge and take no space from the
        // page.
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.loadUrl(licenseUrl);

        // The ScrollView root is returned, so the version text and the page scroll together.
        return scrollView;
    }
}
