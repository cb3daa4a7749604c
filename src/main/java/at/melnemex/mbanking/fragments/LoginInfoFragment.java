/*
 * Shows a login information screen whose description is an HTML-formatted string resource. A start
 * button closes the hosting activity. The activity is captured in onAttach for the click handler,
 * and the instance is retained across configuration changes.
 */
package at.melnemex.mbanking.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import at.melnemex.mbanking.R;

public class LoginInfoFragment extends Fragment {
    public ViewGroup rootView;
    public Button startButton;
    public TextView descriptionView;
    public Activity activity;

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        // Kept for the start button, which finishes this activity.
        this.activity = activity;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
            final ViewGroup container, final Bundle savedInstanceState) {
        // Inflated with no parent, so layout parameters on the XML root are not applied against
        // the container.
        rootView = (ViewGroup) inflater.inflate(R.layout.login_info_fragment, null);
        startButton = (Button) rootView.findViewById(R.id.loginStart);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                activity.finish();
            }
        });
        descriptionView = (TextView) rootView.findViewById(R.id.login_info_at_description);
        // the description text contains HTML markup
        descriptionView.setText(Html.fromHtml(getResources().getString(R.string.login_info_at)));
        return rootView;
    }
}
