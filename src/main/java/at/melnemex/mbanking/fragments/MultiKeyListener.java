/*
 * One key listener class serves three views: the kind picks the handler and what target is cast
 * to. Kinds 0 and 1 expect AccountBalancePushNotificationFragment, and any other kind expects a
 * WebView. A handler that returns true consumes the key so the view skips its default handling,
 * while false passes it on.
 */
package at.melnemex.mbanking.fragments;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

public final class MultiKeyListener implements View.OnKeyListener {

    public final Object target;
    /**
     * 0 handles Enter for the switch and amount, 1 saves on Enter, and any other value handles
     * back navigation in a web view.
     */
    public final int kind;

    public MultiKeyListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        switch (kind) {

            case 0 -> {
                return onKey1(view, i, keyEvent);
            }
            case 1 -> {
                return onKey2(view, i, keyEvent);
            }
            default -> {
                return onKey3(view, i, keyEvent);
            }
        }
    }

    // Enter moves on once the switch is on, otherwise it toggles the switch
    private boolean onKey1(View view, int i, KeyEvent event) {

        AccountBalancePushNotificationFragment fragment = (AccountBalancePushNotificationFragment) target;

        // Only the ACTION_DOWN of Enter is handled; the matching ACTION_UP falls through and
        // returns false.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                (i == KeyEvent.KEYCODE_ENTER)) {
            if (fragment.binding.switchPrimary.isChecked()) {
                fragment.binding.amountInput.requestFocus();
            } else {
                fragment.binding.switchPrimary.setChecked(!fragment.binding.switchPrimary.isChecked());
            }

            return true;
        }
        return false;
    }

    private boolean onKey2(View view, int i, KeyEvent event) {
        AccountSelectionBaseFragment fragment = (AccountBalancePushNotificationFragment) target;

        if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                (i == KeyEvent.KEYCODE_ENTER)) {
            // Saving runs on the key-down of Enter, and the key is consumed so it does nothing
            // else.
            fragment.viewModel.save();
            return true;
        }
        return false;

    }

    // Back key walks back through the web view's history
    private boolean onKey3(View view, int i, KeyEvent event) {

        // Reacts on ACTION_UP; with no history the method returns false, so the back key reaches
        // the default handling instead.
        if ((i == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP)) {
            WebView webView = (WebView) target;
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        }

        return false;

    }
}
