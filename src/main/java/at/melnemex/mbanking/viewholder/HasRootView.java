/*
 * Exposes a holder's root view; RootViewHolder returns its binding's rootLayout.
 */
package at.melnemex.mbanking.viewholder;

import android.view.View;

public interface HasRootView {

    View getRootView();
}
