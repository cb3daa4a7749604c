/*
 * Dialog click listener that ignores every click: onClick has an empty body and the class holds no
 * state.
 */
package at.melnemex.mbanking.activities.transfer;

import android.content.DialogInterface;

public final class NoOpDialogClickListener implements android.content.DialogInterface.OnClickListener {
    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
    }
}
