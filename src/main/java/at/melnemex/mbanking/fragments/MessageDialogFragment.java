/*
 * Builds an alert dialog from a title, message and button texts passed in its arguments, given
 * either as string resource ids or as strings, and finds the object that receives button clicks.
 * The factories set the arguments that onCreateDialog reads, so an instance made without them
 * fails when the dialog is created.
 */
package at.melnemex.mbanking.fragments;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import at.melnemex.mbanking.R;

/**
 * "type" 0 means the arguments are resource ids, 1 means plain strings. Button clicks go to
 * MessageDialogButtonListener with index 0 or 1.
 */
public class MessageDialogFragment extends DialogFragment {
    /**
     * Explicit receiver of button callbacks. When it is null, resolveListener falls back to the
     * activity or to a default listener.
     */
    public ActionCallbacks listener;

    /**
     * Order of choice: a set listener wins, then an activity that implements ActionCallbacks, then
     * a DefaultDialogListener(0) that is created and stored in the field. With no listener and an
     * activity that implements the interface, the field stays null, so each call checks the
     * activity again. With no activity at all, the instanceof test is false and the default is
     * used.
     */
    public static ActionCallbacks resolveListener(MessageDialogFragment messageDialogFragment) {
        if (messageDialogFragment.listener == null && !(messageDialogFragment.getActivity() instanceof ActionCallbacks)) {
            messageDialogFragment.listener = new DefaultDialogListener(0);
        }
        if (messageDialogFragment.listener == null) {
            return (ActionCallbacks) messageDialogFragment.getActivity();
        }
        return messageDialogFragment.listener;
    }

    public static MessageDialogFragment newInstanceFromResources(int i, int i2, int i3, int i4) {
        MessageDialogFragment messageDialogFragment = new MessageDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 0);
        bundle.putInt("title", i);
        bundle.putInt("text", i2);
        bundle.putInt("positive", i3);
        bundle.putInt("negative", i4);
        messageDialogFragment.setArguments(bundle);
        return messageDialogFragment;
    }

    public static MessageDialogFragment newInstanceFromStrings(String string, String string1, String string2, String string3) {
        MessageDialogFragment messageDialogFragment = new MessageDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        bundle.putString("title", string);
        bundle.putString("text", string1);
        bundle.putString("positive", string2);
        bundle.putString("negative", string3);
        messageDialogFragment.setArguments(bundle);
        return messageDialogFragment;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        String string;
        String string2;
        String string3;
        String string4;
        if (getArguments().getInt("type") == 0) {
            int argumentsTitle = getArguments().getInt("title");
            int argumentsText = getArguments().getInt("text");
            int argumentsPositive = getArguments().getInt("positive");
            int argumentsNegative = getArguments().getInt("negative");
            string = getString(argumentsTitle);
            string2 = getString(argumentsText);
            string3 = getString(argumentsPositive);
            // A negative id of 0 means no negative button, while the title, text and positive
            // values must be real resource ids because getString is called on them unchecked.
            if (argumentsNegative != 0) {
                string4 = getString(argumentsNegative);
            } else {
                string4 = null;
            }
        } else {
            string = getArguments().getString("title");
            string2 = getArguments().getString("text");
            string3 = getArguments().getString("positive");
            string4 = getArguments().getString("negative");
        }
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getActivity(), R.style.alertDialogStyle).setTitle(string).setMessage(string2).setPositiveButton(string3, new MessageDialogButtonListener(this, 0));
        // For example, newInstanceFromResources(t, m, p, 0) or a null negative string yields a
        // dialog with only the positive button.
        if (string4 != null) {
            alertBuilder.setNegativeButton(string4, new MessageDialogButtonListener(this, 1));
        }
        return alertBuilder.create();
    }
    
    
}
