/*
 * Base for screens that confirm an e-service order with an authorization device; subclasses supply
 * the layout, texts, view model, order widget and the screens that come next. onCreate subscribes
 * four TransactionResultObserver instances to the view model's streams, and onCreateView builds
 * the confirmation layout. When the session's authentication method is named kobil, the view
 * starts with progress shown and both buttons disabled. A device can come from the observer
 * directly or back from the selection activity, and both paths end in onDeviceSelected.
 */
package at.melnemex.mbanking.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.models.AuthorizationDevice;
import at.melnemex.mbanking.models.TransactionType;
import at.melnemex.mbanking.services.account.ElectronicCashAccountFinder;
import at.melnemex.mbanking.services.session.SessionEntryPoint;
import at.melnemex.mbanking.services.session.SessionManager;
import at.melnemex.mbanking.uielements.AEServiceEditWidget;
import at.melnemex.mbanking.uielements.InfoBox;
import at.melnemex.mbanking.uielements.TransferStepWidget;
import at.melnemex.mbanking.viewmodel.BaseTransactionViewModel;
import at.melnemex.mbanking.viewmodel.TransactionActions;

public abstract class AuthorizationFragment extends AbstractEServiceFragment {
    public static final org.slf4j.Logger LOG = org.slf4j.LoggerFactory.getLogger(AuthorizationFragment.class);

    public AEServiceEditWidget authorizationView;
    public TextView authorizeLabel;
    public TextView selectDeviceLabel;
    public Button positiveButton;
    public Button negativeButton;
    public Button selectDeviceButton;
    public ElectronicCashAccountFinder accountService;
    public SessionEntryPoint sessionManager;
    public LinearLayout containerLayout;
    public TransferStepWidget stepWidget;
    public InfoBox infoBox;
    /**
     * Cleared rather than disposed on every pause, so the same container can take new
     * subscriptions after a resume.
     */
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    public abstract int getLayoutResId();

    public abstract int getDescriptionResId();

    public abstract TransactionActions getViewModel();

    public abstract AEServiceEditWidget createOrderWidget();

    /**
     * TransactionResultObserver calls this with the method name kobil to pick the screen shown
     * after a transaction finishes or is cancelled.
     */
    public abstract Class<?> getActivityClassForMethod(String method);

    /**
     * The screen the negative button returns to, through ActionClickListener index 0.
     */
    public abstract Class<?> getTargetClass();

    public abstract TransactionType getTransactionType();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((BaseTransactionViewModel) getViewModel()).devicesResult.observe(this, new TransactionResultObserver(this, 0));
        ((BaseTransactionViewModel) getViewModel()).activationResult.observe(this, new TransactionResultObserver(this, 1));
        ((BaseTransactionViewModel) getViewModel()).events.observe(this, new TransactionResultObserver(this, 2));
        ((BaseTransactionViewModel) getViewModel()).results.observe(this, new TransactionResultObserver(this, 3));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(getLayoutResId(), container, false);
        addContentView(view);

        containerLayout = (LinearLayout) view.findViewById(R.id.orderWidgetContainer);
        containerLayout.removeAllViews();

        authorizationView = createOrderWidget();
        containerLayout.addView(authorizationView);

        infoBox = (InfoBox) view.findViewById(R.id.infoBoxWidget);
        String text = this.getString(R.string.transfer_infobox_confirm_title);
        infoBox.setTitle(this.getResources().getColor(R.color.infobox_text_color_info), text);
        InfoBox box = infoBox;
        text = this.getString(this.getDescriptionResId());
        int textColor = this.getResources().getColor(R.color.infobox_text_color_info);
        box.setDescription(text);
        box.descriptionView.setTextColor(textColor);
        this.infoBox.setBackgroundColor(this.getResources().getColor(R.color.infobox_background_color_info));
        this.infoBox.setStatusIcon(R.drawable.icon_circle_info, this.getResources().getColor(R.color.infobox_icon_color_info));
        this.stepWidget = (TransferStepWidget) view.findViewById(R.id.transferStepWidget);
        this.stepWidget.setStep(2);
        this.positiveButton = (Button) view.findViewById(R.id.positive);
        this.negativeButton = (Button) view.findViewById(R.id.negative);
        this.negativeButton.setOnClickListener(new ActionClickListener(this, 0));
        this.selectDeviceButton = (Button) view.findViewById(R.id.btn_select_auth_device);
        this.authorizeLabel = (TextView) view.findViewById(R.id.label_authorize_with_security_app);
        this.selectDeviceLabel = (TextView) view.findViewById(R.id.lbl_select_auth_device);

        // The session entry point must be a SessionManager or this cast throws; it is injected on
        // attach, before this view is created. A missing authentication method gives a null name,
        // which skips the block below.
        String methodName = ((SessionManager) sessionManager).getAuthenticationMethod() == null ? null : ((SessionManager) sessionManager).getAuthenticationMethod().getMethodName();
        if (methodName != null && methodName.equals("kobil")) {
            this.stepWidget.setSteps(2);
            // Observer index 0 hides this progress again when the device list result arrives.
            this.setProgressVisible(true);

            getViewModel().cancel();

            this.positiveButton.setText(R.string.transfer_btn_authorize);
            // Both buttons stay disabled until a device is known. onDeviceSelected enables the
            // positive button, and observer index 0 enables device selection only when more than
            // one device exists.
            this.positiveButton.setEnabled(false);
            this.selectDeviceButton.setEnabled(false);
            this.selectDeviceLabel.setVisibility(View.VISIBLE);
        }

        this.negativeButton.setText(R.string.transfer_btn_change_order);

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        disposables.clear();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 combined with result code 1 counts as a selection. data must then be
        // non-null and carry the device under EXTRA_DEVICE.
        if (requestCode == 1 && resultCode == 1) {
            this.onDeviceSelected((AuthorizationDevice) org.parceler.Parcels.unwrap(data.getParcelableExtra("EXTRA_DEVICE")));
        }

    }

    /**
     * Both selection paths end here, and device must be non-null because its name and id are read.
     * The method stores the choice in the view model, shows the name on the button, copies the id
     * into the base fragment's edit and hides the authorize label.
     */
    public final void onDeviceSelected(AuthorizationDevice device) {
        LOG.getClass();
        getViewModel().selectDevice(device);
        this.selectDeviceButton.setText(device.name);
        this.positiveButton.setEnabled(true);
        eserviceEdit.setAuthenticationDeviceId(device.id);
        this.authorizeLabel.setVisibility(View.GONE);
    }

}
