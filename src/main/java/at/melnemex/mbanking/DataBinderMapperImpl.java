/*
 * Maps each data-bound layout resource to the binding class that wraps a view inflated from it,
 * for the AndroidX data binding runtime. A static table turns an R.layout id into a local number
 * from 1 to 122. getDataBinder requires the root view to carry a tag, then picks one of three
 * switch methods by which block of 50 that number falls in. The chosen method compares the tag
 * with the one expected for the layout before constructing the binding. Unknown layouts yield
 * null, while a known layout with a missing or mismatched tag throws. getLayoutId and
 * convertBrIdToString answer reverse lookups through LayoutRegistry and BindingKeyNames.
 */
package at.melnemex.mbanking;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import at.melnemex.mbanking.databinding.AccountCardLayoutBindingImpl;
import at.melnemex.mbanking.databinding.TransferListBinding;
import at.melnemex.mbanking.databinding.MainDrawerBinding;
import at.melnemex.mbanking.databinding.CardInformationBinding;
import at.melnemex.mbanking.databinding.RecipientItemBinding;
import at.melnemex.mbanking.databinding.LoginFormBinding;
import at.melnemex.mbanking.databinding.TransferDetailsBinding;
import at.melnemex.mbanking.databinding.AuthorizationDeviceDetailBinding;
import at.melnemex.mbanking.databinding.FragmentEboxBindingImpl;
import at.melnemex.mbanking.databinding.PfmCategoryEditBinding;
import at.melnemex.mbanking.databinding.ContentDrawerBinding;
import at.melnemex.mbanking.databinding.FragmentDrawerBinding;
import at.melnemex.mbanking.databinding.CardDetailsBinding;
import at.melnemex.mbanking.databinding.TitleBinding;
import at.melnemex.mbanking.databinding.LoginBinding;
import at.melnemex.mbanking.databinding.LoadingRecyclerBinding;
import at.melnemex.mbanking.databinding.DetailsLayoutBinding;
import at.melnemex.mbanking.databinding.CredentialsBinding;
import at.melnemex.mbanking.databinding.LoginScreenBinding;
import at.melnemex.mbanking.databinding.AuthDeviceBinding;
import at.melnemex.mbanking.databinding.ActivityPfmOverviewDetailBindingImpl;
import at.melnemex.mbanking.databinding.RecyclerViewBinding;
import at.melnemex.mbanking.databinding.MessageItemBinding;
import at.melnemex.mbanking.databinding.ContactDataAgreementBinding;
import at.melnemex.mbanking.databinding.RecyclerOnlyBinding;
import at.melnemex.mbanking.databinding.TextRelativeBinding;
import at.melnemex.mbanking.databinding.PfmOverviewBinding;
import at.melnemex.mbanking.databinding.PersonalFinanceManagerActiviationFragmentBindingImpl;
import at.melnemex.mbanking.databinding.SelectAuthDeviceBinding;
import at.melnemex.mbanking.databinding.AccountSettingsBinding;
import at.melnemex.mbanking.databinding.FragmentContainerBinding;
import at.melnemex.mbanking.databinding.CurrencyAmountItemBinding;
import at.melnemex.mbanking.databinding.AttachmentConfirmationItemBinding;
import at.melnemex.mbanking.databinding.BigDataDocumentsBinding;
import at.melnemex.mbanking.databinding.PushAlertActivationBinding;
import at.melnemex.mbanking.databinding.DetailViewPagerBinding;
import at.melnemex.mbanking.databinding.HeaderComposeBinding;
import at.melnemex.mbanking.databinding.RecyclerProgressBinding;
import at.melnemex.mbanking.databinding.DrawerToolbarBinding;
import at.melnemex.mbanking.databinding.DrawerToolbarLayoutBinding;
import at.melnemex.mbanking.databinding.CardBinding;
import at.melnemex.mbanking.databinding.TitleAccountBinding;
import at.melnemex.mbanking.databinding.FragmentBigdataAgreementBindingImpl;
import at.melnemex.mbanking.databinding.PrivatraReturnBinding;
import at.melnemex.mbanking.databinding.FragmentPfmTopCategoriesBindingImpl;
import at.melnemex.mbanking.databinding.FragmentTransferNewBinding;
import at.melnemex.mbanking.databinding.SigningDialogBindingImpl;
import at.melnemex.mbanking.databinding.WebViewDrawerBindingImpl;
import at.melnemex.mbanking.databinding.DrawerToolbarContentBinding;
import at.melnemex.mbanking.databinding.ActivitySettingsContactdataBindingImpl;
import at.melnemex.mbanking.databinding.ErrorMessageBinding;
import at.melnemex.mbanking.databinding.AmountFormBinding;
import at.melnemex.mbanking.databinding.CategoryItemBinding;
import at.melnemex.mbanking.databinding.ActivityAuthorizationDeviceSelectionBindingImpl;
import at.melnemex.mbanking.databinding.FragmentIbanScannerBindingImpl;
import at.melnemex.mbanking.databinding.CategoryDetailBinding;
import at.melnemex.mbanking.databinding.AuthorizationBinding;
import at.melnemex.mbanking.databinding.SecureLoginFragmentBindingImpl;
import at.melnemex.mbanking.databinding.StandingOrderBinding;
import at.melnemex.mbanking.databinding.TransactionDetailBinding;
import at.melnemex.mbanking.databinding.TransferDifferenceBinding;
import at.melnemex.mbanking.databinding.TransferLockStepBinding;
import at.melnemex.mbanking.databinding.PinReorderAddressBindingImpl;
import at.melnemex.mbanking.databinding.StatusItemBinding;
import at.melnemex.mbanking.databinding.TemplateListBinding;
import at.melnemex.mbanking.databinding.DrawerAppToolbarBinding;
import at.melnemex.mbanking.databinding.ActivityTextScannerBindingImpl;
import at.melnemex.mbanking.databinding.AttachmentItemBinding;
import at.melnemex.mbanking.databinding.ListitemPushAlertAccountBalanceBindingImpl;
import at.melnemex.mbanking.databinding.AtmWithdrawalBinding;
import at.melnemex.mbanking.databinding.TransferStepBindingImpl;
import at.melnemex.mbanking.databinding.PinReorderBindingImpl;
import at.melnemex.mbanking.databinding.ItemHeaderBinding;
import at.melnemex.mbanking.databinding.SigningActivityBindingImpl;
import at.melnemex.mbanking.databinding.ActivityIbanScannerBindingImpl;
import at.melnemex.mbanking.databinding.AgreementDocumentBinding;
import at.melnemex.mbanking.databinding.EBoxSearchBinding;
import at.melnemex.mbanking.databinding.HeadlineContentBinding;
import at.melnemex.mbanking.databinding.ListitemPushAlertAccountTurnoverBindingImpl;
import at.melnemex.mbanking.databinding.ToolbarBinding;
import at.melnemex.mbanking.databinding.EServiceEditBindingImpl;
import at.melnemex.mbanking.databinding.FragmentPushNotificationBindingImpl;
import at.melnemex.mbanking.databinding.SigningCompletionFragmentBindingImpl;
import at.melnemex.mbanking.databinding.EmptyBinding;
import at.melnemex.mbanking.databinding.AppToolbarBindingImpl;
import at.melnemex.mbanking.databinding.ElectroniccashDetailFragmentBindingImpl;
import at.melnemex.mbanking.databinding.QrAuthorizationBinding;
import at.melnemex.mbanking.databinding.ActivationBinding;
import at.melnemex.mbanking.databinding.CardItemBinding;
import at.melnemex.mbanking.databinding.ActivityPfmActivationBindingImpl;
import at.melnemex.mbanking.databinding.AccountAuthorizationBinding;
import at.melnemex.mbanking.databinding.TransferLimitsBindingImpl;
import at.melnemex.mbanking.databinding.ScannerOverlayBinding;
import at.melnemex.mbanking.databinding.SigningFragmentBindingImpl;
import at.melnemex.mbanking.databinding.DocumentItemBinding;
import at.melnemex.mbanking.databinding.CardSwipeTabsBinding;
import at.melnemex.mbanking.databinding.DevicePairingAgreementBindingImpl;
import at.melnemex.mbanking.databinding.LimitWarningBindingImpl;
import at.melnemex.mbanking.databinding.TransactionItemBindingImpl;
import at.melnemex.mbanking.databinding.MainActivityBindingImpl;
import at.melnemex.mbanking.databinding.FragmentDevicePairingAgreementBindingImpl;
import at.melnemex.mbanking.databinding.FragmentListStandingorderBindingImpl;
import at.melnemex.mbanking.databinding.ContactIncludeBinding;
import at.melnemex.mbanking.databinding.PfmStatementBinding;
import at.melnemex.mbanking.databinding.DrawerLayoutBindingImpl;
import at.melnemex.mbanking.databinding.AccountShortcutBindingImpl;
import at.melnemex.mbanking.databinding.DocumentItemBindingImpl;
import at.melnemex.mbanking.databinding.TransactionStatusBindingImpl;
import at.melnemex.mbanking.databinding.OrderTransferWidgetBindingImpl;
import at.melnemex.mbanking.databinding.DocumentItemAltBindingImpl;
import at.melnemex.mbanking.databinding.DevicePairingBindingImpl;
import at.melnemex.mbanking.databinding.OnboardingBindingImpl;
import at.melnemex.mbanking.databinding.TransferDetailsBindingImpl;
import at.melnemex.mbanking.databinding.BooleanFlagBinding;
import at.melnemex.mbanking.databinding.PostingFormBinding;
import at.melnemex.mbanking.databinding.ActivityPfmDateSelectionBindingImpl;
import at.melnemex.mbanking.databinding.DescriptionInputBinding;
import at.melnemex.mbanking.databinding.AgreementBindingImpl;
import at.melnemex.mbanking.databinding.StatementItemBinding;
import at.melnemex.mbanking.databinding.VisibilityBinding;
import at.melnemex.mbanking.databinding.EmptyRelativeBinding;
import at.melnemex.mbanking.databinding.RadioAuthorizationBinding;
import at.melnemex.mbanking.databinding.PieChartBinding;
import at.melnemex.mbanking.databinding.FragmentTextScannerBindingImpl;
import at.melnemex.mbanking.databinding.IncludedLoginBinding;
import at.melnemex.mbanking.databinding.TemplateArrowBindingImpl;
import at.melnemex.mbanking.uielements.CircularBackgroundImageView;
import at.melnemex.mbanking.uielements.CurrencyEditText;
import at.melnemex.mbanking.uielements.InfoBox;
import at.melnemex.mbanking.uielements.OrderTransferWidget;
import at.melnemex.mbanking.uielements.ViewPager2SwipeTabsView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * The mapper's only state is the static table below, which is filled when the class initializes,
 * before any method can run. Every instance therefore answers the same way, and callers need no
 * particular order of calls. The instance methods are final, so a subclass cannot change how
 * layouts are dispatched.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout ids and values are local numbers 1..122. The initial capacity of 122 matches
   * the entry count and only sizes the backing arrays, so further puts would still succeed. The
   * field is public, static and mutable, and the static block below is the only code here that
   * writes it.
   */
  public static final SparseIntArray layoutIdLookup = new SparseIntArray(122);

  static {
    // Numbering starts at 1 because 0 is what SparseIntArray.get returns for a missing key, so 0
    // can never stand for a real layout. Each number must equal the case label that builds its
    // binding: 1..50 live in createBinding, 51..100 in internalGetViewDataBinding1 and 101..122 in
    // internalGetViewDataBinding2. Giving a layout a number without a matching case makes
    // getDataBinder return null for it. A mismatched case would check the wrong tag and throw.
    layoutIdLookup.put(R.layout.account_card_layout, 1);
    layoutIdLookup.put(R.layout.account_fragment, 2);
    layoutIdLookup.put(R.layout.activity_account_settings, 3);
    layoutIdLookup.put(R.layout.activity_add_authorization_device, 4);
    layoutIdLookup.put(R.layout.activity_authorization_device_detail, 5);
    layoutIdLookup.put(R.layout.activity_authorization_device_selection, 6);
    layoutIdLookup.put(R.layout.activity_authorization_devices_list, 7);
    layoutIdLookup.put(R.layout.activity_iban_scanner, 8);
    layoutIdLookup.put(R.layout.activity_logout, 9);
    layoutIdLookup.put(R.layout.activity_pfm_activation, 10);
    layoutIdLookup.put(R.layout.activity_pfm_categories, 11);
    layoutIdLookup.put(R.layout.activity_pfm_category_edit, 12);
    layoutIdLookup.put(R.layout.activity_pfm_date_selection, 13);
    layoutIdLookup.put(R.layout.activity_pfm_expenses, 14);
    layoutIdLookup.put(R.layout.activity_pfm_income, 15);
    layoutIdLookup.put(R.layout.activity_pfm_overview_detail, 16);
    layoutIdLookup.put(R.layout.activity_pfm_settings, 17);
    layoutIdLookup.put(R.layout.activity_qr_scanner, 18);
    layoutIdLookup.put(R.layout.activity_settings_contactdata, 19);
    layoutIdLookup.put(R.layout.activity_standingorder_list, 20);
    layoutIdLookup.put(R.layout.activity_text_scanner, 21);
    layoutIdLookup.put(R.layout.agreement_document, 22);
    layoutIdLookup.put(R.layout.app_toolbar, 23);
    // The order of these lines does not matter; only the number does. privatra_onboarding_document
    // gets 24 even though it sits among names that begin otherwise. It is dispatched to case 24 in
    // createBinding like any other entry.
    layoutIdLookup.put(R.layout.privatra_onboarding_document, 24);
    layoutIdLookup.put(R.layout.card_swipe_item, 25);
    layoutIdLookup.put(R.layout.contactdata_verification_textview, 26);
    layoutIdLookup.put(R.layout.credit_card_detail_fragment, 27);
    layoutIdLookup.put(R.layout.creditcard_view, 28);
    layoutIdLookup.put(R.layout.currencyconverterfavorites_list, 29);
    layoutIdLookup.put(R.layout.currencyconverterfavorites_listitem, 30);
    layoutIdLookup.put(R.layout.debitcard_view, 31);
    layoutIdLookup.put(R.layout.default_error_view_with_button, 32);
    layoutIdLookup.put(R.layout.directdebitreturn_order_details, 33);
    layoutIdLookup.put(R.layout.ebox_message_item_attachment, 34);
    layoutIdLookup.put(R.layout.ebox_search_fragment, 35);
    layoutIdLookup.put(R.layout.electroniccash_detail_fragment, 36);
    layoutIdLookup.put(R.layout.electroniccash_overview_fragment, 37);
    layoutIdLookup.put(R.layout.eservice_contract_document, 38);
    layoutIdLookup.put(R.layout.eservice_limit_contract_document, 39);
    layoutIdLookup.put(R.layout.eservice_order_listitem, 40);
    layoutIdLookup.put(R.layout.eservice_orderstate_details_fragment, 41);
    layoutIdLookup.put(R.layout.form_contact_data, 42);
    layoutIdLookup.put(R.layout.fragment_account_balance_push_notification, 43);
    layoutIdLookup.put(R.layout.fragment_account_turnover_push_alert, 44);
    layoutIdLookup.put(R.layout.fragment_add_authorization_device, 45);
    layoutIdLookup.put(R.layout.fragment_affirmation_agreement, 46);
    layoutIdLookup.put(R.layout.fragment_affirmation_netigate_agreement, 47);
    layoutIdLookup.put(R.layout.fragment_authorization_device_detail, 48);
    layoutIdLookup.put(R.layout.fragment_authorization_device_list, 49);
    layoutIdLookup.put(R.layout.fragment_authorization_device_selection, 50);
    // 51 is the first number sent to internalGetViewDataBinding1, because (51 - 1) / 50 = 1. Entry
    // 50, on the line above, still goes to createBinding, because 49 / 50 = 0.
    layoutIdLookup.put(R.layout.fragment_big_data_settings, 51);
    layoutIdLookup.put(R.layout.fragment_bigdata_agreement, 52);
    layoutIdLookup.put(R.layout.fragment_block_card, 53);
    layoutIdLookup.put(R.layout.fragment_block_credit_card, 54);
    layoutIdLookup.put(R.layout.fragment_block_credit_card_signing_completion, 55);
    layoutIdLookup.put(R.layout.fragment_privatra_onboarding, 56);
    layoutIdLookup.put(R.layout.fragment_device_pairing_agreement, 57);
    layoutIdLookup.put(R.layout.fragment_device_pairing_settings, 58);
    layoutIdLookup.put(R.layout.fragment_ebox, 59);
    layoutIdLookup.put(R.layout.fragment_ebox_agreement, 60);
    layoutIdLookup.put(R.layout.fragment_ebox_message_detail, 61);
    layoutIdLookup.put(R.layout.fragment_ebox_message_list, 62);
    layoutIdLookup.put(R.layout.fragment_ebox_push_alert, 63);
    layoutIdLookup.put(R.layout.fragment_finish_privatra_onboarding, 64);
    layoutIdLookup.put(R.layout.fragment_iban_scanner, 65);
    layoutIdLookup.put(R.layout.fragment_limit, 66);
    // The 50-wide grouping means renumbering an entry across a boundary, for example from 50 to
    // 51, also means moving its case into the other switch method.
    layoutIdLookup.put(R.layout.fragment_list_standingorder, 67);
    layoutIdLookup.put(R.layout.fragment_on_boarding, 68);
    layoutIdLookup.put(R.layout.fragment_pfm_category_detail, 69);
    layoutIdLookup.put(R.layout.fragment_pfm_category_edit, 70);
    layoutIdLookup.put(R.layout.fragment_pfm_date_selection, 71);
    layoutIdLookup.put(R.layout.fragment_pfm_overview, 72);
    layoutIdLookup.put(R.layout.fragment_pfm_overview_detail, 73);
    layoutIdLookup.put(R.layout.fragment_pfm_top_categories, 74);
    layoutIdLookup.put(R.layout.fragment_pfm_top_category_detail, 75);
    layoutIdLookup.put(R.layout.fragment_pin_reorder, 76);
    layoutIdLookup.put(R.layout.fragment_pin_reorder_signing_completion, 77);
    layoutIdLookup.put(R.layout.fragment_push_notification, 78);
    layoutIdLookup.put(R.layout.fragment_qr_scanner, 79);
    layoutIdLookup.put(R.layout.fragment_settings_contactdata, 80);
    layoutIdLookup.put(R.layout.fragment_standing_order_detail, 81);
    layoutIdLookup.put(R.layout.fragment_text_scanner, 82);
    layoutIdLookup.put(R.layout.fragment_transfer_new, 83);
    layoutIdLookup.put(R.layout.fragment_update_contact_data, 84);
    layoutIdLookup.put(R.layout.geocontrol_orderstate_widget, 85);
    layoutIdLookup.put(R.layout.icon_text_header_item, 86);
    layoutIdLookup.put(R.layout.item_headline_text, 87);
    layoutIdLookup.put(R.layout.item_onboarding, 88);
    layoutIdLookup.put(R.layout.limit_initial_fragment, 89);
    layoutIdLookup.put(R.layout.limit_orderstate_widget, 90);
    layoutIdLookup.put(R.layout.listitem_account, 91);
    layoutIdLookup.put(R.layout.listitem_authorization_device, 92);
    layoutIdLookup.put(R.layout.listitem_authorization_device_selection, 93);
    layoutIdLookup.put(R.layout.listitem_ebox_message, 94);
    layoutIdLookup.put(R.layout.listitem_ebox_message_detail, 95);
    layoutIdLookup.put(R.layout.listitem_orderrecipient_autocomplete, 96);
    layoutIdLookup.put(R.layout.listitem_pfm_detail_category, 97);
    layoutIdLookup.put(R.layout.listitem_pfm_overview, 98);
    layoutIdLookup.put(R.layout.listitem_push_alert_account_balance, 99);
    layoutIdLookup.put(R.layout.listitem_push_alert_account_turnover, 100);
    // (101 - 1) / 50 = 2, so this entry and every later one through 122 are handled by
    // internalGetViewDataBinding2.
    layoutIdLookup.put(R.layout.listitem_push_alert_ebox, 101);
    layoutIdLookup.put(R.layout.listitem_standingorder, 102);
    layoutIdLookup.put(R.layout.listitem_transfer_state, 103);
    layoutIdLookup.put(R.layout.loading_view, 104);
    layoutIdLookup.put(R.layout.login_form, 105);
    // login_fragment is the only layout here with two accepted tags, one per resource folder, and
    // each tag yields a different binding class; see case 106.
    layoutIdLookup.put(R.layout.login_fragment, 106);
    layoutIdLookup.put(R.layout.personal_finance_manager_activiation_fragment, 107);
    layoutIdLookup.put(R.layout.pfm_account_statements_header, 108);
    layoutIdLookup.put(R.layout.pfm_activation_signing_view, 109);
    layoutIdLookup.put(R.layout.secure_login_fragment, 110);
    layoutIdLookup.put(R.layout.sepa_template_selection_fragment, 111);
    layoutIdLookup.put(R.layout.signing_activity, 112);
    layoutIdLookup.put(R.layout.signing_completion_fragment, 113);
    layoutIdLookup.put(R.layout.signing_fragment, 114);
    layoutIdLookup.put(R.layout.statement_detail_fragment, 115);
    layoutIdLookup.put(R.layout.statement_search_fragment, 116);
    layoutIdLookup.put(R.layout.template_listitem, 117);
    layoutIdLookup.put(R.layout.transfer_activity_new, 118);
    layoutIdLookup.put(R.layout.transfer_buttons, 119);
    layoutIdLookup.put(R.layout.transfer_buttons_vertical, 120);
    layoutIdLookup.put(R.layout.transfers_state_fragment, 121);
    // 122 is the highest number. The third group can take numbers up to 150 before getDataBinder's
    // switch would need another branch. A number above 150 without such a branch would make
    // getDataBinder return null for that layout.
    layoutIdLookup.put(R.layout.webview_activity, 122);
  }

  /**
   * Builds the binding for local numbers 1..50. In each case the view's tag must equal "layout/"
   * plus the layout name plus "_0". A match constructs the class chosen for that layout. Any other
   * tag throws IllegalArgumentException naming the layout and the tag received; this includes a
   * null tag, because String.equals is false for null. Unlike the two group methods, this one is
   * public and static, so a direct caller skips getDataBinder's null-tag check and table lookup.
   */
  public static ViewDataBinding createBinding(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    // The switch value is the local number, not the R.layout id. Callers must translate through
    // layoutIdLookup first; passing a raw resource id would hit the default and return null.
    switch(localizedLayoutId) {
      case 1: {
        // Cases appear in two equivalent shapes: reject-then-build, as here, or
        // build-on-match-then-throw, as in case 2. Both build only on an exact, case-sensitive
        // match of the whole tag string.
        if (!"layout/account_card_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for account_card_layout is invalid. Received: " + tag);
        }
        // The class built for a layout is fixed here, not by the layout's name. Changing which
        // binding a layout gets means editing its case, and the caller must be ready for the new
        // type.
        return new AccountCardLayoutBindingImpl(view, bindingComponent);
      }
      case 2: {
        // The build-on-match shape. Tag "layout/account_fragment_0" yields TransferListBinding,
        // whose name does not follow the layout's. Any other tag, including one for a different
        // layout, falls through to the throw below.
        if ("layout/account_fragment_0".equals(tag)) {
          return new TransferListBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for account_fragment is invalid. Received: " + tag);
      }
      case 3: {
        if (!"layout/activity_account_settings_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_account_settings is invalid. Received: " + tag);
        }
        return new AccountSettingsBinding(view, bindingComponent);
      }
      case 4: {
        if (!"layout/activity_add_authorization_device_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_add_authorization_device is invalid. Received: " + tag);
        }
        // activity_add_authorization_device gets DrawerToolbarBinding, a class whose name is not
        // tied to one layout. Only the tag comparison above ties the view to this layout.
        return new DrawerToolbarBinding(view, bindingComponent);
      }
      case 5: {
        if (!"layout/activity_authorization_device_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_authorization_device_detail is invalid. Received: " + tag);
        }
        return new DrawerToolbarContentBinding(view, bindingComponent);
      }
      case 6: {
        if (!"layout/activity_authorization_device_selection_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_authorization_device_selection is invalid. Received: " + tag);
        }
        return new ActivityAuthorizationDeviceSelectionBindingImpl(view, bindingComponent);
      }
      case 7: {
        if (!"layout/activity_authorization_devices_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_authorization_devices_list is invalid. Received: " + tag);
        }
        // activity_authorization_devices_list gets DrawerAppToolbarBinding, not
        // DrawerToolbarBinding as in case 4. These are separate imported classes, so each layout
        // keeps its own type.
        return new DrawerAppToolbarBinding(view, bindingComponent);
      }
      case 8: {
        if (!"layout/activity_iban_scanner_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_iban_scanner is invalid. Received: " + tag);
        }
        return new ActivityIbanScannerBindingImpl(view, bindingComponent);
      }
      case 9: {
        if (!"layout/activity_logout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_logout is invalid. Received: " + tag);
        }
        // activity_logout gets EmptyBinding. As in every case, the tag check runs first, so a view
        // carrying another layout's tag is rejected rather than wrapped.
        return new EmptyBinding(view, bindingComponent);
      }
      case 10: {
        if (!"layout/activity_pfm_activation_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_pfm_activation is invalid. Received: " + tag);
        }
        return new ActivityPfmActivationBindingImpl(view, bindingComponent);
      }
      case 11: {
        if (!"layout/activity_pfm_categories_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_pfm_categories is invalid. Received: " + tag);
        }
        // activity_pfm_categories yields MainActivityBindingImpl. Code that casts the result must
        // use this class, not one named after the layout.
        return new MainActivityBindingImpl(view, bindingComponent);
      }
      case 12: {
        if (!"layout/activity_pfm_category_edit_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_pfm_category_edit is invalid. Received: " + tag);
        }
        return new DrawerLayoutBindingImpl(view, bindingComponent);
      }
      case 13: {
        if (!"layout/activity_pfm_date_selection_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_pfm_date_selection is invalid. Received: " + tag);
        }
        return new ActivityPfmDateSelectionBindingImpl(view, bindingComponent);
      }
      case 14: {
        if (!"layout/activity_pfm_expenses_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_pfm_expenses is invalid. Received: " + tag);
        }
        // activity_pfm_expenses and activity_pfm_income, the next case, get different classes:
        // MainDrawerBinding here and FragmentDrawerBinding there.
        return new MainDrawerBinding(view, bindingComponent);
      }
      case 15: {
        if (!"layout/activity_pfm_income_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_pfm_income is invalid. Received: " + tag);
        }
        return new FragmentDrawerBinding(view, bindingComponent);
      }
      case 16: {
        if (!"layout/activity_pfm_overview_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_pfm_overview_detail is invalid. Received: " + tag);
        }
        return new ActivityPfmOverviewDetailBindingImpl(view, bindingComponent);
      }
      case 17: {
        if (!"layout/activity_pfm_settings_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_pfm_settings is invalid. Received: " + tag);
        }
        return new FragmentContainerBinding(view, bindingComponent);
      }
      case 18: {
        if (!"layout/activity_qr_scanner_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_qr_scanner is invalid. Received: " + tag);
        }
        return new DrawerToolbarLayoutBinding(view, bindingComponent);
      }
      case 19: {
        // Cases 19 and 20 use the build-on-match shape. Behaviour is the same as the reject-first
        // shape: a match builds, and everything else reaches the throw.
        if ("layout/activity_settings_contactdata_0".equals(tag)) {
          return new ActivitySettingsContactdataBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for activity_settings_contactdata is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout/activity_standingorder_list_0".equals(tag)) {
          return new StandingOrderBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for activity_standingorder_list is invalid. Received: " + tag);
      }
      case 21: {
        if (!"layout/activity_text_scanner_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_text_scanner is invalid. Received: " + tag);
        }
        return new ActivityTextScannerBindingImpl(view, bindingComponent);
      }
      case 22: {
        if (!"layout/agreement_document_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for agreement_document is invalid. Received: " + tag);
        }
        return new AgreementDocumentBinding(view, bindingComponent);
      }
      case 23: {
        if (!"layout/app_toolbar_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for app_toolbar is invalid. Received: " + tag);
        }
        return new AppToolbarBindingImpl(view, bindingComponent);
      }
      case 24: {
        if (!"layout/privatra_onboarding_document_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for privatra_onboarding_document is invalid. Received: " + tag);
        }
        // privatra_onboarding_document yields DocumentItemBinding. Cases 38 and 39 use the
        // separate classes DocumentItemBindingImpl and DocumentItemAltBindingImpl.
        return new DocumentItemBinding(view, bindingComponent);
      }
      case 25: {
        if (!"layout/card_swipe_item_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for card_swipe_item is invalid. Received: " + tag);
        }
        // card_swipe_item is wrapped by AccountShortcutBindingImpl. The constructor receives the
        // tagged root view and the component passed into getDataBinder.
        return new AccountShortcutBindingImpl(view, bindingComponent);
      }
      case 26: {
        if (!"layout/contactdata_verification_textview_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for contactdata_verification_textview is invalid. Received: " + tag);
        }
        return new DescriptionInputBinding(view, bindingComponent);
      }
      case 27: {
        // Case 27 also uses the build-on-match shape. Only the exact tag
        // "layout/credit_card_detail_fragment_0" yields CardInformationBinding.
        if ("layout/credit_card_detail_fragment_0".equals(tag)) {
          return new CardInformationBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for credit_card_detail_fragment is invalid. Received: " + tag);
      }
      case 28: {
        if (!"layout/creditcard_view_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for creditcard_view is invalid. Received: " + tag);
        }
        return new CardDetailsBinding(view, bindingComponent);
      }
      case 29: {
        if (!"layout/currencyconverterfavorites_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for currencyconverterfavorites_list is invalid. Received: " + tag);
        }
        return new RecyclerViewBinding(view, bindingComponent);
      }
      case 30: {
        if (!"layout/currencyconverterfavorites_listitem_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for currencyconverterfavorites_listitem is invalid. Received: " + tag);
        }
        return new CurrencyAmountItemBinding(view, bindingComponent);
      }
      case 31: {
        if (!"layout/debitcard_view_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for debitcard_view is invalid. Received: " + tag);
        }
        // debitcard_view gets CardBinding, while creditcard_view in case 28 gets
        // CardDetailsBinding. The two card layouts are therefore not interchangeable by type.
        return new CardBinding(view, bindingComponent);
      }
      case 32: {
        if (!"layout/default_error_view_with_button_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for default_error_view_with_button is invalid. Received: " + tag);
        }
        return new ErrorMessageBinding(view, bindingComponent);
      }
      case 33: {
        if (!"layout/directdebitreturn_order_details_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for directdebitreturn_order_details is invalid. Received: " + tag);
        }
        return new TransactionDetailBinding(view, bindingComponent);
      }
      case 34: {
        if (!"layout/ebox_message_item_attachment_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for ebox_message_item_attachment is invalid. Received: " + tag);
        }
        return new AttachmentItemBinding(view, bindingComponent);
      }
      case 35: {
        if (!"layout/ebox_search_fragment_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for ebox_search_fragment is invalid. Received: " + tag);
        }
        return new EBoxSearchBinding(view, bindingComponent);
      }
      case 36: {
        if (!"layout/electroniccash_detail_fragment_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for electroniccash_detail_fragment is invalid. Received: " + tag);
        }
        return new ElectroniccashDetailFragmentBindingImpl(view, bindingComponent);
      }
      case 37: {
        if (!"layout/electroniccash_overview_fragment_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for electroniccash_overview_fragment is invalid. Received: " + tag);
        }
        // electroniccash_overview_fragment yields CardSwipeTabsBinding, while the detail fragment
        // in case 36 gets its own Impl class.
        return new CardSwipeTabsBinding(view, bindingComponent);
      }
      case 38: {
        if (!"layout/eservice_contract_document_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for eservice_contract_document is invalid. Received: " + tag);
        }
        // DocumentItemBindingImpl here and DocumentItemBinding in case 24 are different imported
        // types. The Impl suffix alone decides which class eservice_contract_document gets.
        return new DocumentItemBindingImpl(view, bindingComponent);
      }
      case 39: {
        if (!"layout/eservice_limit_contract_document_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for eservice_limit_contract_document is invalid. Received: " + tag);
        }
        return new DocumentItemAltBindingImpl(view, bindingComponent);
      }
      case 40: {
        if (!"layout/eservice_order_listitem_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for eservice_order_listitem is invalid. Received: " + tag);
        }
        return new EmptyRelativeBinding(view, bindingComponent);
      }
      case 41: {
        if (!"layout/eservice_orderstate_details_fragment_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for eservice_orderstate_details_fragment is invalid. Received: " + tag);
        }
        // eservice_orderstate_details_fragment gets TransferDetailsBinding, while case 81 gives
        // fragment_standing_order_detail the separate class TransferDetailsBindingImpl.
        return new TransferDetailsBinding(view, bindingComponent);
      }
      case 42: {
        // Cases 42 to 49 all use the build-on-match shape. Each returns inside its if and throws
        // only when the tag differs.
        if ("layout/form_contact_data_0".equals(tag)) {
          return new ContactDataAgreementBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for form_contact_data is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/fragment_account_balance_push_notification_0".equals(tag)) {
          return new AmountFormBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for fragment_account_balance_push_notification is invalid. Received: " + tag);
      }
      case 44: {
        // fragment_account_turnover_push_alert maps to AtmWithdrawalBinding. The account balance
        // variant in case 43 maps to AmountFormBinding.
        if ("layout/fragment_account_turnover_push_alert_0".equals(tag)) {
          return new AtmWithdrawalBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for fragment_account_turnover_push_alert is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/fragment_add_authorization_device_0".equals(tag)) {
          return new QrAuthorizationBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for fragment_add_authorization_device is invalid. Received: " + tag);
      }
      case 46: {
        if ("layout/fragment_affirmation_agreement_0".equals(tag)) {
          return new DevicePairingAgreementBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for fragment_affirmation_agreement is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/fragment_affirmation_netigate_agreement_0".equals(tag)) {
          return new AgreementBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for fragment_affirmation_netigate_agreement is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/fragment_authorization_device_detail_0".equals(tag)) {
          return new AuthorizationDeviceDetailBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for fragment_authorization_device_detail is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/fragment_authorization_device_list_0".equals(tag)) {
          return new LoadingRecyclerBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for fragment_authorization_device_list is invalid. Received: " + tag);
      }
      case 50: {
        // 50 is the last number this method handles through getDataBinder. From 51 on, the
        // division by 50 sends numbers to the group methods.
        if (!"layout/fragment_authorization_device_selection_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_authorization_device_selection is invalid. Received: " + tag);
        }
        return new RecyclerOnlyBinding(view, bindingComponent);
      }
      // Reached for any number outside 1..50, which getDataBinder never passes here. A direct
      // caller with such a number gets null without an exception, and the tag is not examined.
      default:
        return null;
    }
  }

  /**
   * Entry point for a layout with a single root view. layoutId is translated through
   * layoutIdLookup. An unlisted layout gives 0, and the method returns null without reading the
   * tag, signalling that this mapper does not handle that layout. Trace: fragment_limit maps to
   * 66; (66 - 1) / 50 = 1, so internalGetViewDataBinding1 checks for "layout/fragment_limit_0" and
   * returns TransferLimitsBindingImpl.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, so the > 0 test below also serves as the
    // check that the layout is listed.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down to the handler. A null view would throw
      // NullPointerException at this call, before any tag check.
      final Object tag = view.getTag();
      // A listed layout whose root view has no tag fails here with a plain RuntimeException. A tag
      // that is present but wrong is instead reported by the handler as IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are numbered from 1 and handled in groups of 50
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          // Group 0 goes to the static createBinding, which is the same code a direct caller would
          // reach.
          return createBinding(bindingComponent, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(bindingComponent, view, localizedLayoutId, tag);
        }
        case 2: {
          // Group 2 receives numbers 101..122 from the current table. A quotient above 2 has no
          // branch, leaves the switch and reaches the final return null.
          return internalGetViewDataBinding2(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for layouts not in the table and for numbers whose group has no branch above.
    return null;
  }

  /**
   * Variant for a layout built from several root views. A null or empty array returns null. For a
   * listed layout, only the first view's tag is required, and a null tag throws RuntimeException.
   * No binding is constructed on any path, so every call that does not throw returns null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Tested before views[0] is read, so an empty array cannot raise
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view is inspected; tags on the remaining views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to an R.layout id through LayoutRegistry.layoutIds. A null
   * tag, or a tag with no entry, yields 0, which matches the meaning of 0 in layoutIdLookup as "no
   * layout".
   */
  @Override
  public final int getLayoutId(String tag) {
    // Returning early keeps a null tag from ever being used as a lookup key.
    if (tag == null) {
      return 0;
    }
    // The stored value is cast to Integer. A value of any other type would throw
    // ClassCastException here rather than returning 0.
    Integer tmpVal = (Integer) LayoutRegistry.layoutIds.get(tag);
    // The conditional keeps unboxing away from a null value, which would otherwise throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a numeric binding-variable id to its name through BindingKeyNames.keyNames. No default is
   * supplied here: the result is whatever keyNames.get returns for the id, cast to String.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    return (String) BindingKeyNames.keyNames.get(localId);
  }

  /**
   * Lists further mappers that this one depends on; here that is only the base adapters mapper
   * from the data binding library. A fresh list is built on every call, so callers may change it
   * without affecting later calls.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Handles local numbers 51..100 the same way createBinding handles 1..50. An exact tag match
   * builds the layout's binding, and a mismatch throws IllegalArgumentException naming the layout
   * and the tag received. The method is private and reached only from getDataBinder after its
   * null-tag check, so the tag it receives is never null.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent bindingComponent,
      View view, int localizedLayoutId, Object tag) {
    // Every case in this method uses the reject-first shape, so a successful return is always the
    // last statement of its block.
    switch(localizedLayoutId) {
      case 51: {
        if (!"layout/fragment_big_data_settings_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_big_data_settings is invalid. Received: " + tag);
        }
        return new BigDataDocumentsBinding(view, bindingComponent);
      }
      case 52: {
        if (!"layout/fragment_bigdata_agreement_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_bigdata_agreement is invalid. Received: " + tag);
        }
        return new FragmentBigdataAgreementBindingImpl(view, bindingComponent);
      }
      case 53: {
        if (!"layout/fragment_block_card_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_block_card is invalid. Received: " + tag);
        }
        // fragment_block_card gets TransferLockStepBinding, while fragment_block_credit_card in
        // case 54 gets TransferStepBindingImpl. The two block-card layouts therefore produce
        // unrelated types.
        return new TransferLockStepBinding(view, bindingComponent);
      }
      case 54: {
        if (!"layout/fragment_block_credit_card_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_block_credit_card is invalid. Received: " + tag);
        }
        return new TransferStepBindingImpl(view, bindingComponent);
      }
      case 55: {
        if (!"layout/fragment_block_credit_card_signing_completion_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_block_credit_card_signing_completion is invalid. Received: " + tag);
        }
        // The signing-completion layout for credit card blocking yields EServiceEditBindingImpl.
        // Case 77 gives the pin reorder completion its own class.
        return new EServiceEditBindingImpl(view, bindingComponent);
      }
      case 56: {
        if (!"layout/fragment_privatra_onboarding_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_privatra_onboarding is invalid. Received: " + tag);
        }
        return new AccountAuthorizationBinding(view, bindingComponent);
      }
      case 57: {
        if (!"layout/fragment_device_pairing_agreement_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_device_pairing_agreement is invalid. Received: " + tag);
        }
        return new FragmentDevicePairingAgreementBindingImpl(view, bindingComponent);
      }
      case 58: {
        if (!"layout/fragment_device_pairing_settings_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_device_pairing_settings is invalid. Received: " + tag);
        }
        return new DevicePairingBindingImpl(view, bindingComponent);
      }
      case 59: {
        if (!"layout/fragment_ebox_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_ebox is invalid. Received: " + tag);
        }
        return new FragmentEboxBindingImpl(view, bindingComponent);
      }
      case 60: {
        if (!"layout/fragment_ebox_agreement_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_ebox_agreement is invalid. Received: " + tag);
        }
        return new RadioAuthorizationBinding(view, bindingComponent);
      }
      case 61: {
        if (!"layout/fragment_ebox_message_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_ebox_message_detail is invalid. Received: " + tag);
        }
        return new DetailsLayoutBinding(view, bindingComponent);
      }
      case 62: {
        if (!"layout/fragment_ebox_message_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_ebox_message_list is invalid. Received: " + tag);
        }
        return new TextRelativeBinding(view, bindingComponent);
      }
      case 63: {
        if (!"layout/fragment_ebox_push_alert_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_ebox_push_alert is invalid. Received: " + tag);
        }
        return new PushAlertActivationBinding(view, bindingComponent);
      }
      case 64: {
        if (!"layout/fragment_finish_privatra_onboarding_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_finish_privatra_onboarding is invalid. Received: " + tag);
        }
        return new PrivatraReturnBinding(view, bindingComponent);
      }
      case 65: {
        if (!"layout/fragment_iban_scanner_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_iban_scanner is invalid. Received: " + tag);
        }
        return new FragmentIbanScannerBindingImpl(view, bindingComponent);
      }
      case 66: {
        if (!"layout/fragment_limit_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_limit is invalid. Received: " + tag);
        }
        // Worked example from getDataBinder: fragment_limit, number 66, lands here, and the tag
        // "layout/fragment_limit_0" yields TransferLimitsBindingImpl.
        return new TransferLimitsBindingImpl(view, bindingComponent);
      }
      case 67: {
        if (!"layout/fragment_list_standingorder_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_list_standingorder is invalid. Received: " + tag);
        }
        return new FragmentListStandingorderBindingImpl(view, bindingComponent);
      }
      case 68: {
        if (!"layout/fragment_on_boarding_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_on_boarding is invalid. Received: " + tag);
        }
        return new OnboardingBindingImpl(view, bindingComponent);
      }
      case 69: {
        if (!"layout/fragment_pfm_category_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_pfm_category_detail is invalid. Received: " + tag);
        }
        // fragment_pfm_category_detail gets PieChartBinding. fragment_pfm_top_category_detail in
        // case 75 gets CategoryDetailBinding, so the two detail screens differ in type.
        return new PieChartBinding(view, bindingComponent);
      }
      case 70: {
        if (!"layout/fragment_pfm_category_edit_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_pfm_category_edit is invalid. Received: " + tag);
        }
        return new PfmCategoryEditBinding(view, bindingComponent);
      }
      case 71: {
        if (!"layout/fragment_pfm_date_selection_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_pfm_date_selection is invalid. Received: " + tag);
        }
        return new CredentialsBinding(view, bindingComponent);
      }
      case 72: {
        if (!"layout/fragment_pfm_overview_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_pfm_overview is invalid. Received: " + tag);
        }
        return new PfmOverviewBinding(view, bindingComponent);
      }
      case 73: {
        if (!"layout/fragment_pfm_overview_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_pfm_overview_detail is invalid. Received: " + tag);
        }
        return new DetailViewPagerBinding(view, bindingComponent);
      }
      case 74: {
        if (!"layout/fragment_pfm_top_categories_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_pfm_top_categories is invalid. Received: " + tag);
        }
        return new FragmentPfmTopCategoriesBindingImpl(view, bindingComponent);
      }
      case 75: {
        if (!"layout/fragment_pfm_top_category_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_pfm_top_category_detail is invalid. Received: " + tag);
        }
        return new CategoryDetailBinding(view, bindingComponent);
      }
      case 76: {
        if (!"layout/fragment_pin_reorder_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_pin_reorder is invalid. Received: " + tag);
        }
        // fragment_pin_reorder and fragment_pin_reorder_signing_completion get
        // PinReorderAddressBindingImpl and PinReorderBindingImpl respectively. Swapping them would
        // give each screen the other's fields.
        return new PinReorderAddressBindingImpl(view, bindingComponent);
      }
      case 77: {
        if (!"layout/fragment_pin_reorder_signing_completion_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_pin_reorder_signing_completion is invalid. Received: " + tag);
        }
        return new PinReorderBindingImpl(view, bindingComponent);
      }
      case 78: {
        if (!"layout/fragment_push_notification_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_push_notification is invalid. Received: " + tag);
        }
        return new FragmentPushNotificationBindingImpl(view, bindingComponent);
      }
      case 79: {
        if (!"layout/fragment_qr_scanner_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_qr_scanner is invalid. Received: " + tag);
        }
        return new ScannerOverlayBinding(view, bindingComponent);
      }
      case 80: {
        if (!"layout/fragment_settings_contactdata_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_settings_contactdata is invalid. Received: " + tag);
        }
        return new ContactIncludeBinding(view, bindingComponent);
      }
      case 81: {
        if (!"layout/fragment_standing_order_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_standing_order_detail is invalid. Received: " + tag);
        }
        // fragment_standing_order_detail yields TransferDetailsBindingImpl, a separate class from
        // the TransferDetailsBinding returned for case 41.
        return new TransferDetailsBindingImpl(view, bindingComponent);
      }
      case 82: {
        if (!"layout/fragment_text_scanner_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_text_scanner is invalid. Received: " + tag);
        }
        return new FragmentTextScannerBindingImpl(view, bindingComponent);
      }
      case 83: {
        if (!"layout/fragment_transfer_new_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_transfer_new is invalid. Received: " + tag);
        }
        return new FragmentTransferNewBinding(view, bindingComponent);
      }
      case 84: {
        if (!"layout/fragment_update_contact_data_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_update_contact_data is invalid. Received: " + tag);
        }
        return new AuthorizationBinding(view, bindingComponent);
      }
      case 85: {
        if (!"layout/geocontrol_orderstate_widget_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for geocontrol_orderstate_widget is invalid. Received: " + tag);
        }
        return new StatusItemBinding(view, bindingComponent);
      }
      case 86: {
        if (!"layout/icon_text_header_item_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for icon_text_header_item is invalid. Received: " + tag);
        }
        return new ItemHeaderBinding(view, bindingComponent);
      }
      case 87: {
        if (!"layout/item_headline_text_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_headline_text is invalid. Received: " + tag);
        }
        return new HeadlineContentBinding(view, bindingComponent);
      }
      case 88: {
        if (!"layout/item_onboarding_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_onboarding is invalid. Received: " + tag);
        }
        // item_onboarding gets ActivationBinding, while fragment_on_boarding in case 68 gets
        // OnboardingBindingImpl.
        return new ActivationBinding(view, bindingComponent);
      }
      case 89: {
        if (!"layout/limit_initial_fragment_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for limit_initial_fragment is invalid. Received: " + tag);
        }
        return new LimitWarningBindingImpl(view, bindingComponent);
      }
      case 90: {
        if (!"layout/limit_orderstate_widget_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for limit_orderstate_widget is invalid. Received: " + tag);
        }
        return new TransactionStatusBindingImpl(view, bindingComponent);
      }
      case 91: {
        if (!"layout/listitem_account_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for listitem_account is invalid. Received: " + tag);
        }
        return new StatementItemBinding(view, bindingComponent);
      }
      case 92: {
        if (!"layout/listitem_authorization_device_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for listitem_authorization_device is invalid. Received: " + tag);
        }
        return new RecipientItemBinding(view, bindingComponent);
      }
      case 93: {
        if (!"layout/listitem_authorization_device_selection_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for listitem_authorization_device_selection is invalid. Received: " + tag);
        }
        // listitem_authorization_device_selection yields TitleBinding.
        // listitem_authorization_device in case 92 yields RecipientItemBinding.
        return new TitleBinding(view, bindingComponent);
      }
      case 94: {
        if (!"layout/listitem_ebox_message_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for listitem_ebox_message is invalid. Received: " + tag);
        }
        return new MessageItemBinding(view, bindingComponent);
      }
      case 95: {
        if (!"layout/listitem_ebox_message_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for listitem_ebox_message_detail is invalid. Received: " + tag);
        }
        return new AttachmentConfirmationItemBinding(view, bindingComponent);
      }
      case 96: {
        if (!"layout/listitem_orderrecipient_autocomplete_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for listitem_orderrecipient_autocomplete is invalid. Received: " + tag);
        }
        return new TitleAccountBinding(view, bindingComponent);
      }
      case 97: {
        if (!"layout/listitem_pfm_detail_category_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for listitem_pfm_detail_category is invalid. Received: " + tag);
        }
        return new CategoryItemBinding(view, bindingComponent);
      }
      case 98: {
        if (!"layout/listitem_pfm_overview_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for listitem_pfm_overview is invalid. Received: " + tag);
        }
        return new TransferDifferenceBinding(view, bindingComponent);
      }
      case 99: {
        if (!"layout/listitem_push_alert_account_balance_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for listitem_push_alert_account_balance is invalid. Received: " + tag);
        }
        // Cases 99 and 100 are the last two numbers in this group, each bound to its own Impl
        // class for the balance and turnover push-alert list items.
        return new ListitemPushAlertAccountBalanceBindingImpl(view, bindingComponent);
      }
      case 100: {
        if (!"layout/listitem_push_alert_account_turnover_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for listitem_push_alert_account_turnover is invalid. Received: " + tag);
        }
        return new ListitemPushAlertAccountTurnoverBindingImpl(view, bindingComponent);
      }
      // Numbers outside 51..100 end here. getDataBinder never sends one, so this branch only
      // completes the switch.
      default: {
        return null;
      }
    }
  }

  /**
   * Handles numbers 101..122, with the same tag rule as the other two methods. Its switch has no
   * default. Numbers 123..150, which getDataBinder would route here if the table grew, leave the
   * switch and reach the trailing return null.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent bindingComponent,
      View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case 101: {
        if (!"layout/listitem_push_alert_ebox_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for listitem_push_alert_ebox is invalid. Received: " + tag);
        }
        // listitem_push_alert_ebox gets CardItemBinding rather than a class named like the other
        // push-alert list items in cases 99 and 100.
        return new CardItemBinding(view, bindingComponent);
      }
      case 102: {
        if (!"layout/listitem_standingorder_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for listitem_standingorder is invalid. Received: " + tag);
        }
        return new TransactionItemBindingImpl(view, bindingComponent);
      }
      case 103: {
        if (!"layout/listitem_transfer_state_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for listitem_transfer_state is invalid. Received: " + tag);
        }
        return new OrderTransferWidgetBindingImpl(view, bindingComponent);
      }
      // loading_view yields VisibilityBinding, after the usual exact match of
      // "layout/loading_view_0".
      case 104: {
        if (!"layout/loading_view_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for loading_view is invalid. Received: " + tag);
        }
        return new VisibilityBinding(view, bindingComponent);
      }
      case 105: {
        if (!"layout/login_form_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for login_form is invalid. Received: " + tag);
        }
        return new LoginFormBinding(view, bindingComponent);
      }
      // The only layout with two accepted tags. The tag records which resource folder the view was
      // inflated from, and each folder's variant gets its own binding class.
      case 106: {
        // A view inflated from the default folder carries this tag and is wrapped by LoginBinding.
        if ("layout/login_fragment_0".equals(tag)) {
          return new LoginBinding(view, bindingComponent);
        }
        // A view from the landscape folder carries "layout-land/login_fragment_0" and gets
        // LoginScreenBinding. A caller therefore receives different concrete types depending on
        // orientation. Any third tag throws.
        if (!"layout-land/login_fragment_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for login_fragment is invalid. Received: " + tag);
        }
        return new LoginScreenBinding(view, bindingComponent);
      }
      case 107: {
        if (!"layout/personal_finance_manager_activiation_fragment_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for personal_finance_manager_activiation_fragment is invalid. Received: " + tag);
        }
        return new PersonalFinanceManagerActiviationFragmentBindingImpl(view, bindingComponent);
      }
      case 108: {
        if (!"layout/pfm_account_statements_header_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for pfm_account_statements_header is invalid. Received: " + tag);
        }
        // pfm_account_statements_header yields HeaderComposeBinding after the standard tag match.
        return new HeaderComposeBinding(view, bindingComponent);
      }
      case 109: {
        if (!"layout/pfm_activation_signing_view_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for pfm_activation_signing_view is invalid. Received: " + tag);
        }
        // pfm_activation_signing_view gets SigningDialogBindingImpl. The signing activity,
        // completion and fragment layouts in cases 112 to 114 each get their own Impl class.
        return new SigningDialogBindingImpl(view, bindingComponent);
      }
      case 110: {
        if (!"layout/secure_login_fragment_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for secure_login_fragment is invalid. Received: " + tag);
        }
        return new SecureLoginFragmentBindingImpl(view, bindingComponent);
      }
      case 111: {
        if (!"layout/sepa_template_selection_fragment_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for sepa_template_selection_fragment is invalid. Received: " + tag);
        }
        return new TemplateListBinding(view, bindingComponent);
      }
      case 112: {
        if (!"layout/signing_activity_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for signing_activity is invalid. Received: " + tag);
        }
        return new SigningActivityBindingImpl(view, bindingComponent);
      }
      case 113: {
        if (!"layout/signing_completion_fragment_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for signing_completion_fragment is invalid. Received: " + tag);
        }
        return new SigningCompletionFragmentBindingImpl(view, bindingComponent);
      }
      case 114: {
        if (!"layout/signing_fragment_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for signing_fragment is invalid. Received: " + tag);
        }
        return new SigningFragmentBindingImpl(view, bindingComponent);
      }
      case 115: {
        if (!"layout/statement_detail_fragment_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for statement_detail_fragment is invalid. Received: " + tag);
        }
        return new PfmStatementBinding(view, bindingComponent);
      }
      case 116: {
        if (!"layout/statement_search_fragment_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for statement_search_fragment is invalid. Received: " + tag);
        }
        return new PostingFormBinding(view, bindingComponent);
      }
      case 117: {
        if (!"layout/template_listitem_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for template_listitem is invalid. Received: " + tag);
        }
        return new TemplateArrowBindingImpl(view, bindingComponent);
      }
      case 118: {
        if (!"layout/transfer_activity_new_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for transfer_activity_new is invalid. Received: " + tag);
        }
        // transfer_activity_new yields ContentDrawerBinding, a class name not derived from the
        // layout. Code casting this result must use that type.
        return new ContentDrawerBinding(view, bindingComponent);
      }
      case 119: {
        if (!"layout/transfer_buttons_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for transfer_buttons is invalid. Received: " + tag);
        }
        // transfer_buttons and transfer_buttons_vertical get AuthDeviceBinding and
        // SelectAuthDeviceBinding. The horizontal and vertical variants are therefore separate
        // types, not folder variants as in case 106.
        return new AuthDeviceBinding(view, bindingComponent);
      }
      case 120: {
        if (!"layout/transfer_buttons_vertical_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for transfer_buttons_vertical is invalid. Received: " + tag);
        }
        return new SelectAuthDeviceBinding(view, bindingComponent);
      }
      case 121: {
        if (!"layout/transfers_state_fragment_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for transfers_state_fragment is invalid. Received: " + tag);
        }
        return new RecyclerProgressBinding(view, bindingComponent);
      }
      case 122: {
        if (!"layout/webview_activity_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for webview_activity is invalid. Received: " + tag);
        }
        // 122 is the highest number in the table. webview_activity is wrapped by
        // WebViewDrawerBindingImpl.
        return new WebViewDrawerBindingImpl(view, bindingComponent);
      }
    }
    // Reached only for numbers 123..150, which no table entry produces. No tag is examined on this
    // path.
    return null;
  }
}
