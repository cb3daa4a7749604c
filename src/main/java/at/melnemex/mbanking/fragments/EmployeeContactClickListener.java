package at.melnemex.mbanking.fragments;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.activities.MonthHelpers;
import at.melnemex.mbanking.models.Employee;

/**
 * action 0 opens a mail chooser; every other value dials the employee's first phone number.
 */
public final class EmployeeContactClickListener implements View.OnClickListener {
    public final int action;
    public final FinderBranchFragment fragment;
    public final Employee employee;

    public EmployeeContactClickListener(FinderBranchFragment fragment, Employee employee, int action) {
        // save the action and a reference to the containing fragment,
        // so we can react on click events and access the senders data
        this.action = action;
        this.fragment = fragment;
        this.employee = employee;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // show mail client
                Intent mailIntent = new Intent(Intent.ACTION_SEND);
                String[] recipients = {employee.getEmployeeMail()};
                mailIntent.setType("message/rfc822");
                mailIntent.putExtra(Intent.EXTRA_EMAIL, recipients);
                // A chooser with an empty title, so the user picks a mail app every time.
                Intent mailer = Intent.createChooser(mailIntent, "");
                fragment.startActivity(mailer);
                break;
            default:
                // dial number
                String phoneUri = "tel:" + employee.getEmployeePhone()[0];
                Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse(phoneUri));

                // start the dialing intent only when we are sure that there is some suitable app to  handle it
                if (fragment.getActivity().getPackageManager().resolveActivity(callIntent,
                        PackageManager.MATCH_DEFAULT_ONLY) != null)
                    fragment.startActivity(callIntent);
                else {
                    // Returns without starting anything when no app can handle the dial intent.
                    MonthHelpers.showToast(fragment.requireContext(), Toast.LENGTH_LONG,
                            R.style.stylabletoast_error, fragment.getString(R.string.error_dialer_not_available));
                    return;
                }
                break;
        }

    }
}
