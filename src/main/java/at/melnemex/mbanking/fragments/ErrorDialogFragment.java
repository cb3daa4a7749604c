/*
 * Shows a non-cancelable alert dialog whose title, message, button label, level and type come from
 * the arguments that newInstance writes. The single positive button gets a
 * DrawerItemDialogListener built from this fragment and the level.
 */
package at.melnemex.mbanking.fragments;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import at.melnemex.mbanking.R;

import java.util.HashSet;

public class ErrorDialogFragment extends HiltDialogFragment {
    public static final HashSet instances = new HashSet<ErrorDialogFragment>();
    public at.melnemex.mbanking.services.session.SessionEntryPoint sessionManager;
    /**
     * Filled from the "type" argument in onCreateDialog and still null before that runs.
     */
    public String type;

    public static ErrorDialogFragment newInstance(String title, int level, String message, String button, String type) {
        ErrorDialogFragment newFragment = new ErrorDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("message", message);
        bundle.putString("buttonLabel", button);
        bundle.putInt("errorLevel", level);
        bundle.putString("type", type);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @NonNull
    @Override
    public final Dialog onCreateDialog(Bundle  savedInstanceState) {
        // A fragment not built through newInstance has null arguments, and these reads then throw.
        String title = getArguments().getString("title");
        String message = getArguments().getString("message");
        String buttonLabel = getArguments().getString("buttonLabel");
        // getInt returns 0 when errorLevel is missing.
        int errorLevel = getArguments().getInt("errorLevel");
        type = getArguments().getString("type");
        // Set on both the fragment and the builder, so neither the back key nor a touch outside
        // closes the dialog.
        this.setCancelable(false);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.alertDialogStyle);
        return builder.setTitle(title)
                      .setMessage(message)
                      .setCancelable(false)
                      .setPositiveButton(buttonLabel, new DrawerItemDialogListener(this, errorLevel))
                      .create();
    }
}
