/*
 * Builds, once when the class is first used, a lookup table from a text key of the form
 * "<directory>/<layout name>_0" to the matching constant of R.layout. The whole table lives in the
 * single public static field layoutIds and is filled by one static initializer. The class has no
 * methods, so callers read the map directly with get. Of the 123 keys, 122 use the directory
 * "layout" and one uses "layout-land", which maps to the same constant as its "layout" twin. A key
 * that is not in the table makes get return null rather than throwing.
 */
package at.melnemex.mbanking;

import java.util.HashMap;

/**
 * Declared abstract and given only static members, so it is never created with new; every use goes
 * through layoutIds.
 */
public abstract class LayoutRegistry {
  /**
   * The map is a raw HashMap, so get returns Object and a caller must cast the result before using
   * it as a layout constant. The key passed in must be the exact string, including the directory
   * prefix and the trailing "_0", because HashMap matches keys by equals and hash code.
   */
  public static final HashMap layoutIds;

  static {
    // The initial capacity of 123 equals the number of puts below. HashMap rounds it up to a table
    // of 128 buckets with a threshold of 96 at the default load factor 0.75, so the 97th put still
    // causes one resize to 256 buckets; lookups give the same results either way.
    layoutIds = new HashMap(123);
    // Every entry builds its key from the layout name: for account_card_layout the key is
    // "layout/" + "account_card_layout" + "_0" = "layout/account_card_layout_0", and the value is
    // R.layout.account_card_layout. A new entry must name the same layout in both halves, or a
    // lookup by that key returns another layout's constant.
    layoutIds.put("layout/account_card_layout_0", at.melnemex.mbanking.R.layout.account_card_layout);
    layoutIds.put("layout/account_fragment_0", at.melnemex.mbanking.R.layout.account_fragment);
    layoutIds.put("layout/activity_account_settings_0", at.melnemex.mbanking.R.layout.activity_account_settings);
    layoutIds.put("layout/activity_add_authorization_device_0", at.melnemex.mbanking.R.layout.activity_add_authorization_device);
    layoutIds.put("layout/activity_authorization_device_detail_0", at.melnemex.mbanking.R.layout.activity_authorization_device_detail);
    layoutIds.put("layout/activity_authorization_device_selection_0", at.melnemex.mbanking.R.layout.activity_authorization_device_selection);
    layoutIds.put("layout/activity_authorization_devices_list_0", at.melnemex.mbanking.R.layout.activity_authorization_devices_list);
    layoutIds.put("layout/activity_iban_scanner_0", at.melnemex.mbanking.R.layout.activity_iban_scanner);
    layoutIds.put("layout/activity_logout_0", at.melnemex.mbanking.R.layout.activity_logout);
    // No key repeats anywhere in this block, so each put adds a new entry. If a key did repeat,
    // put would replace the earlier value, and the map would keep only the later constant for that
    // key.
    layoutIds.put("layout/activity_pfm_activation_0", at.melnemex.mbanking.R.layout.activity_pfm_activation);
    layoutIds.put("layout/activity_pfm_categories_0", at.melnemex.mbanking.R.layout.activity_pfm_categories);
    layoutIds.put("layout/activity_pfm_category_edit_0", at.melnemex.mbanking.R.layout.activity_pfm_category_edit);
    layoutIds.put("layout/activity_pfm_date_selection_0", at.melnemex.mbanking.R.layout.activity_pfm_date_selection);
    layoutIds.put("layout/activity_pfm_expenses_0", at.melnemex.mbanking.R.layout.activity_pfm_expenses);
    layoutIds.put("layout/activity_pfm_income_0", at.melnemex.mbanking.R.layout.activity_pfm_income);
    layoutIds.put("layout/activity_pfm_overview_detail_0", at.melnemex.mbanking.R.layout.activity_pfm_overview_detail);
    layoutIds.put("layout/activity_pfm_settings_0", at.melnemex.mbanking.R.layout.activity_pfm_settings);
    layoutIds.put("layout/activity_qr_scanner_0", at.melnemex.mbanking.R.layout.activity_qr_scanner);
    layoutIds.put("layout/activity_settings_contactdata_0", at.melnemex.mbanking.R.layout.activity_settings_contactdata);
    layoutIds.put("layout/activity_standingorder_list_0", at.melnemex.mbanking.R.layout.activity_standingorder_list);
    layoutIds.put("layout/activity_text_scanner_0", at.melnemex.mbanking.R.layout.activity_text_scanner);
    layoutIds.put("layout/agreement_document_0", at.melnemex.mbanking.R.layout.agreement_document);
    layoutIds.put("layout/app_toolbar_0", at.melnemex.mbanking.R.layout.app_toolbar);
    // The puts do not have to follow any sort order. HashMap places entries by hash, so this entry
    // sitting between app_toolbar and card_swipe_item makes no difference to any lookup.
    layoutIds.put("layout/privatra_onboarding_document_0", at.melnemex.mbanking.R.layout.privatra_onboarding_document);
    layoutIds.put("layout/card_swipe_item_0", at.melnemex.mbanking.R.layout.card_swipe_item);
    layoutIds.put("layout/contactdata_verification_textview_0", at.melnemex.mbanking.R.layout.contactdata_verification_textview);
    layoutIds.put("layout/credit_card_detail_fragment_0", at.melnemex.mbanking.R.layout.credit_card_detail_fragment);
    layoutIds.put("layout/creditcard_view_0", at.melnemex.mbanking.R.layout.creditcard_view);
    layoutIds.put("layout/currencyconverterfavorites_list_0", at.melnemex.mbanking.R.layout.currencyconverterfavorites_list);
    layoutIds.put("layout/currencyconverterfavorites_listitem_0", at.melnemex.mbanking.R.layout.currencyconverterfavorites_listitem);
    layoutIds.put("layout/debitcard_view_0", at.melnemex.mbanking.R.layout.debitcard_view);
    layoutIds.put("layout/default_error_view_with_button_0", at.melnemex.mbanking.R.layout.default_error_view_with_button);
    layoutIds.put("layout/directdebitreturn_order_details_0", at.melnemex.mbanking.R.layout.directdebitreturn_order_details);
    layoutIds.put("layout/ebox_message_item_attachment_0", at.melnemex.mbanking.R.layout.ebox_message_item_attachment);
    layoutIds.put("layout/ebox_search_fragment_0", at.melnemex.mbanking.R.layout.ebox_search_fragment);
    layoutIds.put("layout/electroniccash_detail_fragment_0", at.melnemex.mbanking.R.layout.electroniccash_detail_fragment);
    layoutIds.put("layout/electroniccash_overview_fragment_0", at.melnemex.mbanking.R.layout.electroniccash_overview_fragment);
    layoutIds.put("layout/eservice_contract_document_0", at.melnemex.mbanking.R.layout.eservice_contract_document);
    layoutIds.put("layout/eservice_limit_contract_document_0", at.melnemex.mbanking.R.layout.eservice_limit_contract_document);
    layoutIds.put("layout/eservice_order_listitem_0", at.melnemex.mbanking.R.layout.eservice_order_listitem);
    layoutIds.put("layout/eservice_orderstate_details_fragment_0", at.melnemex.mbanking.R.layout.eservice_orderstate_details_fragment);
    layoutIds.put("layout/form_contact_data_0", at.melnemex.mbanking.R.layout.form_contact_data);
    // Only the text between "layout/" and "_0" is the layout name; the prefix and suffix are fixed
    // parts of the key. For example, get("layout/fragment_limit_0") finds R.layout.fragment_limit,
    // while get("fragment_limit") returns null.
    layoutIds.put("layout/fragment_account_balance_push_notification_0", at.melnemex.mbanking.R.layout.fragment_account_balance_push_notification);
    layoutIds.put("layout/fragment_account_turnover_push_alert_0", at.melnemex.mbanking.R.layout.fragment_account_turnover_push_alert);
    layoutIds.put("layout/fragment_add_authorization_device_0", at.melnemex.mbanking.R.layout.fragment_add_authorization_device);
    layoutIds.put("layout/fragment_affirmation_agreement_0", at.melnemex.mbanking.R.layout.fragment_affirmation_agreement);
    layoutIds.put("layout/fragment_affirmation_netigate_agreement_0", at.melnemex.mbanking.R.layout.fragment_affirmation_netigate_agreement);
    layoutIds.put("layout/fragment_authorization_device_detail_0", at.melnemex.mbanking.R.layout.fragment_authorization_device_detail);
    layoutIds.put("layout/fragment_authorization_device_list_0", at.melnemex.mbanking.R.layout.fragment_authorization_device_list);
    layoutIds.put("layout/fragment_authorization_device_selection_0", at.melnemex.mbanking.R.layout.fragment_authorization_device_selection);
    layoutIds.put("layout/fragment_big_data_settings_0", at.melnemex.mbanking.R.layout.fragment_big_data_settings);
    layoutIds.put("layout/fragment_bigdata_agreement_0", at.melnemex.mbanking.R.layout.fragment_bigdata_agreement);
    layoutIds.put("layout/fragment_block_card_0", at.melnemex.mbanking.R.layout.fragment_block_card);
    layoutIds.put("layout/fragment_block_credit_card_0", at.melnemex.mbanking.R.layout.fragment_block_credit_card);
    layoutIds.put("layout/fragment_block_credit_card_signing_completion_0", at.melnemex.mbanking.R.layout.fragment_block_credit_card_signing_completion);
    layoutIds.put("layout/fragment_privatra_onboarding_0", at.melnemex.mbanking.R.layout.fragment_privatra_onboarding);
    layoutIds.put("layout/fragment_device_pairing_agreement_0", at.melnemex.mbanking.R.layout.fragment_device_pairing_agreement);
    layoutIds.put("layout/fragment_device_pairing_settings_0", at.melnemex.mbanking.R.layout.fragment_device_pairing_settings);
    layoutIds.put("layout/fragment_ebox_0", at.melnemex.mbanking.R.layout.fragment_ebox);
    layoutIds.put("layout/fragment_ebox_agreement_0", at.melnemex.mbanking.R.layout.fragment_ebox_agreement);
    layoutIds.put("layout/fragment_ebox_message_detail_0", at.melnemex.mbanking.R.layout.fragment_ebox_message_detail);
    layoutIds.put("layout/fragment_ebox_message_list_0", at.melnemex.mbanking.R.layout.fragment_ebox_message_list);
    layoutIds.put("layout/fragment_ebox_push_alert_0", at.melnemex.mbanking.R.layout.fragment_ebox_push_alert);
    layoutIds.put("layout/fragment_finish_privatra_onboarding_0", at.melnemex.mbanking.R.layout.fragment_finish_privatra_onboarding);
    layoutIds.put("layout/fragment_iban_scanner_0", at.melnemex.mbanking.R.layout.fragment_iban_scanner);
    layoutIds.put("layout/fragment_limit_0", at.melnemex.mbanking.R.layout.fragment_limit);
    layoutIds.put("layout/fragment_list_standingorder_0", at.melnemex.mbanking.R.layout.fragment_list_standingorder);
    layoutIds.put("layout/fragment_on_boarding_0", at.melnemex.mbanking.R.layout.fragment_on_boarding);
    layoutIds.put("layout/fragment_pfm_category_detail_0", at.melnemex.mbanking.R.layout.fragment_pfm_category_detail);
    layoutIds.put("layout/fragment_pfm_category_edit_0", at.melnemex.mbanking.R.layout.fragment_pfm_category_edit);
    layoutIds.put("layout/fragment_pfm_date_selection_0", at.melnemex.mbanking.R.layout.fragment_pfm_date_selection);
    layoutIds.put("layout/fragment_pfm_overview_0", at.melnemex.mbanking.R.layout.fragment_pfm_overview);
    layoutIds.put("layout/fragment_pfm_overview_detail_0", at.melnemex.mbanking.R.layout.fragment_pfm_overview_detail);
    layoutIds.put("layout/fragment_pfm_top_categories_0", at.melnemex.mbanking.R.layout.fragment_pfm_top_categories);
    layoutIds.put("layout/fragment_pfm_top_category_detail_0", at.melnemex.mbanking.R.layout.fragment_pfm_top_category_detail);
    // Some names extend others, such as fragment_pin_reorder and
    // fragment_pin_reorder_signing_completion. They hash to separate entries, so a get with the
    // shorter key never returns the longer layout's constant, and a partial key never matches.
    layoutIds.put("layout/fragment_pin_reorder_0", at.melnemex.mbanking.R.layout.fragment_pin_reorder);
    layoutIds.put("layout/fragment_pin_reorder_signing_completion_0", at.melnemex.mbanking.R.layout.fragment_pin_reorder_signing_completion);
    layoutIds.put("layout/fragment_push_notification_0", at.melnemex.mbanking.R.layout.fragment_push_notification);
    layoutIds.put("layout/fragment_qr_scanner_0", at.melnemex.mbanking.R.layout.fragment_qr_scanner);
    layoutIds.put("layout/fragment_settings_contactdata_0", at.melnemex.mbanking.R.layout.fragment_settings_contactdata);
    layoutIds.put("layout/fragment_standing_order_detail_0", at.melnemex.mbanking.R.layout.fragment_standing_order_detail);
    layoutIds.put("layout/fragment_text_scanner_0", at.melnemex.mbanking.R.layout.fragment_text_scanner);
    layoutIds.put("layout/fragment_transfer_new_0", at.melnemex.mbanking.R.layout.fragment_transfer_new);
    layoutIds.put("layout/fragment_update_contact_data_0", at.melnemex.mbanking.R.layout.fragment_update_contact_data);
    layoutIds.put("layout/geocontrol_orderstate_widget_0", at.melnemex.mbanking.R.layout.geocontrol_orderstate_widget);
    layoutIds.put("layout/icon_text_header_item_0", at.melnemex.mbanking.R.layout.icon_text_header_item);
    layoutIds.put("layout/item_headline_text_0", at.melnemex.mbanking.R.layout.item_headline_text);
    layoutIds.put("layout/item_onboarding_0", at.melnemex.mbanking.R.layout.item_onboarding);
    layoutIds.put("layout/limit_initial_fragment_0", at.melnemex.mbanking.R.layout.limit_initial_fragment);
    layoutIds.put("layout/limit_orderstate_widget_0", at.melnemex.mbanking.R.layout.limit_orderstate_widget);
    // Entries whose names share a stem work the same way: "layout/listitem_authorization_device_0"
    // and "layout/listitem_authorization_device_selection_0" on the next lines are independent
    // keys with independent values.
    layoutIds.put("layout/listitem_account_0", at.melnemex.mbanking.R.layout.listitem_account);
    layoutIds.put("layout/listitem_authorization_device_0", at.melnemex.mbanking.R.layout.listitem_authorization_device);
    layoutIds.put("layout/listitem_authorization_device_selection_0", at.melnemex.mbanking.R.layout.listitem_authorization_device_selection);
    layoutIds.put("layout/listitem_ebox_message_0", at.melnemex.mbanking.R.layout.listitem_ebox_message);
    layoutIds.put("layout/listitem_ebox_message_detail_0", at.melnemex.mbanking.R.layout.listitem_ebox_message_detail);
    layoutIds.put("layout/listitem_orderrecipient_autocomplete_0", at.melnemex.mbanking.R.layout.listitem_orderrecipient_autocomplete);
    layoutIds.put("layout/listitem_pfm_detail_category_0", at.melnemex.mbanking.R.layout.listitem_pfm_detail_category);
    layoutIds.put("layout/listitem_pfm_overview_0", at.melnemex.mbanking.R.layout.listitem_pfm_overview);
    layoutIds.put("layout/listitem_push_alert_account_balance_0", at.melnemex.mbanking.R.layout.listitem_push_alert_account_balance);
    layoutIds.put("layout/listitem_push_alert_account_turnover_0", at.melnemex.mbanking.R.layout.listitem_push_alert_account_turnover);
    layoutIds.put("layout/listitem_push_alert_ebox_0", at.melnemex.mbanking.R.layout.listitem_push_alert_ebox);
    layoutIds.put("layout/listitem_standingorder_0", at.melnemex.mbanking.R.layout.listitem_standingorder);
    layoutIds.put("layout/listitem_transfer_state_0", at.melnemex.mbanking.R.layout.listitem_transfer_state);
    layoutIds.put("layout/loading_view_0", at.melnemex.mbanking.R.layout.loading_view);
    layoutIds.put("layout/login_form_0", at.melnemex.mbanking.R.layout.login_form);
    layoutIds.put("layout/login_fragment_0", at.melnemex.mbanking.R.layout.login_fragment);
    // This is a second key for an already registered layout. Both "layout/login_fragment_0" and
    // "layout-land/login_fragment_0" return R.layout.login_fragment, so the map holds 123 keys but
    // 122 distinct values, and searching the values for that constant finds two keys.
    layoutIds.put("layout-land/login_fragment_0", at.melnemex.mbanking.R.layout.login_fragment);
    layoutIds.put("layout/personal_finance_manager_activiation_fragment_0", at.melnemex.mbanking.R.layout.personal_finance_manager_activiation_fragment);
    layoutIds.put("layout/pfm_account_statements_header_0", at.melnemex.mbanking.R.layout.pfm_account_statements_header);
    layoutIds.put("layout/pfm_activation_signing_view_0", at.melnemex.mbanking.R.layout.pfm_activation_signing_view);
    layoutIds.put("layout/secure_login_fragment_0", at.melnemex.mbanking.R.layout.secure_login_fragment);
    layoutIds.put("layout/sepa_template_selection_fragment_0", at.melnemex.mbanking.R.layout.sepa_template_selection_fragment);
    layoutIds.put("layout/signing_activity_0", at.melnemex.mbanking.R.layout.signing_activity);
    layoutIds.put("layout/signing_completion_fragment_0", at.melnemex.mbanking.R.layout.signing_completion_fragment);
    layoutIds.put("layout/signing_fragment_0", at.melnemex.mbanking.R.layout.signing_fragment);
    // From here to the end the pattern does not change: each line maps one "layout/<name>_0" key
    // to the constant with that name. Only the login_fragment pair above gives one constant two
    // keys.
    layoutIds.put("layout/statement_detail_fragment_0", at.melnemex.mbanking.R.layout.statement_detail_fragment);
    layoutIds.put("layout/statement_search_fragment_0", at.melnemex.mbanking.R.layout.statement_search_fragment);
    layoutIds.put("layout/template_listitem_0", at.melnemex.mbanking.R.layout.template_listitem);
    layoutIds.put("layout/transfer_activity_new_0", at.melnemex.mbanking.R.layout.transfer_activity_new);
    layoutIds.put("layout/transfer_buttons_0", at.melnemex.mbanking.R.layout.transfer_buttons);
    layoutIds.put("layout/transfer_buttons_vertical_0", at.melnemex.mbanking.R.layout.transfer_buttons_vertical);
    layoutIds.put("layout/transfers_state_fragment_0", at.melnemex.mbanking.R.layout.transfers_state_fragment);
    // This is the last put. Once it runs, the initializer is finished and layoutIds holds all 123
    // entries. The JVM completes class initialization before any other thread can read layoutIds,
    // so a normal read never sees a partly filled map.
    layoutIds.put("layout/webview_activity_0", at.melnemex.mbanking.R.layout.webview_activity);
  }
}
