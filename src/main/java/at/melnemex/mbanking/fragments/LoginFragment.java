/*
 * Runs the login screen: it builds the form, reads the banking number and PIN, starts the backend
 * login and then steers the user through the steps that follow. A biometric prompt can be shown at
 * creation. performLogin sends the credentials through the RootCheckViewModel, and
 * offerBiometricActivation leads into onLoginSucceeded. That method starts background requests,
 * stores the country list and either shows a pop-up or calls proceedAfterLogin. The later steps
 * (agreements, the pending intent, the web content) are helpers that return true when they have
 * taken over navigation. Request codes 1–3 in onActivityResult bring control back to the flow.
 */
package at.melnemex.mbanking.fragments;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.activities.AgreementActivity;
import at.melnemex.mbanking.activities.ElectronicCashOverviewActivity;
import at.melnemex.mbanking.activities.LoginActivity;
import at.melnemex.mbanking.activities.NavigationActionHandler;
import at.melnemex.mbanking.activities.MonthHelpers;
import at.melnemex.mbanking.activities.MelneMexBaseActivity;
import at.melnemex.mbanking.activities.WebViewActivity;
import at.melnemex.mbanking.app.MelneMexApp;
import at.melnemex.mbanking.databinding.ClickHandler;
import at.melnemex.mbanking.databinding.LoginFormContainerBinding;
import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity;
import at.melnemex.mbanking.helpers.DeviceHelper;
import at.melnemex.mbanking.helpers.SharedPreferencesSettings;
import at.melnemex.mbanking.models.AgreementType;
import at.melnemex.mbanking.models.AppFeature;
import at.melnemex.mbanking.models.DrawerItemIdentifier;
import at.melnemex.mbanking.models.Login;
import at.melnemex.mbanking.repositories.CountryListUpdateTask;
import at.melnemex.mbanking.services.disposer.DisposerService;
import at.melnemex.mbanking.services.session.SessionStepFunction;
import at.melnemex.mbanking.services.session.SessionEntryPoint;
import at.melnemex.mbanking.services.session.SessionManager;
import at.melnemex.mbanking.ui.component.WebViewSetup;
import at.melnemex.mbanking.viewmodel.RxAdapter;
import at.melnemex.mbanking.viewmodel.RootCheckContract;
import at.melnemex.mbanking.viewmodel.LoginResultHandler;
import at.melnemex.mbanking.viewmodel.RootCheckViewModel;
import at.melnemex.mbanking.viewmodel.ResultMapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executors;

public class LoginFragment extends LoginFragmentBase {
    public static final Logger LOG = LoggerFactory.getLogger(LoginFragment.class);
    public RootCheckContract viewModel;

    /**
     * Target screen to open after login in place of the default one; handlePendingIntent consumes
     * it and finishes the host activity.
     */
    public Intent pendingIntent = null;

    public SharedPreferencesSettings preferencesHelper;

    public SessionEntryPoint sessionService;

    public SharedPreferencesSettings cryptoHelper;

    /**
     * Kept on the fragment instance rather than the view, so onCreateView can lock the form again
     * when the view is recreated while a login request is still running.
     */
    public boolean loginInProgress;
    public View progressView;

    public MelneMexBaseActivity loginActivity;
    public FragmentMarker host;

    public ActivityResultLauncher webViewLauncher;

    public at.privatra.sdk.bluecodesdk.features.webview.rust.LoaderRepositories webViewRepository;
    public LoginFormContainerBinding binding;

    public DisposerService disposer;

    /**
     * Holds only the encrypted-user-data subscription started in onLoginSucceeded; the other
     * requests in this class are added to the view model's own container instead.
     */
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    /**
     * Starts AgreementActivity for the first pending agreement type only, with request code 2, so
     * onActivityResult resumes with proceedAfterLogin once the user returns. Returns false when
     * there is no login or the list is null or empty, telling the caller to continue without it.
     */
    public final boolean hasAgreementToShow() {
        final Login login = ((SessionManager) sessionService).session.login;
        if (login != null) {
            final List<AgreementType> agreementTypes = login.getAgreementTypes();
            if (agreementTypes != null && !agreementTypes.isEmpty()) {
                final AgreementType agreementType = agreementTypes.get(0);
                final Intent intent = new Intent(getContext(), AgreementActivity.class);
                intent.putExtra("EXTRA_AGREEMENTTYPE", agreementType.getCode());
                startActivityForResult(intent, 2);
                return true;
            }
        }
        return false;
    }

    public final boolean handlePendingIntent() {
        if (pendingIntent != null) {
            // The extra is overwritten with null instead of being removed, so the target activity
            // sees the key with a null value.
            pendingIntent.putExtra("DYNATRACE_TOKEN", (Serializable) null);

            final String pendingClass = pendingIntent.getComponent() != null
                    ? pendingIntent.getComponent().getClassName()
                    : null;

            final boolean isOverview = ElectronicCashOverviewActivity.class.getName().equals(pendingClass);

            // An overview target is redirected only when the session lacks
            // ELECTRONIC_CASH_CARD_OVERVIEW; every other pending target falls through and is
            // opened unchanged.
            if (isOverview && !((SessionManager) sessionService).hasFeature(AppFeature.ELECTRONIC_CASH_CARD_OVERVIEW)) {
                // The replacement opens the compose container on the News drawer item, and a
                // warning toast explains why the requested screen was not shown.
                pendingIntent = new Intent(loginActivity, ComposeScreensContainerActivity.class);
                pendingIntent.putExtra(
                        "compose_direction_bundle",
                        "Splash Screen"
                );

                pendingIntent.putExtra(
                        "compose_screen_menu_item_identifier",
                        DrawerItemIdentifier.News.INSTANCE.getId()
                );

                MonthHelpers.showToast(
                        requireContext(),
                        1,
                        R.style.stylabletoast_warning,
                        getString(R.string.alert_transfer_not_possible_description)
                );


                if (loginActivity != null) {
                    loginActivity.startActivity(pendingIntent);
                    loginActivity.finish();
                }

                // Returns true even when loginActivity is null and nothing was started, so the
                // caller still treats navigation as handled.
                return true;
            }

            loginActivity.startActivity(pendingIntent);
            loginActivity.finish();
            return true;
        }

        return false;
    }


    /**
     * Opens the embedded web content only when all four conditions hold: the device can show web
     * content, the session has the ROOJOOM feature, a login exists and it carries a non-null id.
     * The id is placed into the page path. Otherwise it returns false and the caller moves on.
     */
    public final boolean openRoojoomIfAvailable() {
        if (DeviceHelper.canOpenWebContent(requireContext())) {
            final boolean hasRoojoomFeature = ((SessionManager) sessionService).hasFeature(AppFeature.ROOJOOM);
            if (hasRoojoomFeature) {
                final Login login = ((SessionManager) sessionService).session.login;
                if (login != null) {
                    final String roojoomId = login.getRoojoomId();
                    if (roojoomId != null) {
                        final Uri uri = Uri.parse(
                                "https://online.bank.example/rc/ext/"
                                        + roojoomId
                                        + "#/trek?page=1&sdk_site_id=203&sdk_id=bank-embedded-link"
                        );
                        final Intent intent = new Intent(requireContext(), WebViewActivity.class);
                        intent.setData(uri);
                        // The result arrives in the LoginCallback registered in onCreate.
                        webViewLauncher.launch(intent);
                        ((SessionManager) sessionService).session.availableFeatures.remove(AppFeature.ROOJOOM);
                        // ROOJOOM has already been removed from the session's available features,
                        // so it is offered only once per session.
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Runs after the login response and any biometric dialog. It can fetch encrypted user data for
     * biometric login, then starts three background requests: push registration, e-box statistics
     * and KYC state. It stores the server's country list and finally either shows the server's
     * pop-up or calls proceedAfterLogin.
     */
    public final void onLoginSucceeded(final String bankingNumber) {
        final boolean biometricEnabled = preferencesHelper.prefs.getBoolean(
                "biometric_enabled", false);
        final boolean hasBankingNumber = org.apache.commons.lang3.StringUtils.trimToNull(bankingNumber) != null;
        final boolean hasLastMessage = ((RootCheckViewModel) viewModel).lastMessage != null;
        // Encrypted user data is fetched only when all three hold: biometrics are enabled, the
        // number is not blank, and the view model has a lastMessage to send with it. Success and
        // error go to LoginCallback modes 3 and 0.
        if (biometricEnabled && hasBankingNumber && hasLastMessage) {
            LOG.getClass();
            final SessionEntryPoint sessionService = this.sessionService;
            final String lastMessage = ((RootCheckViewModel) viewModel).lastMessage;
            final SessionManager asSessionManager = (SessionManager) sessionService;
            final String sessionId = asSessionManager.session.sessionId;
            final String clientId = asSessionManager.getPortalId();
            final io.reactivex.disposables.Disposable store = asSessionManager.backendService.getEncryptedUserData(
                    sessionId, bankingNumber, lastMessage, clientId).subscribe(new LoginCallback(this, 3), new LoginCallback(this, 0));
            this.disposables.add(store);
        }

        final Login login = ((SessionManager) sessionService).session.login;
        // Without a login object none of the follow-up requests, dialogs or navigation run, so the
        // screen stays where it is.
        if (login == null) {
            return;
        }

        final RootCheckViewModel viewModel = (RootCheckViewModel) this.viewModel;
        com.dynatrace.android.agent.u_2.c(viewModel.getPreferencesHelper().getBankingNumber());
        final SessionManager sessionManager = (SessionManager) viewModel.getBankingSession();
        final String s = sessionManager.session.pushToken;
        final String sessionId2 = sessionManager.session.sessionId;
        final io.reactivex.Observable a7 = sessionManager.backendService.updatePushNotificationRegistration(sessionId2, s);

        // These subscriptions belong to the view model, so they go on after the fragment's view is
        // gone and end with the view model's container.
        viewModel.disposables.add(a7.subscribe(
                new RxAdapter(new LoginResultHandler(viewModel, 0), 26),
                new RxAdapter(new LoginResultHandler(viewModel, 4), 27)));

        viewModel.disposables.add(sessionManager.getEboxStatistics().subscribe(new RxAdapter(new ResultMapper(5), 28), new RxAdapter(new ResultMapper(6), 29)));

        viewModel.disposables.add(sessionManager.backendService.getKycState(sessionManager.session.sessionId, sessionManager.getPortalId())
                .flatMap(new SessionStepFunction(sessionManager, 12))
                .subscribe(new RxAdapter(new ResultMapper(3), 20), new RxAdapter(new ResultMapper(4), 25)));

        if (login.getCountryList() != null) {
            final String countryList = login.getCountryList();
            // The stored value defaults to "AT". Example: stored "AT" and server "AT,DE" take this
            // branch, while a server value equal to the stored one takes the else branch. Both
            // branches store the list if it is not blank, but only a changed list also starts
            // CountryListUpdateTask.
            if (!preferencesHelper.prefs.getString("country_list", "AT").equals(countryList)) {
                // The list is stored only if it is not blank
                int n = 0;
                // Scans code points until the first non-whitespace one; n ends as -1 for an empty
                // or all-whitespace list. Example: "  AT" stops at n = 2, so it is stored, while "
                // " gives -1 and is skipped.
                while (true) {
                    final int length = countryList.length();
                    if (n >= length) {
                        n = -1;
                        break;
                    }
                    final int codePointAt = countryList.codePointAt(n);
                    if (!Character.isWhitespace(codePointAt)) {
                        break;
                    }
                    n += Character.charCount(codePointAt);
                }
                if (n != -1) {
                    preferencesHelper.prefs.edit().putString("country_list", countryList).commit();
                }
                final at.privatra.sdk.bluecodesdk.features.webview.rust.LoaderRepositories webViewRepository = this.webViewRepository;
                webViewRepository.getClass();
                // Launched on GlobalScope, so the update is not tied to this fragment's lifecycle
                // and nothing here waits for its result.
                kotlinx.coroutines.future.FutureKt.future(kotlinx.coroutines.GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CountryListUpdateTask(webViewRepository, null));
            } else {
                int m = 0;
                while (true) {
                    final int length2 = countryList.length();
                    if (m >= length2) {
                        m = -1;
                        break;
                    }
                    final int codePointAt2 = countryList.codePointAt(m);
                    if (!Character.isWhitespace(codePointAt2)) {
                        break;
                    }
                    m += Character.charCount(codePointAt2);
                }
                if (m != -1) {
                    preferencesHelper.prefs.edit().putString("country_list", countryList).commit();
                }
            }
        }

        // When there is a pop-up, proceedAfterLogin is postponed until the user confirms the
        // dialog; the listener then reaches onSecondaryAction. The cast requires the host to be a
        // LoginActivity.
        if (login.getPopUpMessage() != null) {
            FragmentMarker messageDialogShowable = this.host;
            String alert_title_hint = getString(R.string.alert_title_hint);
            String popUpMessage = login.getPopUpMessage();
            String login_exception_error_ok = getString(R.string.login_exception_error_ok);
            FragmentActivity loginActivity1 = (LoginActivity) messageDialogShowable;
            MessageDialogFragment messageDialogFragment = MessageDialogFragment.newInstanceFromStrings(alert_title_hint, popUpMessage, null, login_exception_error_ok);
            messageDialogFragment.listener = new NavigationActionHandler(loginActivity1, 0);
            // Not cancelable, so the only way out is the button that continues the flow.
            messageDialogFragment.setCancelable(false);
            messageDialogFragment.show(loginActivity1.getSupportFragmentManager(), "dialog");
        } else {
            proceedAfterLogin();
        }
    }

    /**
     * Decides whether to ask the user to turn on biometric login before onLoginSucceeded. The
     * dialog is shown only if four things hold: biometrics are off, the "ask_for_biometrics" flag
     * is still true (its default), the device can authenticate and the save-number box is checked.
     * Otherwise it goes straight on.
     */
    public final void offerBiometricActivation() {
        LOG.getClass();

        final String bankingNumber = Objects.toString(binding.loginForm.bankingNumberInput.getText(), "");
        // The field shows a bullet-masked saved number after onCreateView, so any bullet in the
        // text means the real number must come from preferences.
        final boolean maskedNumber = org.apache.commons.lang3.StringUtils.containsAny("\u2022", bankingNumber);
        final String effectiveNumber = maskedNumber
                ? preferencesHelper.getBankingNumber()
                : bankingNumber;

        final SharedPreferences prefs = preferencesHelper.prefs;
        if (!prefs.getBoolean("biometric_enabled", false)
                && prefs.getBoolean("ask_for_biometrics", true)) {
            final BiometricManager biometricManager = BiometricManager.from(requireContext());
            final boolean canAuthenticate =
                    biometricManager.canAuthenticate(255) == 0;

            LOG.getClass();

            if (canAuthenticate && binding.loginForm.saveNumberCheckbox.isChecked()) {
                // Each button passes the resolved number to BiometricChoiceListener with its own
                // mode (0 yes, 1 no, 2 never ask). The early return leaves continuing the flow to
                // those listeners.
                new AlertDialog.Builder(requireContext(), R.style.alertDialogStyle)
                        .setTitle(getString(R.string.biometric_login_dialog_title))
                        .setMessage(R.string.biometric_activate_dialog_description)
                        .setPositiveButton(R.string.biometric_activate_yes,
                                new BiometricChoiceListener(this, effectiveNumber, 0))
                        .setNegativeButton(R.string.biometric_activate_no,
                                new BiometricChoiceListener(this, effectiveNumber, 1))
                        .setNeutralButton(R.string.biometric_login_do_not_ask,
                                new BiometricChoiceListener(this, effectiveNumber, 2))
                        .setCancelable(false)
                        .show();
                return;
            }
        }
        onLoginSucceeded(effectiveNumber);
    }

    public final void performLogin() {
        String bankingNumber = null;
        // The saved number is used only when the checkbox and the saved setting are both on, the
        // saved value is not blank, and the field shows the masked form. Otherwise the raw field
        // text is sent.
        final boolean shouldSave = binding.loginForm.saveNumberCheckbox.isChecked()
                && preferencesHelper.prefs.getBoolean(
                "setting_shouldsavebankingnumber", false);
        if (shouldSave) {
            final String saved = preferencesHelper.getBankingNumber();
            if (org.apache.commons.lang3.StringUtils.trimToNull(saved) != null
                    && binding.loginForm.bankingNumberInput.getText().toString().contains("\u2022")) {
                bankingNumber = saved;
            }
        }
        if (org.apache.commons.lang3.StringUtils.trimToNull(bankingNumber) == null) {
            bankingNumber = binding.loginForm.bankingNumberInput.getText().toString();
        }
        final String pin = binding.loginForm.pinInput.getText().toString();
        // The PIN is cleared from the field as soon as it has been read, so it is not left on
        // screen whatever the outcome.
        binding.loginForm.pinInput.setText("");
        if (binding.loginForm.errorText.getVisibility() == View.VISIBLE) {
            binding.loginForm.errorText.setVisibility(View.GONE);
        }
        // Missing data only blocks the login when no encrypted user data is stored. With stored
        // data an empty number or PIN is still sent to the backend.
        if ((bankingNumber == null || pin == null || bankingNumber.equals("") || pin.equals(""))
                && cryptoHelper.getEncryptedUserData().getEncryptedData() == null) {
            final MessageDialogFragment dialog = MessageDialogFragment.newInstanceFromStrings(
                    getString(R.string.alert_title_warning),
                    getString(R.string.alert_incomplete_login_data),
                    getString(R.string.alert_button_ok),
                    null);
            dialog.listener = new DefaultDialogListener(2);
            dialog.show(loginActivity.getSupportFragmentManager(), "dialog");
        } else {
            Objects.toString(((MelneMexApp) ((MelneMexBaseActivity) getActivity()).getApplication()).findAgent(null));

            LOG.getClass();

            // Inputs are locked before the request starts, so repeated taps cannot send a second
            // login.
            disableInputs();
            final boolean biometric = binding.loginForm.saveNumberCheckbox.isChecked();
            final RootCheckViewModel loginViewModel = (RootCheckViewModel) viewModel;
            final String deviceId = (String) loginViewModel.getLazyValue().getValue();
            final ArrayList vulnerabilities = loginViewModel.getRootIndicators();
            final SessionManager asSessionManager = (SessionManager) loginViewModel.getBankingSession();
            // The request carries the device id from the view model and the root indicators it
            // found. The success handler WebViewSetup receives the number, the checkbox state and
            // the PIN to continue the flow.
            final io.reactivex.Observable objectObservable = asSessionManager.backendService.login(bankingNumber, pin, null, 0, deviceId, vulnerabilities).flatMap(new SessionStepFunction(asSessionManager, 3));

            loginViewModel.disposables.add(objectObservable.subscribe(new RxAdapter(
                    new WebViewSetup(loginViewModel, bankingNumber, biometric, pin), 23),
                    new RxAdapter(new LoginResultHandler(loginViewModel, 3), 24)));

        }
    }

    /**
     * The pop-up message's button (NavigationActionHandler mode 0 through LoginActivity): the login
     * flow goes on after the user has read it.
     */
    public final void onSecondaryAction() {
        proceedAfterLogin();
    }

    /**
     * Also sets loginInProgress, so a recreated view is locked again. The cast requires
     * LoginActivity as host, and back navigation stays blocked while the request runs.
     */
    public final void disableInputs() {
        loginInProgress = true;
        binding.loginForm.loginButton.setEnabled(false);
        binding.loginForm.bankingNumberInput.setEnabled(false);
        binding.loginForm.pinInput.setEnabled(false);
        binding.loginForm.saveNumberCheckbox.setEnabled(false);
        progressView.setVisibility(View.VISIBLE);
        ((LoginActivity) loginActivity).backNavigationBlocked = true;
    }


    /**
     * Reloads the session's features and ignores both the values and any error; LoginCallback mode
     * 2 runs in doFinally either way, so the flow continues even when the feature request fails.
     */
    public final void proceedAfterLogin() {
        ((SessionManager) sessionService).getFeatures()
                .doFinally(new LoginCallback(this, 2))
                .subscribe(io.reactivex.internal.functions.Functions.emptyConsumer(),
                        io.reactivex.internal.functions.Functions.emptyConsumer());
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 goes on only when the result code is 1; any other result leaves the
        // screen as it is.
        if (requestCode == 1) {
            if (resultCode == 1) {
                LOG.getClass();
                offerBiometricActivation();
            }
        } else if (requestCode == 2) {
            proceedAfterLogin();
        } else if (requestCode == 3) {
            proceedAfterLogin();
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must be registered in onCreate, before the fragment is started, as the Activity Result
        // API requires; openRoojoomIfAvailable uses this launcher later.
        webViewLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new LoginCallback(this, 1));

        loginInProgress = false;
        viewModel = new ViewModelProvider(this).get(RootCheckViewModel.class);
        ((RootCheckViewModel) viewModel).getLoginLiveData().observe(this,
                new at.privatra.sdk.bluecodesdk.presentation.binding.ModelChangeObserver(this, 8));
        final BiometricManager biometricManager = BiometricManager.from(requireContext());
        final boolean canAuthenticate =
                biometricManager.canAuthenticate(255) == 0;
        LOG.getClass();

        // The prompt appears at once only if all four hold: biometrics work, a saved number
        // exists, encrypted user data is stored and the user turned biometrics on. Missing any one
        // leaves the manual form.
        final boolean shouldPrompt =
                canAuthenticate &&
                        org.apache.commons.lang3.StringUtils.trimToNull(preferencesHelper.getBankingNumber()) != null &&
                        cryptoHelper.getEncryptedUserData().getEncryptedData() != null &&
                        preferencesHelper.prefs.getBoolean("biometric_enabled", false);

        LOG.getClass();
        if (shouldPrompt) {
            // The callback runs on a fresh single-thread executor, not the main thread, so
            // BiometricLoginCallback must switch threads before touching views.
            final BiometricPrompt biometricPrompt = new BiometricPrompt(getActivity(),
                    Executors.newSingleThreadExecutor(),
                    new BiometricLoginCallback(this));
            final BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                    .setTitle(getString(R.string.biometric_login_dialog_title))
                    .setDescription(getString(R.string.biometric_login_dialog_description))
                    .setNegativeButtonText(getString(R.string.biometric_login_cancel))
                    .build();
            biometricPrompt.authenticate(promptInfo);
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        loginActivity = (MelneMexBaseActivity) getActivity();
        host = (FragmentMarker) this.loginActivity;
        binding = DataBindingUtil.inflate(inflater, R.layout.login_fragment, container, false);
        // Binds the view model into the layout before the fields are set up below.
        binding.setVariable(16, viewModel);
        final View root = binding.getRoot();


        final MelneMexApp instance = (MelneMexApp) this.loginActivity.getApplication();
        binding.loginForm.pinInput.setTransformationMethod(new PasswordTransformationMethod());
        binding.loginForm.pinInput.setTypeface(Typeface.DEFAULT);
        binding.loginForm.saveNumberCheckbox.setChecked(preferencesHelper.prefs.getBoolean("setting_shouldsavebankingnumber", false));
        binding.loginForm.saveNumberCheckbox.setVisibility(View.VISIBLE);
        // The PIN field's key listener and the number field's focus listener are attached here,
        // before any saved number is filled in.
        binding.loginForm.pinInput.setOnKeyListener(new FragmentKeyListener(this, 0));
        binding.loginForm.saveNumberCheckbox.setOnClickListener(new ClickHandler(this, 3));
        binding.loginForm.bankingNumberInput.setOnFocusChangeListener(new FragmentFocusListener(this, 0));
        binding.loginForm.saveNumberCheckbox.setChecked(preferencesHelper.prefs.getBoolean("setting_shouldsavebankingnumber", false));
        binding.loginForm.pinInput.setEnabled(true);

        // With number saving on, the saved number is shown masked and focus moves to the PIN, so a
        // returning user only types the PIN.
        if (preferencesHelper.prefs.getBoolean("setting_shouldsavebankingnumber", false)) {
            String bankingNumber = preferencesHelper.getBankingNumber();
            final boolean hasBankingNumber = org.apache.commons.lang3.StringUtils.trimToNull(bankingNumber) != null;
            if (hasBankingNumber) {
                final TextView bankingNumberInput = binding.loginForm.bankingNumberInput;
                // Replace all but the last four characters with bullets
                if (org.apache.commons.lang3.StringUtils.length(bankingNumber) >= 4) {
                    // Example: a 10-character number gives maskLength 6, a string of six bullets;
                    // a length of exactly 4 leaves the mask empty.
                    final int maskLength = bankingNumber.length() - 4;
                    String mask = "";
                    if (maskLength > 0) {
                        if (maskLength != 1) {
                            final char bullet = "\u2022".charAt(0);
                            final char[] chars = new char[maskLength];
                            for (int index = maskLength - 1; index >= 0; index--) {
                                chars[index] = bullet;
                            }
                            mask = new String(chars);
                        } else {
                            mask = "\u2022";
                        }
                    }
                    // start stays 0, since a length can't be negative, and end is clamped to the
                    // string. For 10 characters end = 6 and keptLength = 10 + 0 − 6 = 4, the four
                    // characters left visible.
                    int end = bankingNumber.length() - 4;
                    final int totalLength = bankingNumber.length();
                    int start;
                    if (totalLength < 0) {
                        start = totalLength;
                    } else {
                        start = 0;
                    }
                    if (end < 0) {
                        end = 0;
                    }
                    if (end > totalLength) {
                        end = totalLength;
                    }
                    if (start > end) {
                        final int swap = start;
                        start = end;
                        end = swap;
                    }
                    final int keptLength = totalLength + start - end;
                    bankingNumber = androidx.compose.ui.contentcapture.a_2.s(new StringBuilder(mask.length() + keptLength + 1)
                            .append(bankingNumber.substring(0, start)).append(mask), end, bankingNumber);
                }
                bankingNumberInput.setText(bankingNumber);
                binding.loginForm.pinInput.requestFocus();
            }
        }

        // On devices without alphanumeric input the field accepts only unsigned whole digits;
        // DigitsKeyListener(false, false) allows no sign and no decimal point.
        if (!DeviceHelper.allowsAlphanumericInput(getContext())) {
            binding.loginForm.bankingNumberInput.setRawInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            binding.loginForm.bankingNumberInput.setKeyListener(new DigitsKeyListener(false, false));
        }

        progressView = root.findViewById(R.id.login_progress);

        if (MelneMexApp.instance.isFileLoggingEnabled()) {
            // The settings shortcut on long press exists only when file logging is enabled.
            binding.loginForm.loginButton.setOnLongClickListener(v -> { startActivity(new Intent(requireContext(), at.melnemex.mbanking.activities.SettingsActivity.class)); return true; });
        }
        binding.loginForm.loginButton.setOnClickListener(v -> performLogin());
        // Restores the locked state if the view is rebuilt while a login is running.
        if (loginInProgress) {
            disableInputs();
        }
        final List failedChecks = ((RootCheckViewModel) viewModel).getRootIndicators();
        Object collection = java.util.Collections.EMPTY_LIST;
        // A non-empty list of root indicators shows a warning box on the form. Login is not
        // blocked: the same list is sent with the login request.
        if (!failedChecks.isEmpty()) {
            binding.loginForm.rootingInfoBox.setVisibility(View.VISIBLE);
            binding.loginForm.rootingInfoBox.setTitle(this.getResources().getColor(R.color.infobox_text_color_failed), this.getString(R.string.rooting_detection_title));
            binding.loginForm.rootingInfoBox.setStatusIcon(R.drawable.icon_circle_info, this.getResources().getColor(R.color.infobox_icon_color_failed));
            binding.loginForm.rootingInfoBox.setBackgroundColor(this.getResources().getColor(R.color.infobox_background_color_failed));
            binding.loginForm.rootingInfoBox.setDescription(this.getString(R.string.rooting_detection_text));
            binding.loginForm.rootingInfoBox.descriptionView.setTextColor(this.getResources().getColor(R.color.infobox_text_color_failed));
        } else {
            binding.loginForm.rootingInfoBox.setVisibility(View.GONE);
        }
        return root;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Clears the PIN whenever the screen leaves the foreground, so it is never kept on return.
        binding.loginForm.pinInput.setText("");
    }
}
