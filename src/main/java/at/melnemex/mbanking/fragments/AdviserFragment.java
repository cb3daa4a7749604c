package at.melnemex.mbanking.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.database.CacheManager;
import at.melnemex.mbanking.models.Adviser;
import at.melnemex.mbanking.models.HelpAndFeedback;
import at.melnemex.mbanking.models.HelpAndFeedbackContact;
import at.melnemex.mbanking.services.disposer.DisposerServiceImpl;
import at.melnemex.mbanking.services.session.SessionEntryPoint;
import at.melnemex.mbanking.services.session.SessionManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Contact and feedback screen: the customer's adviser (loaded for a logged-in session, see
 * AdviserLoadCallback) and the bank's help and feedback contacts from the cache. The click
 * listeners read the short accessors (getN, getH, getI, getM, getV) under the names they use.
 */
public class AdviserFragment extends AdviserFragmentBase {
    public static final Logger LOG = LoggerFactory.getLogger(AdviserFragment.class);

    public CacheManager cacheManager;
    public DisposerServiceImpl disposer;
    public SessionEntryPoint sessionService;
    public at.privatra.sdk.bluecodesdk.features.webview.rust.LoaderRepositories exchangeRateBridge;

    public Adviser adviser;
    public List<HelpAndFeedback> details;
    /** True while the push token broadcast that this screen asked for has not arrived. */
    public Boolean waitingForBroadcast = Boolean.FALSE;
    /** Set once the chat SDK has been set up (AdviserClickListener kind 2). */
    public boolean chatStarted;

    public final CompositeDisposable disposables = new CompositeDisposable();

    public View rootView;

    public Adviser getN() { return adviser; }

    public DisposerServiceImpl getH() { return disposer; }

    public SessionEntryPoint getI() { return sessionService; }

    public List<HelpAndFeedback> getM() { return details; }

    public boolean getV() { return chatStarted; }

    public void setV(boolean started) { chatStarted = started; }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.adviser_fragment, container, false);
        rootView.findViewById(R.id.feedback_opinion_button).setOnClickListener(new AdviserClickListener(this, 3));
        rootView.findViewById(R.id.feedback_rate_button).setOnClickListener(new NavigationClickListener(this, 3));
        rootView.findViewById(R.id.feedbackLabel).setOnClickListener(new AdviserClickListener(this, 4));
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        details = cacheManager.retrieveHelpAndFeedback();
        SessionManager session = (SessionManager) sessionService;
        if (session.isLoggedIn()) {
            rootView.findViewById(R.id.adviser_loading_progress).setVisibility(View.VISIBLE);
            disposables.add(session.backendService.getAdviser(session.sessionData.sessionId, session.getPortalId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AdviserLoadCallback(this, 0), new AdviserLoadCallback(this, 1)));
        } else {
            rootView.findViewById(R.id.adviser_container).setVisibility(View.GONE);
            rootView.findViewById(R.id.adviser_loading_progress).setVisibility(View.GONE);
        }
        showContacts();
    }

    @Override
    public void onPause() {
        disposables.clear();
        super.onPause();
    }

    /** Fills the adviser box: name, branch, phone, mail and booking buttons. */
    public void updateView() {
        rootView.findViewById(R.id.adviser_loading_progress).setVisibility(View.GONE);
        rootView.findViewById(R.id.adviser_container).setVisibility(View.VISIBLE);
        ((TextView) rootView.findViewById(R.id.adviserLabel)).setText(adviser.getName());
        ImageView photo = rootView.findViewById(R.id.adviser_photo);
        photo.setOnClickListener(new NavigationClickListener(this, 0));
        LinearLayout buttons = rootView.findViewById(R.id.adviser_buttons);
        buttons.removeAllViews();
        buttons.addView(button(adviser.getHumanReadablePhoneNumber(), new NavigationClickListener(this, 1)));
        buttons.addView(button(adviser.getEMail(), new AdviserClickListener(this, 0)));
        buttons.addView(button(getString(R.string.adviser_branch), new NavigationClickListener(this, 0)));
        View booking = rootView.findViewById(R.id.frame_ms_bookings);
        booking.setVisibility(adviser.getMsBookingUrl() != null ? View.VISIBLE : View.GONE);
        booking.setOnClickListener(new AdviserClickListener(this, 1));
        rootView.findViewById(R.id.start_chat_button).setOnClickListener(new AdviserClickListener(this, 2));
    }

    /** The adviser could not be loaded: the box is hidden and the finder offered instead. */
    public void onAdviserError(Throwable error) {
        LOG.error("loading the adviser failed", error);
        rootView.findViewById(R.id.adviser_loading_progress).setVisibility(View.GONE);
        rootView.findViewById(R.id.adviser_container).setVisibility(View.GONE);
        LinearLayout buttons = rootView.findViewById(R.id.adviser_buttons);
        buttons.removeAllViews();
        buttons.addView(button(getString(R.string.adviser_branch), new NavigationClickListener(this, 2)));
    }

    /** One button per help and feedback contact (phone or mail). */
    public void showContacts() {
        LinearLayout contacts = rootView.findViewById(R.id.help_contacts);
        contacts.removeAllViews();
        if (details == null || details.isEmpty() || details.get(0).getHelpAndFeedbackData() == null) {
            return;
        }
        for (HelpAndFeedbackContact contact : details.get(0).getHelpAndFeedbackData().getContacts()) {
            for (String value : contact.getContactValue()) {
                contacts.addView(button(contact.getContactButtonLabel(),
                        new ContactClickListener(this, contact.getContactType(), value)));
            }
        }
    }

    private Button button(String text, View.OnClickListener listener) {
        Button button = new Button(requireContext());
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }
}
