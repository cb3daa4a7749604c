/*
 * Builds the settings screen. Each row is shown or hidden from session data, enabled features, app
 * flavor and country. Rows are wired to SettingsClickListener or SettingsCheckListener, each given
 * an index that selects its action. When file logging is enabled, the screen also shows debug
 * reset buttons and a backend selector filled from the disposer service, with the current choice
 * located by findSelectedBackendIndex. onAttach captures the host activity, onCreate uses it to
 * build the preference helper, and onCreateView reads that helper to seed the biometric and
 * lock-screen toggles.
 */
package at.melnemex.mbanking.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.activities.MelneMexBaseActivity;
import at.melnemex.mbanking.app.MelneMexApp;
import at.melnemex.mbanking.database.CacheManager;
import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity;
import at.melnemex.mbanking.helpers.SharedPreferencesSettings;
import at.melnemex.mbanking.helpers.ThemeAndFlavorResolver;
import at.melnemex.mbanking.models.AppFeature;
import at.melnemex.mbanking.models.Login;
import at.melnemex.mbanking.services.disposer.DisposerServiceImpl;
import at.melnemex.mbanking.services.disposer.model.LabeledValue;
import at.melnemex.mbanking.services.session.SessionEntryPoint;
import at.melnemex.mbanking.services.session.SessionManager;
import at.melnemex.mbanking.services.session.SessionState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SettingsFragment extends BaseHiltFragment {

    public static final Logger logger = LoggerFactory.getLogger(
            SettingsFragment.class);

    public CacheManager database;
    public MelneMexBaseActivity activity;

    public RelativeLayout orderRecipientsLayout;
    public RelativeLayout contactDataLayout;
    public RelativeLayout bigDataLayout;
    public RelativeLayout devicePairingLayout;
    public RelativeLayout transactionLimitLayout;

    public View biometricsRow;
    public CheckBox biometricsToggle;
    public RelativeLayout lockScreenLayout;
    public CheckBox lockScreenToggle;
    public View devicesView;

    public Spinner backendSpinner;
    public ArrayAdapter backendAdapter;

    /**
     * A second preferences wrapper, not assigned in this class. onPause removes the "UD" key
     * through it, while settingsHelper is created in onCreate.
     */
    public at.melnemex.mbanking.helpers.SharedPreferencesSettings preferences;
    public SharedPreferencesSettings settingsHelper;

    /**
     * Cast to SessionManager wherever it is used, so it must hold a SessionManager.
     */
    public SessionEntryPoint session;

    /**
     * Not assigned here. onCreate and findSelectedBackendIndex read it, so it must be set before
     * onCreate whenever file logging is on.
     */
    public DisposerServiceImpl disposer;


    @Override
    public final void onAttach(@NonNull final Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the hosting activity is not a MelneMexBaseActivity.
        this.activity = (MelneMexBaseActivity)activity;
        MelneMexApp app = (MelneMexApp)this.activity.getApplication();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Depends on the activity field, which onAttach sets. The framework runs onAttach before
        // onCreate.
        this.settingsHelper = new SharedPreferencesSettings(activity);

        // The backend adapter exists only when file logging is on. onCreateView reads it under the
        // same condition, so the two checks must stay in step.
        if (MelneMexApp.instance.isFileLoggingEnabled()) {
            List<String> disposers = new ArrayList<>();
            for (LabeledValue disp : this.disposer.getAvailableDisposers()) {
                // Each disposer is shown by its toString text in list order, so spinner positions
                // equal indices into getAvailableDisposers.
                disposers.add(disp.toString());
            }
            this.backendAdapter = new ArrayAdapter<>(this.activity,
                    R.layout.settings_backend_selector, disposers);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.settings_fragment, container, false);

        final Button resetWelcomeScreenButton = view.findViewById(R.id.button_reset_welcome);
        final Button resetReviewStatusButton = view.findViewById(R.id.button_reset_review);
        final Space spacing = view.findViewById(R.id.spacing);

        // The debug reset buttons and their spacer appear only with file logging. Otherwise GONE
        // removes them from the layout entirely.
        if (MelneMexApp.instance.isFileLoggingEnabled()) {
            resetWelcomeScreenButton.setVisibility(View.VISIBLE);
            spacing.setVisibility(View.VISIBLE);
            resetReviewStatusButton.setVisibility(View.VISIBLE);

            // The index passed to the shared listener class decides which action the view
            // triggers.
            resetWelcomeScreenButton.setOnClickListener(
                    new SettingsClickListener(this, 0));
            resetReviewStatusButton.setOnClickListener(
                    new SettingsClickListener(this, 5));
        } else {
            resetWelcomeScreenButton.setVisibility(View.GONE);
            spacing.setVisibility(View.GONE);
            resetReviewStatusButton.setVisibility(View.GONE);
        }

        ViewGroup backendLayout = view.findViewById(R.id.settings_rl_backend);
        backendLayout.setVisibility(MelneMexApp.instance.isFileLoggingEnabled() ? View.VISIBLE : View.GONE);

        orderRecipientsLayout = view.findViewById(R.id.settings_rl_orderrecipients);
        contactDataLayout = view.findViewById(R.id.settings_rl_contactdata);
        bigDataLayout = view.findViewById(R.id.big_data_settings_rl);
        devicePairingLayout = view.findViewById(R.id.device_pairing_settings_rl);
        transactionLimitLayout = view.findViewById(R.id.transaction_limit_settings_rl);

        biometricsRow = view.findViewById(R.id.settings_rl_biometrics);
        biometricsToggle = view.findViewById(R.id.toggle_biometrics);
        // Both toggles start from the stored preference and default to unchecked when the key was
        // never written.
        biometricsToggle.setChecked(this.settingsHelper.prefs.getBoolean("biometric_enabled", false));
        biometricsToggle.setOnCheckedChangeListener(
                new SettingsCheckListener(this, 0));
        // The whole row is clickable as well as the checkbox, each through its own listener.
        biometricsRow.setOnClickListener(new SettingsClickListener(this, 6));

        lockScreenLayout = view.findViewById(R.id.setting_lock_screen);
        lockScreenToggle = view.findViewById(R.id.toggle_lock_screen);
        lockScreenToggle.setChecked(this.settingsHelper.prefs.getBoolean("lock_screen", false));
        lockScreenToggle.setOnCheckedChangeListener(
                new SettingsCheckListener(this, 1));
        lockScreenLayout.setOnClickListener(new SettingsClickListener(this, 7));


        // enable on click action on listitems
        orderRecipientsLayout.setOnClickListener(new SettingsClickListener(this, 8));

        // Hide the devices button when there is no authentication method
        devicesView = view.findViewById(R.id.settings_rl_devices);
        // With no authentication method the devices row is hidden. A method with any other name
        // leaves the row visible but without a click listener.
        if (((SessionManager) session).getAuthenticationMethod() != null) {
            if ("kobil".equals(((SessionManager) session).getAuthenticationMethod().getMethodName())) {
                devicesView.setOnClickListener(new SettingsClickListener(this, 9));
            }
        } else {
            devicesView.setVisibility(View.GONE);
        }

        // Only show order recipients button for users who have a portal
        Login login = ((SessionManager) session).session.login;
        // A missing login yields null. Boolean.TRUE.equals treats null and false alike, so the row
        // is hidden in both cases.
        Boolean hasPortal = login != null ? login.getHasPortal() : null;
        if (Boolean.TRUE.equals(hasPortal)) {
            orderRecipientsLayout.setVisibility(View.VISIBLE);
        } else {
            orderRecipientsLayout.setVisibility(View.GONE);
        }


        if (MelneMexApp.instance.isFileLoggingEnabled()) {
            backendSpinner = view.findViewById(R.id.select_backend);
            backendSpinner.setAdapter(this.backendAdapter);
            // -1 means the selected disposer is not in the list. The spinner then keeps its
            // default position and the text color is left as is.
            int ix = this.findSelectedBackendIndex();
            if (ix > -1) {
                backendSpinner.setSelection(ix, false);
                // An ArrayAdapter built from only a layout resource requires that layout to be a
                // TextView, which makes this cast hold.
                TextView tv = (TextView)backendSpinner.getSelectedView();
                tv.setTextColor(ContextCompat.getColor(requireContext(), R.color.textcolor_dark_inverted));
            }
            backendSpinner.setOnItemSelectedListener(new DisposerSelectionListener(this));
        }

        // Only show contact data button for users from Austria who are not business portal users
        SessionEntryPoint session = this.session;
        SessionState sessionState = ((SessionManager) session).session;
        Login sessionLogin = sessionState.login;
        // The comma-separated list is split without trimming. For example, "AT,DE" gives [AT, DE],
        // while "AT, DE" gives [AT, " DE"]. A missing login or list gives an empty list.
        List<String> userCountries = sessionLogin != null && sessionLogin.getCountryList() != null
                ? Arrays.asList(sessionLogin.getCountryList().split(","))
                : new ArrayList<>();

        // Shown only for a logged-in user whose countries include AT and whose sub-portal is not a
        // business portal. The click listener is attached either way.
        if (sessionLogin != null && userCountries.contains("AT")
                && !((SessionManager) session).getSubPortal().getBusinessPortal()) {
            contactDataLayout.setVisibility(View.VISIBLE);
        } else {
            contactDataLayout.setVisibility(View.GONE);
        }
        contactDataLayout.setOnClickListener(new SettingsClickListener(this, 1));

        // This row and the device pairing row are only ever made visible here. Without the
        // feature, they keep whatever visibility the layout gives them.
        if (((SessionManager) session).hasFeature(AppFeature.SETTINGS_BIGDATA_AVAILABLE)) {
            bigDataLayout.setVisibility(View.VISIBLE);
            bigDataLayout.setOnClickListener(new SettingsClickListener(this, 2));
        }

        if (((SessionManager) session).hasFeature(AppFeature.DEVICE_PAIRING)) {
            devicePairingLayout.setVisibility(View.VISIBLE);
            devicePairingLayout.setOnClickListener(new SettingsClickListener(this, 3));
        }


        Context context = requireContext();
        // Each flavor check pairs with its own country list. For example, country code SI shows
        // the row only for the flavor paired with AT/SI/SK; code DE shows it only for the one
        // paired with AT/DE/SK.
        List<String> atDeSkCountries = Collections.unmodifiableList(Arrays.asList("AT", "DE", "SK"));
        List<String> atSiSkCountries = Collections.unmodifiableList(Arrays.asList("AT", "SI", "SK"));
        List<String> atOnlyCountries = Collections.unmodifiableList(Arrays.asList("AT"));

        String countryCode = ThemeAndFlavorResolver.getCountryCode(context);
        boolean showForAtDeSk = ThemeAndFlavorResolver.isDravolioApp(context)
                && atDeSkCountries.contains(countryCode);
        boolean showForAtSiSk = ThemeAndFlavorResolver.isBksApp(context)
                && atSiSkCountries.contains(countryCode);
        boolean showForAtOnly = ThemeAndFlavorResolver.isBtvApp(context)
                && atOnlyCountries.contains(countryCode);

        // show button only if it needed
        if (showForAtDeSk || showForAtSiSk || showForAtOnly) {
            transactionLimitLayout.setVisibility(View.VISIBLE);
            transactionLimitLayout.setOnClickListener(new SettingsClickListener(this, 4));
        }

        return view;
    }

    /**
     * On each pause with the toggle unchecked, the stored "UD" entry is removed with a synchronous
     * commit and the biometric flag is reset. This reads biometricsToggle, which onCreateView
     * sets.
     */
    @Override
    public final void onPause() {
        super.onPause();
        // biometric is not enabled
        if (!biometricsToggle.isChecked()) {
            // make sure UD is empty
            this.preferences.preferences.edit().remove("UD").commit();
            // make sure pref is reset
            settingsHelper.setBiometricEnabled(false);
        }
    }

    /**
     * Returns the position of the first entry whose label and value both equal the selected
     * disposer's, ignoring case. For example, with [A/x, B/y] and selected b/Y it returns 1; with
     * no match it returns -1.
     */
    public final int findSelectedBackendIndex() {
        ArrayList lst = this.disposer.getAvailableDisposers();
        LabeledValue selected = this.disposer.getSelectedDisposer();
        for (int i = 0; i < lst.size(); i++) {
            // StringUtils.equalsIgnoreCase treats two nulls as equal and null against non-null as
            // unequal.
            if (org.apache.commons.lang3.StringUtils.equalsIgnoreCase(selected.label, ((LabeledValue) lst.get(i)).label)) {
               if (org.apache.commons.lang3.StringUtils.equalsIgnoreCase(selected.value, ((LabeledValue) lst.get(i)).value)){
                   return i;
               }
            }
        }
        return -1;
    }

    public final void openComposeScreen(final String destination) {
        Bundle data = new Bundle();
        data.putString("compose_direction_bundle", destination);

        // The intent is built against the captured activity, so onAttach must have run.
        Intent composeIntent = new Intent(activity, ComposeScreensContainerActivity.class);
        composeIntent.putExtra("compose_direction_bundle", destination);
        // NEW_TASK starts the activity in a task matching its affinity, creating one if none
        // exists, rather than simply on top of the current back stack.
        composeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(composeIntent);
    }
}
