/*
 * Turns a tap on an adviser contact entry into an outside action. A phone value opens the dialer
 * with the number filled in, and an email value opens a chooser for sending mail to that address.
 * The three final fields are fixed at construction, so one listener serves one contact, and a tap
 * on any other contact type does nothing.
 */
package at.melnemex.mbanking.fragments;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.models.HelpAndFeedbackContact;

import com.google.android.material.snackbar.Snackbar;

public final class ContactClickListener implements View.OnClickListener
{
    public final AdviserFragment fragment;
    public final HelpAndFeedbackContact.ContactType contactType;
    public final String contactValue;

    public ContactClickListener(final AdviserFragment fragment, final HelpAndFeedbackContact.ContactType contactType, final String contactValue )
    {
        this.fragment = fragment;
        this.contactType = contactType;
        this.contactValue = contactValue;
    }

    @Override
    public final void onClick( final View view )
    {
        // contactValue must be non-null here because trim() is called on it. For example, "
        // +431234 " becomes the data URI tel:+431234; only outer spaces are removed.
        if ( contactType == HelpAndFeedbackContact.ContactType.PHONE )
        {
            String url = "tel:" + contactValue.trim();

            Intent intent = new Intent( Intent.ACTION_DIAL );
            intent.setData( Uri.parse( url ) );

            // Checking for a matching activity first avoids ActivityNotFoundException on devices
            // without a dialer. The fragment must be attached, since getActivity() is
            // dereferenced.
            ResolveInfo resolveInfo = fragment.getActivity().getPackageManager().resolveActivity( intent, PackageManager.MATCH_DEFAULT_ONLY );
            if ( resolveInfo != null )
            {
                fragment.startActivity( intent );
            }
            else
            {
                Snackbar.make( view, R.string.error_dialer_not_available, Snackbar.LENGTH_LONG ).show();
            }
        }
        else if ( contactType == HelpAndFeedbackContact.ContactType.EMAIL )
        {
            final Intent emailIntent = new Intent( Intent.ACTION_SEND );
            emailIntent.setType( "plain/text" );
            emailIntent.putExtra( Intent.EXTRA_EMAIL, new String[]{ contactValue } );
            // The address is wrapped in a one-element array because EXTRA_EMAIL takes a String
            // array.
            fragment.getActivity().startActivity( Intent.createChooser( emailIntent, fragment.getString( R.string.help_mail_send ) ) );
        }
    }// of onClick
}
