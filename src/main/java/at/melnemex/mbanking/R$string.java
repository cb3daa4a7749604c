/*
 * Maps each named text entry the program uses to a fixed int, one public static field per entry,
 * so other code can refer to a piece of text by number instead of by literal. There are no methods
 * and no instance state: the class is final, its only constructor is private, and each field gets
 * its value from a literal initializer when the class is first initialized. Banner comments group
 * the fields by screen or feature, but the numbers mostly follow the ASCII order of the field
 * names, so fields that sit together in the source are often far apart in value. The fields are
 * not final, so they are not constant expressions: each read fetches the current value at run
 * time, and any code that can see a field can reassign it.
 */
package at.melnemex.mbanking;

/**
 * Callers reach the values only as static fields, for example R$string.app_name, which yields
 * 2131952027. No instance can be made from outside and the class cannot be subclassed. Where a
 * field is written in this source has no effect on its value, so fields can move between banner
 * groups without changing anything at run time.
 */
public final class R$string {

	//--------------------------------------------------
	// Generic App Elements
	//--------------------------------------------------

	public static int app_button_cancel = 2131952021;

	/**
	 * Together with app_button_cancel (2131952021), the app_button_ fields take six successive
	 * values: cancel, close, confirm, next, previous and skip end in 021 through 026, which is the
	 * alphabetical order of their suffixes. app_name then takes 2131952027 because "app_n" sorts
	 * after "app_b".
	 */
	public static int app_button_close = 2131952022;

	public static int app_button_confirm = 2131952023;

	public static int app_button_next = 2131952024;

	public static int app_button_previous = 2131952025;

	public static int app_button_skip = 2131952026;

	public static int app_name = 2131952027;
	
	/**
	 * Its value 2131953014 lies between no_settlement_accounts_for_this_depot_available
	 * (2131953012) and online_banking_url (2131953015), not where the name dravolio_slogan falls
	 * alphabetically. A field's value therefore cannot be worked out from its name; read the field
	 * itself.
	 */
	public static int dravolio_slogan = 2131953014;
	
	/**
	 * The value 2131952080 places this entry between authorizationdevice_save_success (2131952078)
	 * and bigdata_agreed_info (2131952081), in line with the name order "au" < "ba" < "bi", even
	 * though the field is written under the generic banner.
	 */
	public static int bank_name = 2131952080;
    
    /**
     * The cd_ prefix covers eight successive values, 2131952152 to 2131952159:
     * cd_adviser_navigation, the two cd_currencyconverter_ entries, the two cd_finder_ entries,
     * this one at 2131952157, cd_sepa_takeibanpicture and cd_splash_webview. Those fields are
     * spread over three banner groups in this source.
     */
    public static int cd_placeholder = 2131952157;
    
    /**
     * In ASCII an underscore (95) sorts before lowercase letters, so load_more_entries
     * (2131952803) and load_more_sca_required (2131952804) come before loading_data_progress_label
     * at 2131952805 and loading_entries at 2131952806. lock_screen_description and
     * lock_screen_title follow at 2131952807 and 2131952808.
     */
    public static int loading_data_progress_label = 2131952805;
    
    public static int loading_entries = 2131952806;

	/**
	 * 2131952679 sits after formatted_available_amount (2131952677) and before
	 * geocontrol_confirmation_status (2131952683), since "gen" sorts before "geo". It is a
	 * separate entry from the two loading_ fields above, with its own number.
	 */
	public static int general_loading = 2131952679;

	public static int default_placeholder = 2131952329;

	public static int delete_action_text = 2131952340;

	/**
	 * "datep" sorts before "datet", so the plain date picker title holds 2131952325 and the
	 * date-time variant holds the next value, 2131952326. default_placeholder at 2131952329 is the
	 * next value held by any field in this class.
	 */
	public static int datepickerdialog_title = 2131952325;

	public static int datetimepickerdialog_title = 2131952326;

	/**
	 * 2131952802 is one below load_more_entries (2131952803), because "li" sorts before "lo", even
	 * though the two fields sit in different banner groups.
	 */
	public static int list_button_retry = 2131952802;

	/**
	 * search_none_option (2131953273) and the secondary_id_ fields (2131953277 to 2131953282)
	 * share the "se" range; "sea" sorts before "sec", so this entry has the lower number.
	 */
	public static int search_none_option = 2131953273;

	/**
	 * 2131953473 is one above settlementaccounts_settlementaccounts (2131953472) and below the sk_
	 * block that starts at 2131953476, matching "se" < "sh" < "sk".
	 */
	public static int shortcut_disabled_message = 2131953473;

	public static int keystore_pwd = 2131952759;

	/**
	 * Holds only the int 2131953015, not link text. A caller that needs the address must resolve
	 * this number to its text first.
	 */
	public static int online_banking_url = 2131953015;

	/**
	 * Holds 2131952714, below the instant_payment_ entries that start at 2131952717, because "im"
	 * sorts before "in".
	 */
	public static int imprint_url = 2131952714;

	/**
	 * accept (2131953748) sorts before scan (2131953749), so the two text_scanner_ buttons take
	 * adjacent values in that order. template_list_zero_templates at 2131953746 sits just below
	 * them.
	 */
	public static int text_scanner_accept_button = 2131953748;

	public static int text_scanner_scan_button = 2131953749;

	/**
	 * The five countryname_ fields take successive values from this one, 2131952199, through
	 * countryname_sk at 2131952203, in the order at, cz, de, hu, sk. The faq_imprint_ country
	 * variants further down use the same suffix order.
	 */
	public static int countryname_at = 2131952199;

	public static int countryname_cz = 2131952200;

	public static int countryname_de = 2131952201;

	public static int countryname_hu = 2131952202;

	public static int countryname_sk = 2131952203;
    
    /**
     * The title holds 2131953093, below every permission_denied_ and permission_request_ entry,
     * because "permission_a" sorts before "permission_d" and "permission_r".
     */
    public static int permission_alert_title = 2131953093;
    
    /**
     * Each request message is six above its denied counterpart in the shown values: location
     * 2131953101 against 2131953095, qrscanner 103 against 097, ibanscanner 100 against 094,
     * pdfdownload 102 against 096. This spacing is an observation about the current numbers only;
     * always read the field rather than adding six.
     */
    public static int permission_request_alert_location_message = 2131953101;

    public static int permission_denied_alert_location_message = 2131953095;
    
    public static int permission_request_alert_qrscanner_message = 2131953103;

    public static int permission_denied_alert_qrscanner_message = 2131953097;

    public static int permission_request_alert_ibanscanner_message = 2131953100;

    public static int permission_denied_alert_ibanscanner_message = 2131953094;

    public static int permission_request_alert_pdfdownload_message = 2131953102;

    public static int permission_denied_alert_pdfdownload_message = 2131953096;

	/**
	 * 2131953854 sits between transfer_reference_si (2131953853) and transfer_save_recipient
	 * (2131953855), because "sal" sorts before "sav".
	 */
	public static int transfer_saldo_confirm = 2131953854;
	/**
	 * The three download fields are written started, failed, finished, but their values run failed
	 * 2131953807, finished 2131953808, started 2131953809, in name order.
	 */
	public static int transfer_download_started = 2131953809;
	public static int transfer_download_failed = 2131953807;
	public static int transfer_download_finished = 2131953808;
	/**
	 * The two execution_type_ fields take 2131952618 and 2131952619, right after
	 * eshop_aem_productdetail_order_button (2131952617). They are distinct from
	 * transfer_execution_type below, which holds 2131953818.
	 */
	public static int execution_type_instant_payment = 2131952618;
	public static int execution_type_standart = 2131952619;
	/**
	 * transfer_execution (2131953816), transfer_execution_date (2131953817) and this field
	 * (2131953818) are adjacent: a shorter name that is a prefix of a longer one always sorts
	 * first, and "_d" sorts before "_t".
	 */
	public static int transfer_execution_type = 2131953818;
	
	//--------------------------------------------------
	// Alerts
	//--------------------------------------------------
    public static int alert_button_back = 2131951984;

    /**
     * The alert_button_ values are back 2131951984, ok 2131951985, to_adviser 2131951986 and
     * to_onlinebanking 2131951987. "ok" sorts before "to", so ok is the second value even though
     * it is written last of the four.
     */
    public static int alert_button_to_adviser = 2131951986;

	public static int alert_button_to_onlinebanking = 2131951987;

	public static int alert_button_ok = 2131951985;
	
	/**
	 * The title holds 2131952000 and the plain message alert_generic_unknown_error holds
	 * 2131951999. A name that ends in _title after an otherwise equal name sorts after it, so in
	 * this pair the title is one above its text.
	 */
	public static int alert_generic_unknown_error_title = 2131952000;
	
	public static int alert_generic_unknown_error = 2131951999;
	
	/**
	 * The three error_no_connection fields take 2131952605 for the bare name, 2131952606 for
	 * _no_data and 2131952607 for _title. Picking the wrong one of the three shows another entry's
	 * text with no error raised, since all are plain ints.
	 */
	public static int error_no_connection_title = 2131952607;

	public static int error_no_connection = 2131952605;

	public static int error_no_connection_no_data = 2131952606;

	/**
	 * 2131952004 is a separate entry from error_no_connection (2131952605). Both are reachable,
	 * and nothing here links one to the other.
	 */
	public static int alert_no_internet_connection = 2131952004;

	/**
	 * The two websocket entries take 2131952011 and 2131952012, the top of the alert_ range that
	 * begins with alert_app_session_timeout at 2131951983.
	 */
	public static int alert_websocket_connection_error = 2131952011;

	public static int alert_websocket_reconnection_transfer_error = 2131952012;

	/**
	 * The cancel-transfer title (2131951989) is one above its description (2131951988), as
	 * "description" sorts before "title".
	 */
	public static int alert_cancel_transfer_title = 2131951989;
	
	public static int alert_cancel_transfer_description = 2131951988;
	
	/**
	 * alert_copy_isin_description (2131951991) and alert_copyisin_description (2131951994) are two
	 * distinct fields with different numbers, differing in the name only by one underscore. Which
	 * entry is shown depends on that exact spelling.
	 */
	public static int alert_copy_isin_description = 2131951991;
	
	public static int alert_incomplete_login_data = 2131952002;
    
    /**
     * alert_title_hint (2131952006) sorts before alert_title_warning (2131952007), so the warning
     * is the higher of the two even though it is written first.
     */
    public static int alert_title_warning = 2131952007;
    
    public static int alert_title_hint = 2131952006;

    /**
     * "no_" sorts before "not" because the underscore is 95 and "t" is 116, so
     * alert_transfer_no_valid_auth gets 2131952008, ahead of the not_possible button (2131952009)
     * and description (2131952010).
     */
    public static int alert_transfer_not_possible_button = 2131952009;

    public static int alert_transfer_no_valid_auth = 2131952008;

    public static int alert_transfer_not_possible_description = 2131952010;

    /**
     * The login-data entry (2131952002) and the login-profile-data entry (2131952003) are
     * adjacent, since "d" sorts before "p".
     */
    public static int alert_incomplete_login_profile_data = 2131952003;
    
    public static int alert_copyiban_title = 2131951993;
    
    public static int alert_copyiban_description = 2131951992;
    
    public static int alert_copyisin_title = 2131951995;
    
    public static int alert_copyisin_description = 2131951994;
    
    /**
     * 2131952005 is a different entry from error_timeout (2131952609); the two timeout texts are
     * reached through separate fields.
     */
    public static int alert_response_timeout = 2131952005;

    /**
     * 2131951996 falls between alert_copyisin_title (2131951995) and the generic-error entries at
     * 2131951999 and 2131952000.
     */
    public static int alert_eam_invalid_url = 2131951996;

	/**
	 * 2131951990 is a separate entry from the error_invalid_certificate pair below (2131952602 and
	 * 2131952603).
	 */
	public static int alert_certificate_error = 2131951990;

    /**
     * The title (2131952603) is one above its message, error_invalid_certificate (2131952602),
     * following the same title-after-text rule as the other pairs.
     */
    public static int error_invalid_certificate_title = 2131952603;

    public static int error_invalid_certificate = 2131952602;

	public static int error_google_play_not_found = 2131952599;

	/**
	 * error_camera_not_supported (2131952593) and this field (2131952594) are adjacent. The
	 * error_ekyc_ entries at the end of this class fill the next four values, 2131952595 to
	 * 2131952598.
	 */
	public static int error_dialer_not_available = 2131952594;

	public static int error_camera_not_supported = 2131952593;

	public static int error_no_camera_permission = 2131952604;

	/**
	 * error_grant_pushnotifications_permission (2131952600) and
	 * error_no_pushnotifications_permission (2131952608) are separate entries eight apart, split
	 * by "g" and "n" in name order.
	 */
	public static int error_grant_pushnotifications_permission = 2131952600;

	public static int error_no_pushnotifications_permission = 2131952608;

	/**
	 * 2131952001 sits between the generic-error title (2131952000) and alert_incomplete_login_data
	 * (2131952002), since "ib" sorts between "ge" and "in".
	 */
	public static int alert_iban_reader_not_supported = 2131952001;

	//--------------------------------------------------
	// Start & Login
	//--------------------------------------------------	

	public static int login = 2131952809;
    /**
     * The bare login field holds 2131952809 and each login_ name sorts after it.
     * login_bankingno_hint takes 2131952810, the four login_exception_error_ fields take
     * 2131952811 to 2131952814, and the two login_save_disposer fields take 2131952815 and
     * 2131952816.
     */
    public static int login_bankingno_hint = 2131952810;
	
	public static int login_save_disposer = 2131952815;
    
    /**
     * The _pin variant (2131952816) is one above login_save_disposer (2131952815) because the
     * shorter name sorts first.
     */
    public static int login_save_disposer_pin = 2131952816;

	/**
	 * hint_disposer (2131952702) and hint_pin, written in the Biometrics group, are adjacent
	 * values, 2131952702 and 2131952703.
	 */
	public static int hint_disposer = 2131952702;

	/**
	 * The logout dialog entries run message 2131952817, negative 2131952818, positive 2131952819,
	 * title 2131952820. That is alphabetical order, not the title, message, negative, positive
	 * order in which they are written.
	 */
	public static int logout_dialog_title = 2131952820;

	public static int logout_dialog_message = 2131952817;

	public static int logout_dialog_negative = 2131952818;

	public static int logout_dialog_positive = 2131952819;

	//--------------------------------------------------
	//Fullscreen Alert ViewConstructor
	//--------------------------------------------------

	public static int alert_app_session_timeout = 2131951983;
    
    /**
     * The app_alert_ fields take successive values from app_alert_cant_send_email (2131952014)
     * through app_alert_noaccount (2131952020), in name order: cant_send_email, check_input,
     * ebox_list_unavailable, electroniccash_unavailable, eshop_unavailable, header_error,
     * noaccount.
     */
    public static int app_alert_noaccount = 2131952020;

	public static int app_alert_eshop_unavailable = 2131952018;
    
    public static int app_alert_electroniccash_unavailable = 2131952017;

    public static int app_alert_ebox_list_unavailable = 2131952016;
    
	public static int app_alert_cant_send_email = 2131952014;

	/**
	 * 2131952019 puts header_error between eshop_unavailable (2131952018) and noaccount
	 * (2131952020).
	 */
	public static int app_alert_header_error = 2131952019;
	
	public static int app_alert_check_input = 2131952015;

    //--------------------------------------------------
    // Login Alerts ViewConstructor
    //--------------------------------------------------

    public static int login_exception_error_title = 2131952814;
    
    /**
     * The four login_exception_error_ fields run message 2131952811, nr_pin 2131952812, ok
     * 2131952813, title 2131952814. The source writes the title first and the ok button second.
     */
    public static int login_exception_error_ok = 2131952813;

    public static int login_exception_error_message = 2131952811;
    
    public static int login_exception_error_nr_pin = 2131952812;

	//--------------------------------------------------
	// Connectivity
	//--------------------------------------------------

	public static int error_timeout = 2131952609;


    //--------------------------------------------------
    // Overview
    //--------------------------------------------------	

	public static int overview_welcome = 2131953081;

	/**
	 * overview_account_information (2131953080) sorts before overview_welcome (2131953081), so the
	 * welcome text has the higher number even though it is written first.
	 */
	public static int overview_account_information = 2131953080;

	//--------------------------------------------------
	// Menu
	//--------------------------------------------------

	public static int menu_new_badge = 2131952907;

	/**
	 * The three menu_ fields take help 2131952906, new_badge 2131952907 and settings 2131952908.
	 */
	public static int menu_settings = 2131952908;

	public static int menu_help = 2131952906;

	//--------------------------------------------------
	// Navigation
	//--------------------------------------------------

	public static int navigation_messages = 2131952993;

	/**
	 * The navigation_ebanking_ family runs from this bare field at 2131952975 to
	 * navigation_ebanking_transferhistory at 2131952991. In between, the suffixed names mostly
	 * sort by suffix, for example booktransfer 2131952977, ebox 2131952979 and settings
	 * 2131952988.
	 */
	public static int navigation_ebanking = 2131952975;

	public static int navigation_ebanking_login = 2131952983;

	/**
	 * navigation_ebanking_privatra holds 2131952976, directly after navigation_ebanking and before
	 * booktransfer (2131952977), not where its name falls alphabetically. The
	 * actionbar_title_privatra_ and walkthrough_privatra_ fields sit out of name order in the same
	 * way, so their values cannot be derived from their names.
	 */
	public static int navigation_ebanking_privatra = 2131952976;

	public static int navigation_ebanking_logout = 2131952984;

	public static int navigation_ebanking_ebox = 2131952979;

	public static int navigation_ebanking_electroniccash = 2131952980;

	public static int navigation_ebanking_eshop = 2131952981;

	public static int navigation_ebanking_finances = 2131952982;

	public static int navigation_ebanking_sepatransfer = 2131952987;

	/**
	 * 2131952977 comes before navigation_ebanking_eInvoices at 2131952978, because "b" sorts
	 * before "e".
	 */
	public static int navigation_ebanking_booktransfer = 2131952977;

	public static int navigation_ebanking_qrtransfer = 2131952986;

	public static int navigation_ebanking_pfm = 2131952985;

	public static int navigation_ebanking_transferhistory = 2131952991;

	public static int navigation_ebanking_settings = 2131952988;

	public static int navigation_ebanking_standingorder = 2131952989;

	public static int navigation_ebanking_start = 2131952990;
    
    /**
     * The capital "I" (73) sorts before every lowercase letter, so eInvoices (2131952978) comes
     * before ebox (2131952979), electroniccash (2131952980) and eshop (2131952981).
     */
    public static int navigation_ebanking_eInvoices = 2131952978;

    /**
     * The securities entries run navigation_securities 2131952998, navigation_security_order
     * 2131952999, navigation_security_order_buy 2131953000 and navigation_security_orderbook
     * 2131953001. "order_buy" sorts before "orderbook" because the underscore comes before "b".
     */
    public static int navigation_securities = 2131952998;

	/**
	 * The orderbook entries take 2131952994 for the bare name, 2131952995 for financial_overview
	 * and 2131952996 for order, since "f" sorts before "o".
	 */
	public static int navigation_orderbook = 2131952994;

	public static int navigation_orderbook_order = 2131952996;

	public static int navigation_orderbook_financial_overview = 2131952995;

	public static int navigation_security_orderbook = 2131953001;

	public static int navigation_security_order = 2131952999;

	public static int navigation_security_order_buy = 2131953000;

	/**
	 * navigation_service holds 2131953002 and its suffixed entries follow in name order:
	 * backend_chooser 003, caluclator 004, contact_feedback 005, faq_imprint 006, news 007,
	 * pushnotifications 008, all in the 2131953xxx range.
	 */
	public static int navigation_service = 2131953002;

	public static int navigation_service_caluclator = 2131953004;

	public static int navigation_service_contact_feedback = 2131953005;

	public static int navigation_service_faq_imprint = 2131953006;

	public static int navigation_service_pushnotifications = 2131953008;

	public static int navigation_service_news = 2131953007;

	public static int navigation_service_backend_chooser = 2131953003;

    /**
     * navigation_eam (2131952974) sits just above navigation_contact (2131952973) and just below
     * navigation_ebanking (2131952975), since "ea" sorts before "eb".
     */
    public static int navigation_eam = 2131952974;

	public static int navigation_contact = 2131952973;

    /**
     * 2131952997 falls between navigation_orderbook_order (2131952996) and navigation_securities
     * (2131952998), because "p" sorts between "o" and "s".
     */
    public static int navigation_portalswitch_success = 2131952997;
	//--------------------------------------------------
	// Actionbar
	//--------------------------------------------------	
	public static int actionbar_title_overview = 2131951741;
	/**
	 * actionbar_title_overview (2131951741) and this field (2131951730) are written first in the
	 * group but sit in the middle of the actionbar_ range: login comes between limit (2131951729)
	 * and news (2131951731), and overview between orderselection (2131951740) and
	 * pfm_categories_overview (2131951742).
	 */
	public static int actionbar_title_login = 2131951730;
	/**
	 * The two actionbar_button_ fields take the lowest actionbar_ values, 2131951678 and
	 * 2131951679, because "button" sorts before "title". actionbar_title_account follows at
	 * 2131951680.
	 */
	public static int actionbar_button_cancel = 2131951678;
	public static int actionbar_button_done = 2131951679;
	public static int actionbar_title_account = 2131951680;
	public static int actionbar_title_account_configuration = 2131951681;
	public static int actionbar_title_add_authorization_device = 2131951682;
	public static int actionbar_title_adviser = 2131951683;
	public static int actionbar_title_adviser_meeting_request = 2131951684;
	public static int actionbar_title_agreement_affirmation = 2131951685;
	public static int actionbar_title_agreement_affirmation_netigate = 2131951686;
	public static int actionbar_title_agreement_bigdata = 2131951687;
	public static int actionbar_title_agreement_contactdata = 2131951688;
	public static int actionbar_title_agreement_device_pairing = 2131951689;
	public static int actionbar_title_agreement_ebox = 2131951690;
	public static int actionbar_title_apple_pay_finished_failed = 2131951691;
	public static int actionbar_title_apple_pay_finished_success = 2131951692;
	public static int actionbar_title_authentication = 2131951693;
	public static int actionbar_title_authorization_devices = 2131951694;
	public static int actionbar_title_bigdata = 2131951695;
	/**
	 * actionbar_title_privatra_main through actionbar_title_privatra_pin take 2131951696 to
	 * 2131951699, between actionbar_title_bigdata (2131951695) and actionbar_title_ccaccount
	 * (2131951700), apart from where "privatra" falls alphabetically.
	 */
	public static int actionbar_title_privatra_main = 2131951696;
	public static int actionbar_title_privatra_onboarding = 2131951697;
	public static int actionbar_title_privatra_onboarding_finished = 2131951698;
	public static int actionbar_title_privatra_pin = 2131951699;
	public static int actionbar_title_ccaccount = 2131951700;
	public static int actionbar_title_choose_account = 2131951701;
	public static int actionbar_title_choose_security = 2131951702;
	public static int actionbar_title_contact_feedback = 2131951703;
	public static int actionbar_title_contactdata = 2131951704;
	public static int actionbar_title_depot = 2131951705;
	public static int actionbar_title_depot_detail = 2131951706;
	public static int actionbar_title_detail_authorization_device = 2131951707;
	public static int actionbar_title_detail_authorization_device_add = 2131951708;
	public static int actionbar_title_detail_authorization_device_edit = 2131951709;
	public static int actionbar_title_detail_ebox_message = 2131951710;
	public static int actionbar_title_direct_debit_return = 2131951711;
	public static int actionbar_title_eam_detail = 2131951712;
	public static int actionbar_title_eam_overview = 2131951713;
	public static int actionbar_title_ebox = 2131951714;
	public static int actionbar_title_electroniccash_lock = 2131951715;
	public static int actionbar_title_electroniccash_pin_reorder = 2131951716;
	public static int actionbar_title_electroniccashoverview = 2131951717;
	public static int actionbar_title_eshop_overview = 2131951718;
	/**
	 * From faq_imprint (2131951719) the titles stay in name order: finder 2131951720,
	 * finder_atmdetails 2131951721, finder_branchdetails 2131951722, then geocontrol 2131951723.
	 */
	public static int actionbar_title_faq_imprint = 2131951719;
	public static int actionbar_title_finder = 2131951720;
	public static int actionbar_title_finder_atmdetails = 2131951721;
	public static int actionbar_title_finder_branchdetails = 2131951722;
	public static int actionbar_title_geocontrol = 2131951723;
	public static int actionbar_title_gesture_help = 2131951724;
	public static int actionbar_title_help = 2131951725;
	public static int actionbar_title_imprint = 2131951726;
	public static int actionbar_title_investor_profile = 2131951727;
	public static int actionbar_title_licences = 2131951728;
	public static int actionbar_title_limit = 2131951729;
	/**
	 * actionbar_title_news (2131951731) follows actionbar_title_login (2131951730) directly,
	 * although the two fields are written about fifty lines apart.
	 */
	public static int actionbar_title_news = 2131951731;
	public static int actionbar_title_order_book = 2131951732;
	public static int actionbar_title_order_selection_form = 2131951733;
	public static int actionbar_title_orderbook_details = 2131951734;
	public static int actionbar_title_orderbook_filter = 2131951735;
	public static int actionbar_title_orderbook_search_result = 2131951736;
	public static int actionbar_title_orderrecipient = 2131951737;
	public static int actionbar_title_orderrecipient_edit = 2131951738;
	public static int actionbar_title_orders = 2131951739;
	public static int actionbar_title_orderselection = 2131951740;
	public static int actionbar_title_pfm_categories_overview = 2131951742;
	public static int actionbar_title_pfm_category_create = 2131951743;
	public static int actionbar_title_pfm_category_detail_overview = 2131951744;
	public static int actionbar_title_pfm_category_edit = 2131951745;
	public static int actionbar_title_pfm_category_selection = 2131951746;
	public static int actionbar_title_pfm_date_range_selection = 2131951747;
	public static int actionbar_title_pfm_expenses = 2131951748;
	public static int actionbar_title_pfm_income = 2131951749;
	public static int actionbar_title_pfm_income_expenses = 2131951750;
	/**
	 * The pfm_ titles occupy 2131951742 to 2131951754. overview (2131951751) sorts after
	 * income_expenses (2131951750) and before settings (2131951752).
	 */
	public static int actionbar_title_pfm_overview = 2131951751;
	public static int actionbar_title_pfm_settings = 2131951752;
	public static int actionbar_title_pfm_state_change = 2131951753;
	public static int actionbar_title_pfm_turnovers = 2131951754;
	/**
	 * The five pushnotifications_ titles take 2131951755 to 2131951759: edit_balance, edit_ebox,
	 * edit_turnover, list, type_selection.
	 */
	public static int actionbar_title_pushnotifications_edit_balance = 2131951755;
	public static int actionbar_title_pushnotifications_edit_ebox = 2131951756;
	public static int actionbar_title_pushnotifications_edit_turnover = 2131951757;
	public static int actionbar_title_pushnotifications_list = 2131951758;
	public static int actionbar_title_pushnotifications_type_selection = 2131951759;
	public static int actionbar_title_qr_transfer = 2131951760;
	public static int actionbar_title_qrreader_help = 2131951761;
	public static int actionbar_title_roojoom = 2131951762;
	public static int actionbar_title_search = 2131951763;
	public static int actionbar_title_search_results = 2131951764;
	public static int actionbar_title_security_detail = 2131951765;
	public static int actionbar_title_security_order_buy = 2131951766;
	public static int actionbar_title_security_order_cancel = 2131951767;
	public static int actionbar_title_security_order_sell = 2131951768;
	public static int actionbar_title_security_order_summary = 2131951769;
	public static int actionbar_title_security_search = 2131951770;
	public static int actionbar_title_select_authorization_device = 2131951771;
	public static int actionbar_title_selftransfer = 2131951772;
	/**
	 * actionbar_title_selftransfer (2131951772) comes before sepatransfer (2131951773), because
	 * "l" sorts before "p".
	 */
	public static int actionbar_title_sepatransfer = 2131951773;
	public static int actionbar_title_settings = 2131951774;
	public static int actionbar_title_settlement_account = 2131951775;
	/**
	 * splash holds 2131951776, and the ten standingorder_ titles follow at 2131951777 to
	 * 2131951786, in suffix order from amounttype to weekday.
	 */
	public static int actionbar_title_splash = 2131951776;
	public static int actionbar_title_standingorder_amounttype = 2131951777;
	public static int actionbar_title_standingorder_dayofmonth = 2131951778;
	public static int actionbar_title_standingorder_delete = 2131951779;
	public static int actionbar_title_standingorder_details = 2131951780;
	public static int actionbar_title_standingorder_edit = 2131951781;
	public static int actionbar_title_standingorder_interval = 2131951782;
	public static int actionbar_title_standingorder_list = 2131951783;
	public static int actionbar_title_standingorder_months = 2131951784;
	public static int actionbar_title_standingorder_pause = 2131951785;
	public static int actionbar_title_standingorder_weekday = 2131951786;
	public static int actionbar_title_statement_detail = 2131951787;
	public static int actionbar_title_symbols = 2131951788;
	public static int actionbar_title_templates = 2131951789;
	public static int actionbar_title_tradecenter_chooser = 2131951790;
	public static int actionbar_title_transaction_limit_overview = 2131951791;
	/**
	 * 2131951792 is the highest actionbar_ value; addCardToWallet_info_text_failed follows at
	 * 2131951793 because "ad" sorts after "ac".
	 */
	public static int actionbar_title_transfer = 2131951792;

	//--------------------------------------------------
	// Account
	//--------------------------------------------------

	public static int account_balance = 2131951658;

	/**
	 * account_settlementaccount (2131951674) is the last account_ field by value, one below
	 * accountaction_turnover (2131951675); "account_" sorts before "accounta" because the
	 * underscore comes before "a".
	 */
	public static int account_settlementaccount = 2131951674;

	/**
	 * card_limit (2131951659) comes right after account_balance (2131951658), while
	 * lastbillingdate (2131951671) sits after the twelve account_configuration_ fields (2131951660
	 * to 2131951670), since "co" sorts before "la".
	 */
	public static int account_card_limit = 2131951659;

	public static int account_lastbillingdate = 2131951671;

	public static int account_amountavailable = 2131951657;

	/**
	 * account_no_details (2131951672) comes before account_selection_not_available (2131951673),
	 * since "n" sorts before "s".
	 */
	public static int account_selection_not_available = 2131951673;

	public static int account_no_details = 2131951672;

	/**
	 * accountaction_turnover (2131951675) and the two accountdetail_ fields (2131951676,
	 * 2131951677) follow the account_ range, and actionbar_button_cancel at 2131951678 comes right
	 * after.
	 */
	public static int accountaction_turnover = 2131951675;

	/**
	 * The four settlementaccounts_ fields take 2131953469 to 2131953472: amountsavailablesum,
	 * balancesum, marketvaluesum and settlementaccounts, the last written further down in the
	 * PrecisFiles group.
	 */
	public static int settlementaccounts_amountsavailablesum = 2131953469;

	public static int settlementaccounts_balancesum = 2131953470;

	public static int settlementaccounts_marketvaluesum = 2131953471;

	public static int accountdetail_availableamount = 2131951676;

	public static int accountdetail_exchangerate = 2131951677;

	/**
	 * The ccaccount_ fields take four successive values, 2131952148 to 2131952151, and the cd_
	 * range follows at 2131952152.
	 */
	public static int ccaccount_account_balance = 2131952148;

	public static int ccaccount_account_card_limit = 2131952149;

	public static int ccaccount_last_billing_date = 2131952150;

	public static int ccaccount_settlement_account = 2131952151;

	/**
	 * The account_configuration_ values run description header 2131951660, description hint
	 * 2131951661, selection header 2131951662, then the five leading_account_ entries from
	 * already_set_label 2131951663 to not_available_label 2131951667. "account_d" sorts before
	 * "account_s", so the description fields are lowest although written later.
	 */
	public static int account_configuration_account_selection_header = 2131951662;

	public static int account_configuration_leading_account_already_set_label = 2131951663;

	public static int account_configuration_leading_account_label = 2131951666;

	public static int account_configuration_leading_account_header = 2131951665;

	public static int account_configuration_leading_account_not_available_label = 2131951667;

	public static int account_configuration_leading_account_checkbox = 2131951664;

	public static int account_configuration_account_description_header = 2131951660;

	public static int account_configuration_account_description_hint = 2131951661;

	/**
	 * The save entries run save_button 2131951668, save_error 2131951669, save_success 2131951670,
	 * so the error text sits below the success text.
	 */
	public static int account_configuration_save_button = 2131951668;

    public static int account_configuration_save_success = 2131951670;

	public static int account_configuration_save_error = 2131951669;

	/**
	 * 2131952167 lies above the cd_ range (2131952152 to 2131952159), because "ch" sorts after
	 * "cd".
	 */
	public static int choose_account = 2131952167;

    /**
     * The digit "1" (49) sorts before every letter, so the a11y_ fields have the lowest values in
     * this class: selftransfer_date 2131951616, selftransfer_reason_of_payment 2131951617 and
     * sepa_choose_account_button 2131951618.
     */
    public static int a11y_selftransfer_reason_of_payment = 2131951617;

	public static int a11y_selftransfer_date = 2131951616;

	/**
	 * The acc_ fields (2131951646 to 2131951650), accessibility_ fields (2131951651 to 2131951656)
	 * and account_ fields (from 2131951657) follow the a11y_ range in that order, as "acc_" <
	 * "acce" < "acco".
	 */
	public static int a11y_sepa_choose_account_button = 2131951618;
    //--------------------------------------------------
	// Statements
	//--------------------------------------------------

    public static int statement_category_selection_checkbox = 2131953699;

	/**
	 * The statement_ fields form one run from statement_amount at 2131953695 to
	 * statement_valuedate at 2131953740, and the category_selection_ entries here take checkbox
	 * 2131953699, none 2131953700 and save_button 2131953701.
	 */
	public static int statement_category_selection_none = 2131953700;

	public static int statement_category_selection_save_button = 2131953701;

	public static int statement_category_change_success = 2131953698;

	public static int statement_bookingdate = 2131953697;

	public static int statement_valuedate = 2131953740;

	/**
	 * negative (2131953703) sorts before positive (2131953704), so the positive quantifier has the
	 * higher number although written first.
	 */
	public static int statement_detail_quantifier_positive = 2131953704;

	public static int statement_detail_quantifier_negative = 2131953703;

	public static int statement_posting_text = 2131953719;

	public static int statement_recipient = 2131953720;

	public static int statement_originator = 2131953718;

	public static int statement_amount = 2131953695;

	public static int statement_totalamount = 2131953738;

	public static int statement_charges = 2131953702;

	public static int statement_exchangerate = 2131953712;

	public static int statement_foreignamount = 2131953713;

	public static int statement_aviso = 2131953696;

	public static int statement_transactiondate = 2131953739;

	public static int statement_list_zero_statements = 2131953715;

	public static int statement_list_error = 2131953714;

    /**
     * The seven direct_debit_ fields take 2131953705 to 2131953711: original_originator,
     * return_button, return_info_label, return_info_value, return_reason_label,
     * return_reason_value, return_to_turnover_button.
     */
    public static int statement_direct_debit_return_to_turnover_button = 2131953711;

    public static int statement_direct_debit_original_originator = 2131953705;

    public static int statement_direct_debit_return_button = 2131953706;

    public static int statement_direct_debit_return_info_label = 2131953707;

    public static int statement_direct_debit_return_info_value = 2131953708;

    public static int statement_direct_debit_return_reason_label = 2131953709;

    public static int statement_direct_debit_return_reason_value = 2131953710;

	/**
	 * statement_search_ runs from search_btn (2131953721) to search_to_label (2131953737). The
	 * from entries take from 2131953725, from_date 2131953726 and from_label 2131953727, and the
	 * to entries mirror them at 2131953735 to 2131953737.
	 */
	public static int statement_search_from_label = 2131953727;

	public static int statement_search_to_label = 2131953737;

	public static int statement_search_radio_credit = 2131953733;

	public static int statement_search_radio_charge = 2131953732;

	public static int statement_search_posting_text_headline = 2131953731;

	public static int statement_search_category_selection_headline = 2131953722;

	public static int statement_search_category_selection_none = 2131953723;

	public static int statement_search_posting_text = 2131953730;

	public static int statement_search_from = 2131953725;

	public static int statement_search_to = 2131953735;

	public static int statement_search_btn = 2131953721;

	public static int statement_search_reset_btn = 2131953734;

	public static int statement_search_error_wrong_amount = 2131953724;

	public static int statement_search_list_zero_statement = 2131953728;

	public static int statement_search_from_date = 2131953726;

	public static int statement_search_to_date = 2131953736;

	public static int statement_search_no_constraint = 2131953729;

	/**
	 * statement_open (2131953716) and statement_open_s (2131953717) are adjacent; the shorter name
	 * sorts first.
	 */
	public static int statement_open = 2131953716;

	public static int statement_open_s = 2131953717;

    /**
     * The orderrecipient_ fields run from delete_dialog_negative (2131953060) to save_success
     * (2131953079), and this label holds 2131953074.
     */
    public static int orderrecipient_label_recipientdata = 2131953074;

    public static int orderrecipient_hint_recipientname = 2131953073;

    public static int orderrecipient_radio_ibanbic = 2131953077;

    /**
     * recipientIban (2131953071) comes before recipientaccountnumber (2131953072) because the
     * capital "I" (73) sorts before lowercase "a" (97).
     */
    public static int orderrecipient_hint_recipientIban = 2131953071;

    public static int orderrecipient_radio_accountnrbankcode = 2131953076;

    public static int orderrecipient_hint_bankcode = 2131953070;

    public static int orderrecipient_hint_recipientaccountnumber = 2131953072;
    
    /**
     * accountprefix (2131953069) is the lowest hint value; the other hints follow with bankcode
     * 2131953070, recipientIban 2131953071, recipientaccountnumber 2131953072 and recipientname
     * 2131953073.
     */
    public static int orderrecipient_hint_accountprefix = 2131953069;

    public static int orderrecipient_save_success = 2131953079;

    public static int orderrecipient_delete_error = 2131953064;

    public static int orderrecipient_save_error = 2131953078;

    public static int orderrecipient_delete_success = 2131953065;

    public static int orderrecipient_detail_button_save = 2131953067;

    public static int orderrecipient_detail_button_delete = 2131953066;
    
    public static int orderrecipient_detail_edit_label = 2131953068;

    public static int orderrecipient_list_empty = 2131953075;
    
    /**
     * The delete dialog fields follow the pattern seen in several dialogs here: negative
     * 2131953060, positive 2131953061, text 2131953062, title 2131953063. The eam_,
     * authorizationdevice_, pushnotifications_ and pfm_category_edit_ delete dialogs keep the same
     * order.
     */
    public static int orderrecipient_delete_dialog_title = 2131953063;

    public static int orderrecipient_delete_dialog_text = 2131953062;
    
    public static int orderrecipient_delete_dialog_negative = 2131953060;

    public static int orderrecipient_delete_dialog_positive = 2131953061;

	/**
	 * The privatra_onboarding_ ids, 2131952099–2131952110, are ordered account_selection_,
	 * conditions_, finished_, warning_. The finished headlines and texts interleave as canceled
	 * before success.
	 */
	public static int privatra_onboarding_conditions_headline = 2131952101;

	public static int privatra_onboarding_conditions_text = 2131952102;

	/**
	 * conditions_text (2131952102) and conditions_text2 (2131952103) are adjacent; the name
	 * without the digit sorts first.
	 */
	public static int privatra_onboarding_conditions_text2 = 2131952103;

	public static int privatra_onboarding_account_selection_headline = 2131952099;

	public static int privatra_onboarding_account_selection_text = 2131952100;

	public static int privatra_onboarding_finished_headline_success = 2131952106;

	public static int privatra_onboarding_finished_text_success = 2131952108;

	public static int privatra_onboarding_finished_headline_canceled = 2131952105;

	public static int privatra_onboarding_finished_text_canceled = 2131952107;

	public static int privatra_onboarding_finished_button = 2131952104;

	public static int privatra_onboarding_warning_dismissal_title = 2131952110;

	public static int privatra_onboarding_warning_dismissal = 2131952109;

	//--------------------------------------------------
	// Accessibility
	//--------------------------------------------------

	public static int cd_splash_webview = 2131952159;
	
	/**
	 * The two cd_currencyconverter_ fields take 2131952153 for choosefavs and 2131952154 for
	 * confirm, just above cd_adviser_navigation at 2131952152.
	 */
	public static int cd_currencyconverter_choosefavs = 2131952153;
	
	public static int cd_currencyconverter_confirm = 2131952154;

    public static int cd_sepa_takeibanpicture = 2131952158; 
    
    public static int cd_finder_navigator_label = 2131952156;
    
    public static int cd_finder_branch_staff_picture = 2131952155;

	/**
	 * The acc_ values are currencyconverterfavorites_starbutton 2131951646,
	 * help_faq_button_nextfaq 2131951647, help_faq_button_previousfaq 2131951648,
	 * sepa_amount_textfield 2131951649 and settings_changed_security_warning 2131951650. nextfaq
	 * comes before previousfaq although written after it.
	 */
	public static int acc_currencyconverterfavorites_starbutton = 2131951646;	
	
	public static int acc_help_faq_button_previousfaq = 2131951648;
	
	public static int acc_help_faq_button_nextfaq = 2131951647;
	
	public static int acc_sepa_amount_textfield = 2131951649;

	/**
	 * The accessibility_ fields take 2131951651 to 2131951656: call, countryflag, grab_listitem,
	 * mail_icon, rate_icon, transfer_state_icon.
	 */
	public static int accessibility_rate_icon = 2131951655;

	public static int accessibility_grab_listitem = 2131951653;

	public static int accessibility_countryflag = 2131951652;

	public static int accessibility_transfer_state_icon = 2131951656;

	public static int accessibility_call = 2131951651;

	public static int accessibility_mail_icon = 2131951654;

	public static int acc_settings_changed_security_warning = 2131951650;

	//--------------------------------------------------
	// Secondary ID
	//--------------------------------------------------

	public static int secondary_id_selection_dialog_title = 2131953281;

	/**
	 * The secondary_id_ values run accountnumber 2131953277, email 2131953278, iban 2131953279,
	 * phone 2131953280, selection_dialog_title 2131953281, taxnumber 2131953282, in name order
	 * rather than the written order.
	 */
	public static int secondary_id_email = 2131953278;

	public static int secondary_id_accountnumber = 2131953277;

	public static int secondary_id_taxnumber = 2131953282;

	public static int secondary_id_iban = 2131953279;

	public static int secondary_id_phone = 2131953280;

    //--------------------------------------------------
    // Agreements
    //--------------------------------------------------

	public static int agreement_contactdata_label = 2131951956;

    /**
     * The contactdata fields run from agreement_contactdata_canceled at 2131951940 to
     * zipcode_empty at 2131951970. Each input and its _empty variant are adjacent, for example
     * city 2131951941 and city_empty 2131951942.
     */
    public static int agreement_contactdata_info = 2131951955;

    public static int agreement_contactdata_first_name = 2131951950;

	public static int agreement_contactdata_last_name = 2131951957;

    public static int agreement_contactdata_street = 2131951963;

    public static int agreement_contactdata_door = 2131951945;

    public static int agreement_contactdata_floor = 2131951952;

    public static int agreement_contactdata_stairs = 2131951962;

    public static int agreement_contactdata_house_number = 2131951953;

    public static int agreement_contactdata_zipcode = 2131951969;

    public static int agreement_contactdata_city = 2131951941;

    public static int agreement_contactdata_country = 2131951943;

     /**
      * email (2131951947), email_empty (2131951948) and email_invalid_format (2131951949) are
      * adjacent, and phone, phone_empty and phone_invalid_format repeat the pattern at 2131951959
      * to 2131951961.
      */
     public static int agreement_contactdata_email = 2131951947;

    public static int agreement_contactdata_phone = 2131951959;

    public static int agreement_contactdata_first_name_empty = 2131951951;

	public static int agreement_contactdata_last_name_empty = 2131951958;

    public static int agreement_contactdata_street_empty = 2131951964;

    public static int agreement_contactdata_house_number_empty = 2131951954;

    public static int agreement_contactdata_zipcode_empty = 2131951970;

    public static int agreement_contactdata_city_empty = 2131951942;

    public static int agreement_contactdata_country_empty = 2131951944;

    public static int agreement_contactdata_email_empty = 2131951948;

    public static int agreement_contactdata_phone_empty = 2131951960;

    public static int agreement_contactdata_email_invalid_format = 2131951949;

    public static int agreement_contactdata_phone_invalid_format = 2131951961;

    /**
     * canceled (2131951940) is the lowest contactdata value, since "ca" sorts before "ci".
     */
    public static int agreement_contactdata_canceled = 2131951940;

    public static int agreement_contactdata_edit_button = 2131951946;

    public static int agreement_contactdata_validate_button = 2131951965;

    /**
     * The three verificationcode_email_ fields take description 2131951966, empty 2131951967 and
     * hint 2131951968, between validate_button (2131951965) and zipcode (2131951969).
     */
    public static int agreement_contactdata_verificationcode_email_description = 2131951966;

    public static int agreement_contactdata_verificationcode_email_empty = 2131951967;

    public static int agreement_contactdata_verificationcode_email_hint = 2131951968;

    /**
     * Each agreement group keeps the order canceled, info, label, negative, positive; for bigdata
     * that is 2131951935 to 2131951939.
     */
    public static int agreement_bigdata_label = 2131951937;

    public static int agreement_bigdata_info = 2131951936;

    public static int agreement_bigdata_positive = 2131951939;

    public static int agreement_bigdata_negative = 2131951938;

    public static int agreement_bigdata_canceled = 2131951935;

    /**
     * settings_bigdata holds 2131953436 and its explanation 2131953437; unlike the title pairs,
     * the shorter name here is the heading and the longer one sorts after it.
     */
    public static int settings_bigdata_explanation = 2131953437;

    public static int settings_bigdata = 2131953436;

    /**
     * The bigdata_ fields take five successive values, 2131952081 to 2131952085: agreed_info,
     * changed_canceled, changed_success, disagreed_info, section_title.
     */
    public static int bigdata_agreed_info = 2131952081;

    public static int bigdata_changed_canceled = 2131952082;

    public static int bigdata_changed_success = 2131952083;

    public static int bigdata_disagreed_info = 2131952084;

    public static int bigdata_section_title = 2131952085;

    /**
     * device_pairing takes canceled 2131951971, info 2131951972, label 2131951973, negative
     * 2131951974, positive 2131951975, the same five-step order as the other agreements.
     */
    public static int agreement_device_pairing_label = 2131951973;

    public static int agreement_device_pairing_info = 2131951972;

    public static int agreement_device_pairing_positive = 2131951975;

    public static int agreement_device_pairing_negative = 2131951974;

    public static int agreement_device_pairing_canceled = 2131951971;

    /**
     * settings_device_pairing (2131953443) and its explanation (2131953444) come before
     * settings_devicemanagement (2131953445), because the underscore sorts before "m".
     */
    public static int settings_device_pairing_explanation = 2131953444;

    public static int settings_device_pairing = 2131953443;

    /**
     * The device_pairing_ fields take 2131952343 to 2131952347, in the same suffix order as the
     * bigdata_ ones.
     */
    public static int device_pairing_agreed_info = 2131952343;

    public static int device_pairing_changed_canceled = 2131952344;

    public static int device_pairing_changed_success = 2131952345;

    public static int device_pairing_disagreed_info = 2131952346;

    public static int device_pairing_section_title = 2131952347;

    /**
     * The ebox agreement takes 2131951976 to 2131951980, so it follows device_pairing directly.
     */
    public static int agreement_ebox_label = 2131951978;

    public static int agreement_ebox_info = 2131951977;

    public static int agreement_ebox_positive = 2131951980;

    public static int agreement_ebox_negative = 2131951979;

    public static int agreement_ebox_canceled = 2131951976;

    /**
     * The affirmation values run canceled 2131951922, info 2131951923, label 2131951924, negative
     * 2131951925. The eight fields with a second-level prefix take 2131951926 to 2131951933, and
     * positive comes last at 2131951934.
     */
    public static int agreement_affirmation_label = 2131951924;

    public static int agreement_affirmation_info = 2131951923;

    public static int agreement_affirmation_positive = 2131951934;

    public static int agreement_affirmation_negative = 2131951925;

    public static int agreement_affirmation_canceled = 2131951922;

    public static int agreement_affirmation_netigate_info = 2131951928;

    public static int agreement_affirmation_netigate_positive = 2131951933;

    public static int agreement_affirmation_netigate_negative = 2131951932;

    /**
     * The two checkbox labels that end in _email and _phone (2131951929, 2131951930) sort before
     * the one ending in _checkboxes (2131951931), because the underscore comes before "e".
     */
    public static int agreement_affirmation_netigate_label_checkboxes = 2131951931;

    public static int agreement_affirmation_netigate_label_checkbox_email = 2131951929;

    public static int agreement_affirmation_netigate_label_checkbox_phone = 2131951930;

    public static int agreement_affirmation_netigate_confirm_btn = 2131951926;

    public static int agreement_affirmation_netigate_confirm_later_btn = 2131951927;

    //--------------------------------------------------
    // Authentication & Authorization Devices
    //--------------------------------------------------

    public static int authentication_button_authenticate = 2131952031;

    /**
     * The four authentication_ fields take 2131952031 to 2131952034, and the authorizationdevice_
     * fields continue directly from 2131952035.
     */
    public static int authentication_canceled = 2131952032;

    public static int authentication_device_info = 2131952033;

    public static int authentication_verification_code = 2131952034;

    /**
     * The authorizationdevice_ fields are written here in value order, each one above the last,
     * from add_activationcode at 2131952035 to save_success at 2131952078, so in this group the
     * source order and the name order agree.
     */
    public static int authorizationdevice_add_activationcode = 2131952035;

    public static int authorizationdevice_add_canceled = 2131952036;

    public static int authorizationdevice_add_error_toolong_device_name = 2131952037;

    public static int authorizationdevice_add_info = 2131952038;

    public static int authorizationdevice_add_info_result = 2131952039;

    public static int authorizationdevice_add_label = 2131952040;

    public static int authorizationdevice_add_success = 2131952041;

    public static int authorizationdevice_authorize_button = 2131952042;

    public static int authorizationdevice_authorize_info = 2131952043;

    public static int authorizationdevice_authorize_with = 2131952044;

    /**
     * The delete dialog runs negative 2131952045, positive 2131952046, text 2131952047, title
     * 2131952048; delete_error and delete_success follow at 2131952049 and 2131952050.
     */
    public static int authorizationdevice_delete_dialog_negative = 2131952045;

    public static int authorizationdevice_delete_dialog_positive = 2131952046;

    public static int authorizationdevice_delete_dialog_text = 2131952047;

    public static int authorizationdevice_delete_dialog_title = 2131952048;

    public static int authorizationdevice_delete_error = 2131952049;

    public static int authorizationdevice_delete_success = 2131952050;

    /**
     * The deletion-not-allowed dialog has no negative entry, so its positive, text and title
     * fields take 2131952051 to 2131952053.
     */
    public static int authorizationdevice_deletion_not_allowed_dialog_positive = 2131952051;

    public static int authorizationdevice_deletion_not_allowed_dialog_text = 2131952052;

    public static int authorizationdevice_deletion_not_allowed_dialog_title = 2131952053;

    public static int authorizationdevice_detail_button_delete = 2131952054;

    public static int authorizationdevice_detail_button_lock = 2131952055;

    public static int authorizationdevice_detail_button_save = 2131952056;

    public static int authorizationdevice_detail_edit_label = 2131952057;

    public static int authorizationdevice_detail_info_header = 2131952058;

    public static int authorizationdevice_detail_last_changed = 2131952059;

    public static int authorizationdevice_detail_last_changed_description = 2131952060;

    public static int authorizationdevice_detail_model_description = 2131952061;

    public static int authorizationdevice_detail_state_description = 2131952062;

    /**
     * locked (2131952063) sorts before unlocked (2131952064), the last of the detail_ fields.
     */
    public static int authorizationdevice_detail_state_locked = 2131952063;

    public static int authorizationdevice_detail_state_unlocked = 2131952064;

    public static int authorizationdevice_edit_label = 2131952065;

    public static int authorizationdevice_error_empty_name = 2131952066;

    public static int authorizationdevice_label = 2131952067;

    public static int authorizationdevice_list_empty = 2131952068;

    /**
     * The lock dialog keeps the negative, positive, text, title order at 2131952069 to 2131952072,
     * followed by lock_error 2131952073 and lock_success 2131952074.
     */
    public static int authorizationdevice_lock_dialog_negative = 2131952069;

    public static int authorizationdevice_lock_dialog_positive = 2131952070;

    public static int authorizationdevice_lock_dialog_text = 2131952071;

    public static int authorizationdevice_lock_dialog_title = 2131952072;

    public static int authorizationdevice_lock_error = 2131952073;

    public static int authorizationdevice_lock_success = 2131952074;

    public static int authorizationdevice_name_hint = 2131952075;

    public static int authorizationdevice_no_device_available = 2131952076;

    public static int authorizationdevice_save_error = 2131952077;

    public static int authorizationdevice_save_success = 2131952078;

    //--------------------------------------------------
    // SETTINGS
    //--------------------------------------------------

    public static int settings_contactdata = 2131953439;

    /**
     * The contactdata settings values run base 2131953439, canceled 2131953440, explanation
     * 2131953441, saved 2131953442.
     */
    public static int settings_contactdata_explanation = 2131953441;

    public static int settings_contactdata_saved = 2131953442;

    public static int settings_contactdata_canceled = 2131953440;

    /**
     * transaction_limit and its explanation take 2131953466 and 2131953467, just below
     * settings_yes at 2131953468.
     */
    public static int settings_transaction_limit = 2131953466;

    public static int settings_transaction_limit_explanation = 2131953467;

	/**
	 * lockscreen (2131953453) sorts after all four settings_label_ fields (2131953449 to
	 * 2131953452), because "lo" comes after "la".
	 */
	public static int settings_lockscreen = 2131953453;

    public static int settings_lockscreen_explanation = 2131953454;

	/**
	 * settings_bankingnr (2131953434) is the lowest settings_ value, and its explanation follows
	 * at 2131953435.
	 */
	public static int settings_bankingnr = 2131953434;

	public static int settings_bankingnr_explanation = 2131953435;

	/**
	 * securitypattern (2131953458) sorts before securitypin (2131953460); the pin group takes
	 * securitypin 2131953460, error 2131953461 and explanation 2131953462.
	 */
	public static int settings_securitypin = 2131953460;

	public static int settings_securitypattern = 2131953458;

	public static int settings_securitypattern_explanation = 2131953459;

    public static int settings_securitypin_explanation = 2131953462;

	/**
	 * securitysequence (2131953463) has no explanation field and sits just after the pin group.
	 */
	public static int settings_securitysequence = 2131953463;

    /**
     * touchid holds 2131953464 and its explanation 2131953465, while faceid and its explanation
     * sit much lower at 2131953447 and 2131953448, since "f" sorts before "t".
     */
    public static int settings_touchid = 2131953464;

	public static int settings_faceid = 2131953447;

    public static int settings_touchid_explanation = 2131953465;

	public static int settings_faceid_explanation = 2131953448;

	/**
	 * settings_yes (2131953468) and settings_no (2131953455) are not adjacent; they sit where "y"
	 * and "n" fall among the settings_ names.
	 */
	public static int settings_yes = 2131953468;

	public static int settings_no = 2131953455;

	/**
	 * The four settings_label_ fields run accessibilityunlocker 2131953449,
	 * actionbarnavigationlabel 2131953450, biometrics 2131953451, revolvervibrationfeedback
	 * 2131953452.
	 */
	public static int settings_label_biometrics = 2131953451;

	public static int settings_biometrics_explanation = 2131953438;

	public static int settings_devicemanagement = 2131953445;

	public static int settings_devicemanagement_explanation = 2131953446;

	public static int settings_label_revolvervibrationfeedback = 2131953452;

	public static int settings_label_accessibilityunlocker = 2131953449;

	public static int settings_securitypin_error = 2131953461;

	public static int settings_label_actionbarnavigationlabel = 2131953450;

	/**
	 * orderrecipient (2131953456) and its explanation (2131953457) fall between settings_no
	 * (2131953455) and securitypattern (2131953458).
	 */
	public static int settings_orderrecipient = 2131953456;

	public static int settings_orderrecipient_explanation = 2131953457;

	//--------------------------------------------------
	// Version Information
	//--------------------------------------------------

	public static int version_information = 2131953881;

	//--------------------------------------------------
	// EBOX
	//--------------------------------------------------

	public static int ebox_from_date = 2131952483;

	/**
	 * The ebox_ fields take one run from all_messages at 2131952473 to to_date at 2131952498.
	 * from_date (2131952483) and to_date (2131952498) are far apart because "f" and "t" split
	 * them.
	 */
	public static int ebox_to_date = 2131952498;

	public static int ebox_search_text = 2131952497;

	/**
	 * The search entries run search_btn 2131952494, search_from_label 2131952495, search_reset_btn
	 * 2131952496, search_text 2131952497.
	 */
	public static int ebox_search_reset_btn = 2131952496;

	public static int ebox_search_from_label = 2131952495;

	public static int ebox_search_btn = 2131952494;

	public static int ebox_empty = 2131952482;

	public static int ebox_all_messages = 2131952473;

	public static int ebox_no_search_result = 2131952493;

	public static int ebox_attachment_label = 2131952474;

	/**
	 * The listitem_message_ fields take 2131952485 to 2131952492, ordered confirm_until,
	 * confirmed, open_attachments, read_and_confirmed, read_at, received_at, refund_delivery,
	 * to_read.
	 */
	public static int ebox_listitem_message_open_attachments = 2131952487;

	public static int ebox_listitem_message_read_and_confirmed = 2131952488;

	public static int ebox_listitem_message_received_at = 2131952490;

    public static int ebox_listitem_message_read_at = 2131952489;

	public static int ebox_listitem_message_refund_delivery = 2131952491;

	public static int ebox_listitem_message_confirm_until = 2131952485;

	public static int ebox_listitem_message_confirmed = 2131952486;

	public static int ebox_detailitem_message_refund_delivery = 2131952481;

    /**
     * deletion_failed (2131952479) sorts before deletion_success (2131952480).
     */
    public static int ebox_deletion_success_message = 2131952480;

    public static int ebox_deletion_failed_message = 2131952479;

    /**
     * This dialog uses message instead of text, which still sorts before negative, giving message
     * 2131952475, negative 2131952476, positive 2131952477, title 2131952478.
     */
    public static int ebox_delete_dialog_title = 2131952478;

    public static int ebox_delete_dialog_message = 2131952475;

    public static int ebox_delete_dialog_negative = 2131952476;

    public static int ebox_delete_dialog_positive = 2131952477;

    /**
     * 2131952484 places listitem_important just below the listitem_message_ entries, since "i"
     * sorts before "m".
     */
    public static int ebox_listitem_important = 2131952484;

	public static int ebox_listitem_message_to_read = 2131952492;

	//--------------------------------------------------
	// ExternalAccounts
	//--------------------------------------------------

	public static int eam_overview_listitem_valid_until = 2131952437;

	/**
	 * eam_list_empty (2131952436) sits between the detail_ entries (ending at 2131952435) and
	 * overview_listitem_valid_until (2131952437).
	 */
	public static int eam_list_empty = 2131952436;

	public static int eam_detail_recipient = 2131952433;

	public static int eam_detail_valid_until = 2131952435;

	public static int eam_detail_creation_date = 2131952430;

	public static int eam_detail_amount = 2131952429;

	public static int eam_detail_payment_reference_reason_of_payment = 2131952432;

	/**
	 * The eam_detail_ values run amount 2131952429, creation_date 2131952430, delete_button
	 * 2131952431, payment_reference 2131952432, recipient 2131952433, transfer_btn 2131952434,
	 * valid_until 2131952435.
	 */
	public static int eam_detail_delete_button = 2131952431;

	public static int eam_detail_transfer_btn = 2131952434;

    /**
     * The eam_ delete dialog takes negative 2131952424, positive 2131952425, text 2131952426,
     * title 2131952427, and eam_delete_success follows at 2131952428.
     */
    public static int eam_delete_dialog_title = 2131952427;

    public static int eam_delete_dialog_text = 2131952426;

	public static int eam_delete_dialog_negative = 2131952424;

	public static int eam_delete_dialog_positive = 2131952425;

	public static int eam_delete_success = 2131952428;

	/**
	 * save_success (2131952438) is the highest eam_ value, and the eamr_errorcode_ block starts
	 * one above it.
	 */
	public static int eam_save_success = 2131952438;

	//ExternalAccounts ErrorResponse

	public static int eamr_errorcode_ccrl = 2131952441;

	/**
	 * The 34 eamr_errorcode_ fields take 34 successive values, 2131952439 to 2131952472, ordered
	 * by their four-character suffix. The source lists them in a different order, so the place of
	 * a code in this file says nothing about its number.
	 */
	public static int eamr_errorcode_prpi = 2131952456;

	public static int eamr_errorcode_sagi = 2131952458;

	public static int eamr_errorcode_trnf = 2131952463;

	public static int eamr_errorcode_ibni = 2131952451;

	public static int eamr_errorcode_urli = 2131952466;

	public static int eamr_errorcode_crex = 2131952443;

	public static int eamr_errorcode_sgci = 2131952459;

	public static int eamr_errorcode_bici = 2131952440;

	/**
	 * av2t holds 2131952439, the lowest of the codes, because the digit "2" sorts before every
	 * letter in "av" followed by a third character.
	 */
	public static int eamr_errorcode_av2t = 2131952439;

	public static int eamr_errorcode_hddf = 2131952450;

	public static int eamr_errorcode_vlex = 2131952470;

	public static int eamr_errorcode_vlnf = 2131952472;

	public static int eamr_errorcode_iidi = 2131952453;

	public static int eamr_errorcode_vliv = 2131952471;

	public static int eamr_errorcode_cdvi = 2131952442;

	public static int eamr_errorcode_curi = 2131952446;

	public static int eamr_errorcode_vles = 2131952469;

	public static int eamr_errorcode_dtit = 2131952447;

	public static int eamr_errorcode_msng = 2131952454;

	public static int eamr_errorcode_fpiv = 2131952449;

	public static int eamr_errorcode_idci = 2131952452;

	public static int eamr_errorcode_rjtd = 2131952457;

	public static int eamr_errorcode_tedf = 2131952462;

	public static int eamr_errorcode_taxi = 2131952461;

	public static int eamr_errorcode_veri = 2131952468;

	public static int eamr_errorcode_plti = 2131952455;

	public static int eamr_errorcode_crnf = 2131952444;

	public static int eamr_errorcode_etei = 2131952448;

    public static int eamr_errorcode_sgiv = 2131952460;

    public static int eamr_errorcode_urls = 2131952467;

	public static int eamr_errorcode_csti = 2131952445;

	public static int eamr_errorcode_typi = 2131952464;

	/**
	 * unkn holds 2131952465, after typi (2131952464) and before urli (2131952466).
	 */
	public static int eamr_errorcode_unkn = 2131952465;

	//--------------------------------------------------
	// Geocontrol
	//--------------------------------------------------

	public static int electroniccash_geocontrol_label = 2131952528;

	/**
	 * The electroniccash_geocontrol_ fields take 2131952523 to 2131952534, starting with button
	 * and ending with status_permanently_disabled; label (2131952528) sits after
	 * infobox_confirm_description (2131952527).
	 */
	public static int electroniccash_geocontrol_current_state_label = 2131952524;

	public static int electroniccash_geocontrol_enabled_label = 2131952526;

	public static int electroniccash_geocontrol_disabled_label = 2131952525;

	public static int electroniccash_geocontrol_status_enabled = 2131952533;

	public static int electroniccash_geocontrol_status_disabled = 2131952532;

	/**
	 * The three status_ entries run disabled 2131952532, enabled 2131952533, permanently_disabled
	 * 2131952534; the newstatus_ pair sits at 2131952529 and 2131952530.
	 */
	public static int electroniccash_geocontrol_status_permanently_disabled = 2131952534;

	public static int electroniccash_geocontrol_newstatus_enabled = 2131952530;

	public static int electroniccash_geocontrol_newstatus_disabled = 2131952529;

	public static int electroniccash_geocontrol_button = 2131952523;

	public static int electroniccash_geocontrol_infobox_confirm_description = 2131952527;

	/**
	 * geocontrol_date_from and geocontrol_date_to take 2131952684 and 2131952685, after
	 * geocontrol_confirmation_status (2131952683), separate from the electroniccash_geocontrol_
	 * range.
	 */
	public static int geocontrol_date_from = 2131952684;

	public static int geocontrol_date_to = 2131952685;

	public static int geocontrol_confirmation_status = 2131952683;

	/**
	 * scheduled_deactivation_status (2131952531) falls between newstatus_enabled (2131952530) and
	 * status_disabled (2131952532), since "sc" sorts before "st".
	 */
	public static int electroniccash_geocontrol_scheduled_deactivation_status = 2131952531;

	/**
	 * Though written under Geocontrol, this holds 2131952152, the first cd_ value.
	 */
	public static int cd_adviser_navigation = 2131952152;

	//--------------------------------------------------
	// Geocontrol, Cardlock
	//--------------------------------------------------

	public static int electroniccash_lock_content_creditcard_lock_description = 2131952569;

	/**
	 * The card lock label (2131952564) is one above its description (2131952563). The creditcard
	 * lock description sits at 2131952569, after the content_card_reorder_ entries.
	 */
	public static int electroniccash_lock_content_card_lock_label = 2131952564;

	public static int electroniccash_lock_content_card_lock_description = 2131952563;

	//--------------------------------------------------
	// ElectronicCash, Pin Reorder, Address
	//--------------------------------------------------

	public static int electroniccash_lock_address_header = 2131952553;

	/**
	 * The lock_address_ values run header 2131952553, invalid 2131952554, invalid_continue_info
	 * 2131952555, valid 2131952556, valid_continue_info 2131952557.
	 */
	public static int electroniccash_lock_address_valid = 2131952556;

	public static int electroniccash_lock_address_valid_continue_info = 2131952557;

	public static int electroniccash_lock_address_invalid = 2131952554;

	public static int electroniccash_lock_address_invalid_continue_info = 2131952555;

	//--------------------------------------------------
	// ElectronicCash, Pin Reorder
	//--------------------------------------------------

	public static int electroniccash_lock_card_reorder_header = 2131952561;

	/**
	 * card_reorder_header (2131952561) and info (2131952562) fall after card_lock_header and info
	 * (2131952559, 2131952560), since "l" sorts before "r".
	 */
	public static int electroniccash_lock_card_reorder_info = 2131952562;

	public static int electroniccash_lock_content_card_reorder_label = 2131952565;

	/**
	 * The reorder yes variants run invalid 2131952567 before valid 2131952568, while reorder_no
	 * sits at 2131952566.
	 */
	public static int electroniccash_lock_content_card_reorder_yes_address_valid = 2131952568;

	public static int electroniccash_lock_content_card_reorder_yes_address_invalid = 2131952567;

	public static int electroniccash_lock_content_card_reorder_no = 2131952566;

	//--------------------------------------------------
	// Cardlock
	//--------------------------------------------------

	public static int electroniccash_lock_card_lock_header = 2131952559;

	/**
	 * card_lock_header and card_lock_info take 2131952559 and 2131952560, right after lock_button
	 * (2131952558).
	 */
	public static int electroniccash_lock_card_lock_info = 2131952560;

	/**
	 * 2131952570 follows creditcard_lock_description (2131952569).
	 */
	public static int electroniccash_lock_infobox_confirm_description = 2131952570;

	//--------------------------------------------------
	// ElectronicCash
	//--------------------------------------------------

	public static int electroniccash_limit_change_not_allowed_header = 2131952539;

	//--------------------------------------------------
	// ElectronicCash Details
	//--------------------------------------------------

	public static int electroniccash_carddetails_headline = 2131952503;

	/**
	 * The carddetails_ fields take 2131952500 to 2131952522, from cardnumber to state_unknown. The
	 * plain state label (2131952506) comes before all state_ variants.
	 */
	public static int electroniccash_carddetails_iban = 2131952504;

	public static int electroniccash_carddetails_expirationdate = 2131952502;

	public static int electroniccash_carddetails_cardnumber = 2131952500;

	public static int electroniccash_carddetails_owner = 2131952505;

	public static int electroniccash_carddetails_description = 2131952501;

	public static int electroniccash_carddetails_state = 2131952506;

	/**
	 * The state values run active 2131952507, deleted 2131952508, the deletion_ trio 2131952509 to
	 * 2131952511, inactive 2131952512, then locked and its variants from 2131952513, not_expensed
	 * 2131952521 and unknown 2131952522.
	 */
	public static int electroniccash_carddetails_state_active = 2131952507;

	public static int electroniccash_carddetails_state_locked = 2131952513;

	/**
	 * The locked_ variants run cheating 2131952514, creditworthiness 2131952515, death 2131952516,
	 * hard_cz 2131952517, mailloss 2131952518, oli 2131952519, soft_cz 2131952520.
	 */
	public static int electroniccash_carddetails_state_locked_death = 2131952516;

	public static int electroniccash_carddetails_state_locked_creditworthiness = 2131952515;

	public static int electroniccash_carddetails_state_locked_mailloss = 2131952518;

	public static int electroniccash_carddetails_state_deleted = 2131952508;

	public static int electroniccash_carddetails_state_locked_cheating = 2131952514;

	public static int electroniccash_carddetails_state_not_expensed = 2131952521;

	/**
	 * deletion_pending (2131952509), deletion_validity (2131952510) and deletion_year_end
	 * (2131952511) are adjacent.
	 */
	public static int electroniccash_carddetails_state_deletion_pending = 2131952509;

	public static int electroniccash_carddetails_state_deletion_validity = 2131952510;

	public static int electroniccash_carddetails_state_deletion_year_end = 2131952511;

	public static int electroniccash_carddetails_state_inactive = 2131952512;

	public static int electroniccash_carddetails_state_locked_soft_cz = 2131952520;

	public static int electroniccash_carddetails_state_locked_hard_cz = 2131952517;

    public static int electroniccash_carddetails_state_locked_oli = 2131952519;

	public static int electroniccash_carddetails_state_unknown = 2131952522;

	//--------------------------------------------------
	// ElectronicCash - Limit
	//--------------------------------------------------

    public static int electroniccash_limit_infobox_confirm_description = 2131952544;

	/**
	 * The limit_ fields run from limit_atm at 2131952535 to limit_warning at 2131952552.
	 * current_label (2131952541) and current_limits_label (2131952542) are adjacent, the shorter
	 * name first.
	 */
	public static int electroniccash_limit_current_label = 2131952541;

	public static int electroniccash_limit_new_label = 2131952545;

	public static int electroniccash_card_services = 2131952499;

	public static int electroniccash_limit_total = 2131952551;

	public static int electroniccash_limit_atm = 2131952535;

	public static int electroniccash_limit_terminal = 2131952550;

	public static int electroniccash_limit_selfservice = 2131952548;

	/**
	 * The suffixed selfservice variant (2131952549) is one above the plain selfservice entry
	 * (2131952548).
	 */
	public static int electroniccash_limit_selfservice_nexi = 2131952549;

	/**
	 * The change_not_allowed group runs base 2131952537, coowner 2131952538, header 2131952539,
	 * locked 2131952540, all after change_button (2131952536).
	 */
	public static int electroniccash_limit_change_not_allowed = 2131952537;

	public static int electroniccash_limit_change_not_allowed_coowner = 2131952538;

	public static int electroniccash_limit_change_not_allowed_locked = 2131952540;

	/**
	 * The order_ fields take 2131952572 to 2131952582, from order_duration to order_state_enabled.
	 * order_label (2131952577) sits after the three order_from_ entries.
	 */
	public static int electroniccash_order_label = 2131952577;

	public static int electroniccash_limit_change_button = 2131952536;

	public static int electroniccash_order_duration_label = 2131952573;

	public static int electroniccash_order_duration = 2131952572;

	public static int electroniccash_order_from_account = 2131952574;

	public static int electroniccash_order_from_card = 2131952575;

	public static int electroniccash_order_from_owner = 2131952576;

	/**
	 * legal_note (2131952578) sorts before legal_note_label (2131952579), the longer name last.
	 */
	public static int electroniccash_order_limit_legal_note_label = 2131952579;

	public static int electroniccash_order_limit_legal_note = 2131952578;

	public static int electroniccash_manage_apple_pay_button = 2131952571;

	public static int electroniccash_limit_current_limits_label = 2131952542;

	public static int electroniccash_limit_order_new_daily_limits_label = 2131952547;

	public static int electroniccash_limit_warning = 2131952552;

	/**
	 * order_state (2131952580) comes before order_state_disabled (2131952581) and
	 * order_state_enabled (2131952582).
	 */
	public static int electroniccash_order_state_enabled = 2131952582;

	public static int electroniccash_order_state_disabled = 2131952581;

	public static int electroniccash_order_state = 2131952580;

	/**
	 * documents_error holds 2131952543, between current_limits_label (2131952542) and
	 * infobox_confirm_description (2131952544).
	 */
	public static int electroniccash_limit_documents_error = 2131952543;

	/**
	 * 2131952546 puts this between new_label (2131952545) and order_new_daily_limits_label
	 * (2131952547).
	 */
	public static int electroniccash_limit_onlinebankingcz = 2131952546;

	//--------------------------------------------------
	// ElectronicCash - Pin Reorder
	//--------------------------------------------------

    public static int electroniccash_pin_reorder_infobox_confirm_description = 2131952591;

	/**
	 * The pin_reorder_ fields take 2131952583 to 2131952591: the five address_ entries, then
	 * button, info_description, info_label and infobox_confirm_description.
	 */
	public static int electroniccash_pin_reorder_address_header = 2131952583;

	public static int electroniccash_pin_reorder_address_valid = 2131952586;

	public static int electroniccash_pin_reorder_address_valid_info = 2131952587;

	public static int electroniccash_pin_reorder_address_invalid = 2131952584;

	public static int electroniccash_pin_reorder_address_invalid_info = 2131952585;

	//BUTTON
	public static int electroniccash_pin_reorder_button = 2131952588;

	/**
	 * info_description (2131952589) sorts before info_label (2131952590), the reverse of the
	 * written order.
	 */
	public static int electroniccash_pin_reorder_info_description = 2131952589;

	public static int electroniccash_pin_reorder_info_label = 2131952590;

	/**
	 * 2131952558 sits between lock_address_valid_continue_info (2131952557) and
	 * lock_card_lock_header (2131952559).
	 */
	public static int electroniccash_lock_button = 2131952558;

	//--------------------------------------------------
	// ElectronicCash - Orders
	//--------------------------------------------------

	public static int eservice_orderstate_card_lock = 2131952611;

	/**
	 * The eservice_orderstate_ values run card_lock 2131952611, geocontrol_active 2131952612,
	 * geocontrol_fromto 2131952613, geocontrol_inactive 2131952614, limitchange 2131952615,
	 * pin_reorder 2131952616.
	 */
	public static int eservice_orderstate_pin_reorder = 2131952616;

	public static int eservice_orderstate_limitchange = 2131952615;

	/**
	 * The three geocontrol order states sort active, fromto, inactive, so fromto's 2131952613
	 * falls between the other two.
	 */
	public static int eservice_orderstate_geocontrol_active = 2131952612;

	public static int eservice_orderstate_geocontrol_inactive = 2131952614;

	public static int eservice_orderstate_geocontrol_fromto = 2131952613;

	//--------------------------------------------------
	// ElectronicCash - PrecisFiles
	//--------------------------------------------------	

	public static int settlementaccounts_settlementaccounts = 2131953472;

	/**
	 * 2131952349 places disposernumber right after the device_pairing_ fields (up to 2131952347).
	 */
	public static int disposernumber = 2131952349;

	/**
	 * The formatted_ values run account_balance 2131952675, account_card_limit 2131952676,
	 * available_amount 2131952677.
	 */
	public static int formatted_account_card_limit = 2131952676;

	public static int formatted_account_balance = 2131952675;

	public static int formatted_available_amount = 2131952677;

	//--------------------------------------------------
	// Push Notifications
	//--------------------------------------------------

	public static int pushnotifications_list_enable_all = 2131953236;

	/**
	 * The pushnotifications_list_ entries span 2131953221 to 2131953239; the two description_
	 * fields take disabled 2131953225 and enabled 2131953226.
	 */
	public static int pushnotifications_list_description_disabled = 2131953225;

    public static int pushnotifications_list_description_enabled = 2131953226;

    public static int pushnotifications_list_turnover_incoming = 2131953238;

	public static int pushnotifications_list_turnover_outgoing = 2131953239;

	/**
	 * balance_lower_limit (2131953222) and balance_upper_limit (2131953223) follow
	 * list_balance_headline (2131953221).
	 */
	public static int pushnotifications_list_balance_lower_limit = 2131953222;

	public static int pushnotifications_list_balance_upper_limit = 2131953223;

    public static int pushnotifications_list_turnover_headline = 2131953237;

	public static int pushnotifications_list_balance_headline = 2131953221;

	/**
	 * The edit_ fields take 2131953204 to 2131953220, from account_header to turnover_outgoing;
	 * save (2131953217) falls after error_empty_amount (2131953216).
	 */
	public static int pushnotifications_edit_account_header = 2131953204;

	public static int pushnotifications_edit_save = 2131953217;

	public static int pushnotifications_edit_delete = 2131953210;

    public static int pushnotifications_edit_amount_header = 2131953205;

	public static int pushnotifications_edit_amount_hint = 2131953206;

	public static int pushnotifications_save_success = 2131953240;

	public static int pushnotifications_edit_error_empty_amount = 2131953216;

	/**
	 * The lower limit (2131953207) sorts before the upper limit (2131953208), opposite to the
	 * order written here.
	 */
	public static int pushnotifications_edit_balance_amount_upper_limit = 2131953208;

	public static int pushnotifications_edit_balance_amount_lower_limit = 2131953207;

	public static int pushnotifications_edit_balance_description = 2131953209;

    public static int pushnotifications_edit_turnover_outgoing = 2131953220;

	public static int pushnotifications_edit_turnover_incoming = 2131953219;

	public static int pushnotifications_edit_turnover_description = 2131953218;

    /**
     * delete_error (2131953202) and delete_success (2131953203) follow the four delete_dialog_
     * fields at 2131953198 to 2131953201.
     */
    public static int pushnotifications_delete_success = 2131953203;

    public static int pushnotifications_delete_error = 2131953202;

    public static int pushnotifications_delete_dialog_title = 2131953201;

    public static int pushnotifications_delete_dialog_text = 2131953200;

    public static int pushnotifications_delete_dialog_negative = 2131953198;

    public static int pushnotifications_delete_dialog_positive = 2131953199;

    public static int pushnotifications_list_create_first_notification_button_title = 2131953224;

	/**
	 * alert_not_available holds 2131953197, the lowest pushnotifications_ value.
	 */
	public static int pushnotifications_alert_not_available = 2131953197;

    /**
     * The type_selection_ values run balance description 2131953241, balance title 2131953242,
     * ebox description 2131953243, ebox title 2131953244, turnover description 2131953245,
     * turnover title 2131953246.
     */
    public static int pushnotifications_type_selection_turnover_title = 2131953246;

	public static int pushnotifications_type_selection_turnover_description = 2131953245;

	public static int pushnotifications_type_selection_balance_title = 2131953242;

    public static int pushnotifications_type_selection_balance_description = 2131953241;

	public static int pushnotifications_edit_ebox_description = 2131953213;

    public static int pushnotifications_type_selection_ebox_description = 2131953243;

    public static int pushnotifications_type_selection_ebox_title = 2131953244;

    public static int pushnotifications_list_ebox_title = 2131953231;

	public static int pushnotifications_edit_ebox_enable = 2131953214;

	/**
	 * Case matters in the order: edit_eInvoices_ (2131953211, 2131953212) comes before edit_ebox_
	 * (2131953213, 2131953214), which comes before edit_einvoice_enable (2131953215), because "I"
	 * (73) < "b" (98) < "i" (105).
	 */
	public static int pushnotifications_edit_eInvoices_description = 2131953211;

	public static int pushnotifications_edit_eInvoices_title = 2131953212;

	public static int pushnotifications_edit_einvoice_enable = 2131953215;

	public static int pushnotifications_list_eInvoices_title = 2131953227;

	public static int pushnotifications_list_ebox_disabled = 2131953228;

	public static int pushnotifications_list_ebox_enabled = 2131953229;

	public static int pushnotifications_list_ebox_headline = 2131953230;

	/**
	 * The list_einvoice_ fields run disabled 2131953232, enabled 2131953233, headline 2131953234,
	 * title 2131953235, after list_eInvoices_title (2131953227) and the list_ebox_ entries
	 * (2131953228 to 2131953231).
	 */
	public static int pushnotifications_list_einvoice_disabled = 2131953232;

	public static int pushnotifications_list_einvoice_enabled = 2131953233;

	public static int pushnotifications_list_einvoice_headline = 2131953234;

	public static int pushnotifications_list_einvoice_title = 2131953235;

	//--------------------------------------------------
	// eShop
	//--------------------------------------------------

	public static int eshop_aem_productdetail_order_button = 2131952617;

	/**
	 * failed (2131951793) sorts before success (2131951794), and adviser_branch follows at
	 * 2131951795.
	 */
	public static int addCardToWallet_info_text_failed = 2131951793;

	public static int addCardToWallet_info_text_success = 2131951794;

	//--------------------------------------------------
	// TRANSFER
	//--------------------------------------------------

	public static int transfer_bank_transfer_label = 2131953780;

	/**
	 * The transfer_ fields form one run from transfer_account_balance at 2131953775 to
	 * transfer_zip at 2131953876. This label holds 2131953780, one above
	 * transfer_bank_selftransfer_label (2131953779).
	 */
	public static int transfer_to_label = 2131953870;

	public static int transfer_from_label = 2131953821;

	public static int transfer_details = 2131953805;

	/**
	 * transfer_number (2131953844) and transfer_owner (2131953845) are adjacent because no
	 * transfer_ name sorts between "nu" and "ow".
	 */
	public static int transfer_number = 2131953844;

	public static int transfer_owner = 2131953845;

	/**
	 * bic_confirm (2131953781) and iban_confirm (2131953822) are far apart because many transfer_
	 * names fall between "b" and "i".
	 */
	public static int transfer_bic_confirm = 2131953781;

	public static int transfer_iban_confirm = 2131953822;

	public static int transfer_amount = 2131953776;

	public static int transfer_execution = 2131953816;

    /**
     * execution_date holds 2131953817, one above transfer_execution.
     */
    public static int transfer_execution_date = 2131953817;

	/**
	 * transfer_details (2131953805) and transfer_detailsOfPayment (2131953806) are adjacent; the
	 * shorter name sorts first.
	 */
	public static int transfer_detailsOfPayment = 2131953806;
    
    /**
     * btn_authorize holds 2131953783, while label_authorize_with at 2131953840 is far away, since
     * "b" and "l" split them.
     */
    public static int transfer_btn_authorize = 2131953783;

    public static int transfer_label_authorize_with = 2131953840;

	/**
	 * 2131953799 puts this after transfer_city (2131953798) and before transfer_conversion
	 * (2131953800), because "cons" sorts before "conv".
	 */
	public static int transfer_constant_symbol_no_selection = 2131953799;

    /**
     * The infobox_order_ values run canceled 2131953827, delayed 2131953828, deleted 2131953829,
     * executed 2131953830, not the written order executed, delayed, canceled, deleted.
     */
    public static int transfer_infobox_order_executed = 2131953830;

	public static int transfer_infobox_order_delayed = 2131953828;

    public static int transfer_infobox_order_canceled = 2131953827;

	public static int transfer_infobox_order_deleted = 2131953829;

    /**
     * btn_abort holds 2131953782, the lowest of the eleven transfer_btn_ fields that reach
     * btn_to_overview at 2131953793.
     */
    public static int transfer_btn_abort = 2131953782;

    public static int transfer_conversion = 2131953800;

	public static int transfer_error_account = 2131953810;

    public static int transfer_recipient_confirm = 2131953849;

	public static int transfer_bank_selftransfer_label = 2131953779;

	/**
	 * The currency fields are written huf, czk, eur but hold czk 2131953802, eur 2131953803, huf
	 * 2131953804.
	 */
	public static int transfer_currency_huf = 2131953804;

	public static int transfer_currency_czk = 2131953802;

	public static int transfer_currency_eur = 2131953803;

	public static int transfer_save_recipient = 2131953855;

	/**
	 * The error_ values run account 2131953810, amountavailable 2131953811, amountlimit
	 * 2131953812, empty_amount 2131953813, empty_tan 2131953814, zero_amount 2131953815.
	 */
	public static int transfer_error_empty_amount = 2131953813;

	public static int transfer_error_amountavailable = 2131953811;

	public static int transfer_error_empty_tan = 2131953814;

	public static int transfer_error_zero_amount = 2131953815;

	/**
	 * The reference entries run reference 2131953850, reference_nrc 2131953851, reference_rf
	 * 2131953852, reference_si 2131953853.
	 */
	public static int transfer_reference_rf = 2131953852;

	public static int transfer_reference_nrc = 2131953851;

	public static int transfer_reference_si = 2131953853;

	public static int transfer_reference = 2131953850;

	public static int transfer_payment_reference = 2131953846;

	/**
	 * submission_date (2131953865) and submission_date2 (2131953866) are adjacent, the name
	 * without the digit first.
	 */
	public static int transfer_submission_date = 2131953865;

	public static int transfer_submission_date2 = 2131953866;

	/**
	 * The state fields are written deleted, accepted, delayed, executed, failed but hold accepted
	 * 2131953856, delayed 2131953857, deleted 2131953858, executed 2131953859, failed 2131953860.
	 * A mapping from state to text must name each field rather than add an offset to one of them.
	 */
	public static int transfer_state_deleted = 2131953858;
	public static int transfer_state_accepted = 2131953856;
	public static int transfer_state_delayed = 2131953857;
	public static int transfer_state_executed = 2131953859;
	public static int transfer_state_failed = 2131953860;

    /**
     * identifier_converted (2131953823) comes after iban_confirm (2131953822), since "ib" sorts
     * before "id".
     */
    public static int transfer_identifier_converted = 2131953823;

    public static int transfer_error_amountlimit = 2131953812;

	/**
	 * The check_account values run the bare field 2131953794, active 2131953795, not_existing
	 * 2131953796, use_data 2131953797.
	 */
	public static int transfer_check_account_use_data = 2131953797;

	public static int transfer_check_account_not_existing = 2131953796;

	public static int transfer_check_account_active = 2131953795;

	public static int transfer_check_account = 2131953794;

	/**
	 * The vopbox_ values run close_match 2131953871, headline 2131953872, match 2131953873,
	 * no_match 2131953874, not_applicable 2131953875.
	 */
	public static int transfer_vopbox_headline = 2131953872;

	public static int transfer_vopbox_match = 2131953873;

	public static int transfer_vopbox_close_match = 2131953871;

	public static int transfer_vopbox_no_match = 2131953874;

	public static int transfer_vopbox_not_applicable = 2131953875;

	/**
	 * The vop_info_ fields take 2131953882 to 2131953890: close_match, match_header, no_match,
	 * not_applicable, takechanges, warning_header, then the three warning_text_ fields.
	 */
	public static int vop_info_match_header = 2131953883;

	public static int vop_info_close_match = 2131953882;

	public static int vop_info_no_match = 2131953884;

	public static int vop_info_not_applicable = 2131953885;

	public static int vop_info_takechanges = 2131953886;

	public static int vop_info_warning_header = 2131953887;

	/**
	 * This field keeps its spelling no_mtach and holds 2131953889, between
	 * warning_text_close_match (2131953888) and warning_text_not_applicable (2131953890); code
	 * must use it as spelled.
	 */
	public static int vop_info_warning_text_no_mtach = 2131953889;

	public static int vop_info_warning_text_close_match = 2131953888;

	public static int vop_info_warning_text_not_applicable = 2131953890;

	/**
	 * transfer_symbol_specific_hint (2131953867) and transfer_symbol_variable_hint (2131953868)
	 * are separate from the sk_transfer_symbol_ pair (2131953578, 2131953579), so country-specific
	 * hints are reached by different fields.
	 */
	public static int transfer_symbol_variable_hint = 2131953868;

	public static int transfer_symbol_specific_hint = 2131953867;

	public static int sk_transfer_symbol_variable_hint = 2131953579;

	public static int sk_transfer_symbol_specific_hint = 2131953578;

	/**
	 * The state_symbol_ values run constant 2131953861, specific 2131953862, variable 2131953863,
	 * after transfer_state_failed (2131953860), because "s" follows "f".
	 */
	public static int transfer_state_symbol_variable = 2131953863;

	public static int transfer_state_symbol_specific = 2131953862;

	public static int transfer_state_symbol_constant = 2131953861;

	public static int transfer_next_booking_date = 2131953843;

    /**
     * The infobox_confirm_ entries take description 2131953824 and title 2131953825;
     * gesture_description follows at 2131953826.
     */
    public static int transfer_infobox_confirm_title = 2131953825;

    public static int transfer_infobox_confirm_description = 2131953824;

    public static int transfer_infobox_submit_title = 2131953831;

    /**
     * The tan entries run description 2131953832, description_token 2131953833, input 2131953834,
     * input_token 2131953835, title 2131953836, title_token 2131953837, so each _token variant is
     * one above its base entry.
     */
    public static int transfer_infobox_tan_title = 2131953836;

    public static int transfer_infobox_tan_title_token = 2131953837;

    public static int transfer_infobox_tan_description = 2131953832;

    public static int transfer_infobox_tan_description_token = 2131953833;

    public static int transfer_infobox_tan_input = 2131953834;

    public static int transfer_infobox_tan_input_token = 2131953835;

    public static int transfer_infobox_waiting_for_authorization_title = 2131953839;

    public static int transfer_infobox_waiting_for_authorization_description = 2131953838;

    public static int transfer_infobox_gesture_description = 2131953826;

    /**
     * 2131953878 follows turnover_securities_detail_positions_footer_text (2131953877), since "tu"
     * sorts before "un".
     */
    public static int until_further_notice = 2131953878;

	/**
	 * account_balance (2131953775), available (2131953777) and balance (2131953778) are three
	 * different fields; transfer_amount sits between them at 2131953776.
	 */
	public static int transfer_account_balance = 2131953775;

	public static int transfer_available = 2131953777;

	public static int transfer_balance = 2131953778;

	/**
	 * The btn_ values run abort 2131953782, authorize 2131953783, change_order 2131953784, check
	 * 2131953785, next 2131953786, repeat_order 2131953787, request_tan 2131953788, reset
	 * 2131953789, save 2131953790, tan_commit 2131953791, to_account 2131953792, to_overview
	 * 2131953793.
	 */
	public static int transfer_btn_change_order = 2131953784;

	public static int transfer_btn_check = 2131953785;

	public static int transfer_btn_next = 2131953786;

	public static int transfer_btn_repeat_order = 2131953787;

	public static int transfer_btn_request_tan = 2131953788;

	public static int transfer_btn_reset = 2131953789;

	public static int transfer_btn_save = 2131953790;

	public static int transfer_btn_tan_commit = 2131953791;

	public static int transfer_btn_to_account = 2131953792;

	public static int transfer_btn_to_overview = 2131953793;

	/**
	 * from_account_confirm (2131953820) and to_account_confirm (2131953869) are far apart;
	 * from_label follows its partner at 2131953821.
	 */
	public static int transfer_from_account_confirm = 2131953820;

	public static int transfer_to_account_confirm = 2131953869;

	/**
	 * The address fields hold street 2131953864, zip 2131953876, city 2131953798, county
	 * 2131953801, in name order rather than form order.
	 */
	public static int transfer_street = 2131953864;

	public static int transfer_zip = 2131953876;

	public static int transfer_city = 2131953798;

	public static int transfer_county = 2131953801;

	/**
	 * 2131953819 puts file_name between execution_type (2131953818) and from_account_confirm
	 * (2131953820).
	 */
	public static int transfer_file_name = 2131953819;

	/**
	 * transfer_print_receipt (2131953847) is a different entry from the transaction_print_receipt
	 * pair (2131953773, 2131953774), which sits before all transfer_ fields since "transa" sorts
	 * before "transf".
	 */
	public static int transfer_print_receipt = 2131953847;

	public static int transaction_print_receipt = 2131953773;

	public static int transaction_print_receipt_title = 2131953774;

	/**
	 * transfer_list_error (2131953841) and transfer_list_zero_transfers (2131953842) are adjacent,
	 * as are template_list_error (2131953745) and template_list_zero_templates (2131953746).
	 */
	public static int transfer_list_error = 2131953841;

	public static int transfer_list_zero_transfers = 2131953842;

	public static int template_list_error = 2131953745;

	public static int template_list_zero_templates = 2131953746;

	/**
	 * The selftransfer_ fields take 2131953364 to 2131953370: account_balance,
	 * btn_new_selftransfer, currency_date, the two error_ entries, from_label and to_label.
	 */
	public static int selftransfer_to_label = 2131953370;

    public static int selftransfer_from_label = 2131953369;

    public static int selftransfer_currency_date = 2131953366;

	public static int selftransfer_btn_new_selftransfer = 2131953365;

	public static int selftransfer_account_balance = 2131953364;

	public static int selftransfer_error_empty_payment_reference = 2131953367;

	public static int selftransfer_error_toolong_payment_reference = 2131953368;

	/**
	 * sepa_btn_new_sepa (2131953379) and sepa_category_selection_none (2131953380) sit inside the
	 * sepa_ run, between sepa_bic_not_necessary (2131953378) and sepa_error_amountavailable
	 * (2131953381).
	 */
	public static int sepa_btn_new_sepa = 2131953379;

	public static int sepa_category_selection_none = 2131953380;

	/**
	 * transfer_purpose_code holds 2131953848, while payment_summary_purpose_code is a separate
	 * entry at 2131953092.
	 */
	public static int transfer_purpose_code = 2131953848;

	public static int payment_summary_intended_use = 2131953090;

	public static int payment_summary_payment_reference = 2131953091;

	public static int payment_summary_purpose_code = 2131953092;

	//--------------------------------------------------
	// Instant Payment
	//--------------------------------------------------

	public static int instant_payment_additional_costs_message = 2131952717;

	/**
	 * The instant_payment_ fields take 2131952717 to 2131952723, with additional_costs_message
	 * below additional_costs_title.
	 */
	public static int instant_payment_additional_costs_title = 2131952718;

	public static int instant_payment_amount_higher_than_limit = 2131952719;

	public static int instant_payment_international_not_enabled = 2131952720;

	public static int instant_payment_national_not_enabled = 2131952721;

	public static int instant_payment_only_at_current_day = 2131952722;

	public static int instant_payment_secondaryid_or_iban_not_allowed = 2131952723;

	//--------------------------------------------------
	// SEPA
	//--------------------------------------------------

	public static int sepa_accountnumber = 2131953371;

	/**
	 * The accountnumber entries take 2131953371 to 2131953373 and the bankcode entries 2131953374
	 * to 2131953376, each ordered base, _de, _sk.
	 */
	public static int sepa_accountnumber_de = 2131953372;

	public static int sepa_accountnumber_sk = 2131953373;

	public static int sepa_bankcode = 2131953374;

	public static int sepa_bankcode_de = 2131953375;

	public static int sepa_bankcode_sk = 2131953376;

	public static int sepa_bic = 2131953377;

	/**
	 * sepa_bic (2131953377) sorts before sepa_bic_not_necessary (2131953378).
	 */
	public static int sepa_bic_not_necessary = 2131953378;

	/**
	 * The sepa_error_ fields take 34 successive values, 2131953381 to 2131953414: empty_ from
	 * 2131953383 to 2131953400, invalid_ from 2131953401 to 2131953409, main 2131953410, and the
	 * toolong_ entries from 2131953411.
	 */
	public static int sepa_error_amountavailable = 2131953381;

	public static int sepa_error_amountlimit = 2131953382;

	public static int sepa_error_empty_amount = 2131953383;

	public static int sepa_error_empty_bic = 2131953384;

	public static int sepa_error_empty_blz = 2131953385;

	public static int sepa_error_empty_buildingnumber = 2131953386;

	public static int sepa_error_empty_detailsofpayment = 2131953387;

	public static int sepa_error_empty_iban = 2131953388;

	public static int sepa_error_empty_kntnr = 2131953389;

	public static int sepa_error_empty_payment_reference = 2131953390;

	public static int sepa_error_empty_postalcode = 2131953391;

	public static int sepa_error_empty_preaccount = 2131953392;

	public static int sepa_error_empty_prefix = 2131953393;

	public static int sepa_error_empty_reason_of_payment = 2131953394;

	public static int sepa_error_empty_recipientname = 2131953395;

	public static int sepa_error_empty_secondary_id = 2131953396;

	public static int sepa_error_empty_specsymbol = 2131953397;

	public static int sepa_error_empty_street = 2131953398;

	public static int sepa_error_empty_townname = 2131953399;

	public static int sepa_error_empty_varsymbol = 2131953400;

	public static int sepa_error_invalid_bic = 2131953401;

	public static int sepa_error_invalid_blz = 2131953402;

	public static int sepa_error_invalid_iban = 2131953403;

	public static int sepa_error_invalid_kntnr = 2131953404;

	public static int sepa_error_invalid_preaccount = 2131953405;

	public static int sepa_error_invalid_specsymbol = 2131953406;

	/**
	 * invalid_tan (2131953407) and invalid_tan_token (2131953408) are adjacent, following the same
	 * _token rule as the transfer infobox.
	 */
	public static int sepa_error_invalid_tan = 2131953407;

	public static int sepa_error_invalid_tan_token = 2131953408;

	public static int sepa_error_invalid_varsymbol = 2131953409;

	public static int sepa_error_main = 2131953410;

	/**
	 * The toolong_ values run payment_reference 2131953411, payment_reference_reason_of_payment
	 * 2131953412, reason_of_payment 2131953413, recipient_name 2131953414.
	 */
	public static int sepa_error_toolong_payment_reference = 2131953411;

	public static int sepa_error_toolong_payment_reference_reason_of_payment = 2131953412;

	public static int sepa_error_toolong_reason_of_payment = 2131953413;

	public static int sepa_error_toolong_recipient_name = 2131953414;

	public static int sepa_iban = 2131953415;

	/**
	 * iban_reader_headline (2131953416) and iban_reader_hint (2131953417) are adjacent; the
	 * payment_reference_reader_ pair repeats this at 2131953420 and 2131953421.
	 */
	public static int sepa_iban_reader_headline = 2131953416;

	public static int sepa_iban_reader_hint = 2131953417;

	public static int sepa_instantpayment = 2131953418;

	public static int sepa_payment_not_before_next_bookingdate = 2131953419;

	public static int sepa_payment_reference_reader_headline = 2131953420;

	public static int sepa_payment_reference_reader_hint = 2131953421;

	public static int sepa_payment_reference_reason_of_payment = 2131953422;

	/**
	 * sepa_prefix (2131953423) and sepa_prefix_sk (2131953424) are adjacent.
	 */
	public static int sepa_prefix = 2131953423;

	public static int sepa_prefix_sk = 2131953424;

	public static int sepa_qr_reader = 2131953425;

	/**
	 * radio_accountnrbankcode (2131953426) sorts before radio_ibanbic (2131953427).
	 */
	public static int sepa_radio_accountnrbankcode = 2131953426;

	public static int sepa_radio_ibanbic = 2131953427;

	public static int sepa_reason_of_payment = 2131953428;

	public static int sepa_recipient_name = 2131953429;

	public static int sepa_secondary_id = 2131953430;

	public static int sepa_select_template = 2131953431;

	/**
	 * warning_dismissal (2131953432) and warning_dismissal_title (2131953433) are the last sepa_
	 * values; settings_bankingnr follows at 2131953434.
	 */
	public static int sepa_warning_dismissal = 2131953432;

	public static int sepa_warning_dismissal_title = 2131953433;

	//--------------------------------------------------
	// QR Transfer
	//--------------------------------------------------

	public static int qr_error_no_cz_account = 2131953247;

	/**
	 * The qr_ fields take 2131953247 to 2131953255, and the four qrcode_sk_status_ fields continue
	 * from 2131953256 to 2131953259, because "qr_" sorts before "qrc".
	 */
	public static int qr_invalid_czcurrencycode = 2131953248;

	public static int qr_invalid_description = 2131953249;

	public static int qr_invalid_title = 2131953250;

	public static int qr_message_title = 2131953251;

	public static int qr_transfer_btn = 2131953252;

	public static int qr_transfer_headline = 2131953253;

	public static int qr_transfer_step_one = 2131953254;

	public static int qr_transfer_step_two = 2131953255;

	/**
	 * The qrcode_sk_status_ values run batchjob 2131953256, directdebit 2131953257,
	 * multiplerecipientaccounts 2131953258, standingorder 2131953259.
	 */
	public static int qrcode_sk_status_batchjob_message = 2131953256;

	public static int qrcode_sk_status_directdebit_message = 2131953257;

	public static int qrcode_sk_status_multiplerecipientaccounts_message = 2131953258;

	public static int qrcode_sk_status_standingorder_message = 2131953259;

	//--------------------------------------------------
	// Constant Symbols
	//--------------------------------------------------

	public static int cz_0008 = 2131952210;
	/**
	 * The cz_ suffixes are four digits with leading zeros, so ASCII order equals numeric order and
	 * each line holds one more than the previous. The 84 fields run from cz_0008 at 2131952210 to
	 * cz_9918 at 2131952293.
	 */
	public static int cz_0028 = 2131952211;
	public static int cz_0038 = 2131952212;
	public static int cz_0058 = 2131952213;
	public static int cz_0068 = 2131952214;
	public static int cz_0108 = 2131952215;
	public static int cz_0118 = 2131952216;
	public static int cz_0134 = 2131952217;
	public static int cz_0138 = 2131952218;
	public static int cz_0158 = 2131952219;
	public static int cz_0168 = 2131952220;
	public static int cz_0258 = 2131952221;
	public static int cz_0304 = 2131952222;
	public static int cz_0308 = 2131952223;
	public static int cz_0358 = 2131952224;
	public static int cz_0379 = 2131952225;
	public static int cz_0408 = 2131952226;
	public static int cz_0418 = 2131952227;
	public static int cz_0558 = 2131952228;
	public static int cz_0728 = 2131952229;
	public static int cz_0808 = 2131952230;
	public static int cz_0858 = 2131952231;
	public static int cz_0938 = 2131952232;
	public static int cz_0968 = 2131952233;
	public static int cz_1144 = 2131952234;
	public static int cz_1148 = 2131952235;
	public static int cz_1268 = 2131952236;
	public static int cz_1318 = 2131952237;
	public static int cz_1518 = 2131952238;
	public static int cz_1758 = 2131952239;
	public static int cz_1818 = 2131952240;
	public static int cz_2058 = 2131952241;
	public static int cz_2144 = 2131952242;
	public static int cz_2148 = 2131952243;
	public static int cz_2518 = 2131952244;
	public static int cz_2558 = 2131952245;
	public static int cz_2618 = 2131952246;
	public static int cz_2718 = 2131952247;
	public static int cz_2818 = 2131952248;
	public static int cz_3018 = 2131952249;
	public static int cz_3058 = 2131952250;
	public static int cz_3144 = 2131952251;
	public static int cz_3148 = 2131952252;
	public static int cz_3218 = 2131952253;
	public static int cz_3518 = 2131952254;
	/**
	 * cz_3552 (2131952255) sits between cz_3518 and cz_3558 purely by its digits, like every other
	 * entry in this block.
	 */
	public static int cz_3552 = 2131952255;
	public static int cz_3558 = 2131952256;
	public static int cz_3618 = 2131952257;
	public static int cz_3718 = 2131952258;
	public static int cz_4058 = 2131952259;
	public static int cz_4144 = 2131952260;
	public static int cz_4148 = 2131952261;
	public static int cz_4218 = 2131952262;
	public static int cz_4318 = 2131952263;
	public static int cz_4518 = 2131952264;
	public static int cz_4618 = 2131952265;
	public static int cz_4718 = 2131952266;
	public static int cz_4818 = 2131952267;
	public static int cz_4918 = 2131952268;
	public static int cz_5018 = 2131952269;
	public static int cz_5144 = 2131952270;
	public static int cz_5148 = 2131952271;
	public static int cz_5318 = 2131952272;
	public static int cz_5518 = 2131952273;
	public static int cz_5618 = 2131952274;
	public static int cz_6144 = 2131952275;
	public static int cz_6148 = 2131952276;
	public static int cz_6418 = 2131952277;
	public static int cz_7118 = 2131952278;
	public static int cz_7144 = 2131952279;
	public static int cz_7148 = 2131952280;
	public static int cz_7218 = 2131952281;
	public static int cz_7518 = 2131952282;
	public static int cz_7614 = 2131952283;
	public static int cz_7618 = 2131952284;
	public static int cz_7718 = 2131952285;
	public static int cz_8144 = 2131952286;
	public static int cz_8148 = 2131952287;
	public static int cz_9118 = 2131952288;
	public static int cz_9144 = 2131952289;
	public static int cz_9148 = 2131952290;
	public static int cz_9617 = 2131952291;
	public static int cz_9818 = 2131952292;
	/**
	 * cz_9918 holds 2131952293, the top of the block; the cz_ value for any suffix is 2131952210
	 * plus the line's position in this list counted from zero.
	 */
	public static int cz_9918 = 2131952293;

	/**
	 * The sk_ block holds 102 fields from 2131953476 to 2131953577, with the same zero-padded
	 * suffixes. For suffixes up to 5618 each sk_ value is 1266 above its cz_ twin, for example
	 * cz_0008 2131952210 and sk_0008 2131953476.
	 */
	public static int sk_0008 = 2131953476;
	public static int sk_0028 = 2131953477;
	public static int sk_0038 = 2131953478;
	public static int sk_0058 = 2131953479;
	public static int sk_0068 = 2131953480;
	public static int sk_0108 = 2131953481;
	public static int sk_0118 = 2131953482;
	public static int sk_0134 = 2131953483;
	public static int sk_0138 = 2131953484;
	public static int sk_0158 = 2131953485;
	public static int sk_0168 = 2131953486;
	public static int sk_0258 = 2131953487;
	public static int sk_0304 = 2131953488;
	public static int sk_0308 = 2131953489;
	public static int sk_0358 = 2131953490;
	public static int sk_0379 = 2131953491;
	public static int sk_0408 = 2131953492;
	public static int sk_0418 = 2131953493;
	public static int sk_0558 = 2131953494;
	public static int sk_0728 = 2131953495;
	public static int sk_0808 = 2131953496;
	public static int sk_0858 = 2131953497;
	public static int sk_0938 = 2131953498;
	public static int sk_0968 = 2131953499;
	public static int sk_1144 = 2131953500;
	public static int sk_1148 = 2131953501;
	public static int sk_1268 = 2131953502;
	public static int sk_1318 = 2131953503;
	public static int sk_1518 = 2131953504;
	public static int sk_1758 = 2131953505;
	public static int sk_1818 = 2131953506;
	public static int sk_2058 = 2131953507;
	public static int sk_2144 = 2131953508;
	public static int sk_2148 = 2131953509;
	public static int sk_2518 = 2131953510;
	public static int sk_2558 = 2131953511;
	public static int sk_2618 = 2131953512;
	public static int sk_2718 = 2131953513;
	public static int sk_2818 = 2131953514;
	public static int sk_3018 = 2131953515;
	public static int sk_3058 = 2131953516;
	public static int sk_3144 = 2131953517;
	public static int sk_3148 = 2131953518;
	public static int sk_3218 = 2131953519;
	public static int sk_3518 = 2131953520;
	public static int sk_3552 = 2131953521;
	public static int sk_3558 = 2131953522;
	public static int sk_3618 = 2131953523;
	public static int sk_3718 = 2131953524;
	public static int sk_4058 = 2131953525;
	public static int sk_4144 = 2131953526;
	public static int sk_4148 = 2131953527;
	public static int sk_4218 = 2131953528;
	public static int sk_4318 = 2131953529;
	public static int sk_4518 = 2131953530;
	public static int sk_4618 = 2131953531;
	public static int sk_4718 = 2131953532;
	public static int sk_4818 = 2131953533;
	public static int sk_4918 = 2131953534;
	public static int sk_5018 = 2131953535;
	public static int sk_5144 = 2131953536;
	public static int sk_5148 = 2131953537;
	public static int sk_5318 = 2131953538;
	public static int sk_5518 = 2131953539;
	public static int sk_5618 = 2131953540;
	/**
	 * sk_5718 (2131953541) is the first sk_ suffix with no cz_ twin. After it the two lists
	 * differ: the sk_ list carries all 84 cz_ suffixes plus 18 more, so the 1266 offset no longer
	 * holds, for example cz_9918 2131952293 against sk_9918 2131953577.
	 */
	public static int sk_5718 = 2131953541;
	public static int sk_5748 = 2131953542;
	public static int sk_5818 = 2131953543;
	public static int sk_5918 = 2131953544;
	public static int sk_5948 = 2131953545;
	public static int sk_6018 = 2131953546;
	public static int sk_6118 = 2131953547;
	public static int sk_6144 = 2131953548;
	public static int sk_6148 = 2131953549;
	public static int sk_6218 = 2131953550;
	public static int sk_6348 = 2131953551;
	public static int sk_6418 = 2131953552;
	public static int sk_6548 = 2131953553;
	public static int sk_6748 = 2131953554;
	public static int sk_6948 = 2131953555;
	public static int sk_7118 = 2131953556;
	public static int sk_7144 = 2131953557;
	public static int sk_7148 = 2131953558;
	public static int sk_7218 = 2131953559;
	public static int sk_7348 = 2131953560;
	public static int sk_7518 = 2131953561;
	public static int sk_7548 = 2131953562;
	public static int sk_7614 = 2131953563;
	public static int sk_7618 = 2131953564;
	public static int sk_7718 = 2131953565;
	public static int sk_7748 = 2131953566;
	public static int sk_7948 = 2131953567;
	public static int sk_8144 = 2131953568;
	public static int sk_8148 = 2131953569;
	public static int sk_8548 = 2131953570;
	public static int sk_8748 = 2131953571;
	public static int sk_9118 = 2131953572;
	public static int sk_9144 = 2131953573;
	public static int sk_9148 = 2131953574;
	public static int sk_9617 = 2131953575;
	public static int sk_9818 = 2131953576;
	/**
	 * sk_9918 holds 2131953577, and sk_transfer_symbol_specific_hint follows at 2131953578 because
	 * "t" sorts after any digit.
	 */
	public static int sk_9918 = 2131953577;

	//--------------------------------------------------
	// Orderbook & Security Orders
	//--------------------------------------------------

	public static int orderbook_details_business_type = 2131953018;

	/**
	 * The orderbook_details_ fields take 2131953016 to 2131953042, from adviser to
	 * without_tradecenter; depot holds 2131953022, between date_to and edit.
	 */
	public static int orderbook_details_depot = 2131953022;

	public static int orderbook_details_limit = 2131953026;

	/**
	 * Though written among the orderbook fields, this is a security_order_details_ entry at
	 * 2131953304, far from the orderbook_ range.
	 */
	public static int security_order_details_order_type = 2131953304;

	public static int orderbook_details_equivalent_value = 2131953024;

	public static int orderbook_details_date_from = 2131953020;

	public static int orderbook_details_amount = 2131953017;

	public static int orderbook_details_executed_amount = 2131953025;

	public static int orderbook_details_open_amount = 2131953028;

	public static int orderbook_details_date_to = 2131953021;

	/**
	 * order_date (2131953029), order_date_around (2131953030), order_form (2131953031) and
	 * order_type (2131953032) are adjacent in name order.
	 */
	public static int orderbook_details_order_date_around = 2131953030;

	public static int orderbook_details_validity = 2131953041;

	/**
	 * orderbook_without_tradecenter (2131953059) and orderbook_details_without_tradecenter
	 * (2131953042) are two distinct entries.
	 */
	public static int orderbook_without_tradecenter = 2131953059;

	public static int orderbook_details_order_form = 2131953031;

	/**
	 * The orderbook_filter_ fields take 2131953043 to 2131953056, from business_type to
	 * tradecenter_title; isin and isin_title are adjacent at 2131953046 and 2131953047.
	 */
	public static int orderbook_filter_order_type = 2131953048;

	public static int orderbook_filter_business_type = 2131953043;

	public static int orderbook_filter_status = 2131953054;

	public static int orderbook_filter_date_from = 2131953044;

	public static int orderbook_filter_date_to = 2131953045;

	/**
	 * states_empty holds 2131953058, after invoice_pdf (2131953057) and before
	 * orderbook_without_tradecenter (2131953059).
	 */
	public static int orderbook_states_empty = 2131953058;

	public static int orderbook_filter_reset_btn = 2131953049;

	public static int orderbook_filter_search_btn = 2131953050;

	public static int orderbook_filter_section_date = 2131953051;

	public static int orderbook_filter_section_filter = 2131953052;

	public static int orderbook_filter_select = 2131953053;

	public static int orderbook_details_tradecenter = 2131953040;

	public static int orderbook_details_settlement_number = 2131953036;

	public static int orderbook_details_stop_limit = 2131953037;

	public static int orderbook_details_order_date = 2131953029;

	public static int orderbook_details_time_label = 2131953038;

	public static int orderbook_details_order_type = 2131953032;

	public static int orderbook_details_overview = 2131953033;

	public static int orderbook_details_adviser = 2131953016;

	public static int orderbook_details_cancel = 2131953019;

	public static int orderbook_details_without_tradecenter = 2131953042;

	public static int orderbook_details_edit = 2131953023;

	public static int orderbook_details_new_order = 2131953027;

	/**
	 * orderbook_invoice_pdf (2131953057) and orderbook_details_pdf (2131953034) are separate
	 * entries.
	 */
	public static int orderbook_invoice_pdf = 2131953057;

	public static int orderbook_details_pdf = 2131953034;

	public static int orderbook_filter_isin = 2131953046;

	public static int orderbook_filter_isin_title = 2131953047;

	public static int orderbook_filter_tradecenter = 2131953055;

	public static int orderbook_filter_tradecenter_title = 2131953056;

	public static int orderbook_details_title = 2131953039;

	public static int orderbook_details_repeat = 2131953035;

	/**
	 * The security_selection_ values run alert_no_account 2131953358, portfolio_account_header
	 * 2131953359, security_header 2131953360, security_placeholder 2131953361.
	 */
	public static int security_selection_security_placeholder = 2131953361;

	public static int security_selection_portfolio_account_header = 2131953359;

	public static int security_selection_security_header = 2131953360;

	/**
	 * The tradecenter_ entries run best_execution 2131953342, none_best_execution 2131953343,
	 * other_tradecenter_position_info 2131953344, position_info 2131953345, stock_price
	 * 2131953346, volume 2131953347.
	 */
	public static int security_order_tradecenter_stock_price = 2131953346;

	public static int security_order_section_security_header = 2131953337;

	public static int security_order_section_tradecenter_header = 2131953338;

	public static int security_order_section_account_header = 2131953333;

	public static int security_order_validity_label = 2131953351;

	public static int security_order_valid_date_from = 2131953348;

	public static int security_order_valid_date_to = 2131953349;

	public static int security_order_valid_time = 2131953350;

	public static int security_order_section_order_validity_header = 2131953335;

	public static int security_order_default_info = 2131953293;

	public static int security_order_tradecenter_volume = 2131953347;

	public static int security_order_tradecenter_best_execution = 2131953342;

	public static int security_order_tradecenter_none_best_execution = 2131953343;

	public static int security_order_tradecenter_position_info = 2131953345;

	public static int security_order_taxpot_info = 2131953341;

	public static int security_order_tradecenter_other_tradecenter_position_info = 2131953344;

	/**
	 * The infobox_ values run accepted 2131953319, cancel 2131953320, description 2131953321,
	 * title 2131953322.
	 */
	public static int security_order_infobox_title = 2131953322;

	public static int security_order_infobox_description = 2131953321;

	public static int security_order_infobox_cancel = 2131953320;

	public static int security_order_infobox_accepted = 2131953319;

	//Security

	public static int security_order_section_order_details_header = 2131953334;

	/**
	 * amount_exchange_info (2131953289) sorts before amount_label (2131953290).
	 */
	public static int security_order_amount_label = 2131953290;

	public static int security_order_amount_exchange_info = 2131953289;

	public static int security_order_section_order_validity_select_header = 2131953336;

	public static int security_order_limit_label = 2131953324;

	public static int security_order_nominal_value_suffix = 2131953325;

	public static int security_order_stoplimit_label = 2131953340;

	public static int security_order_law_info_section_info_header = 2131953323;

	public static int security_order_order_issuer = 2131953326;

	public static int security_order_cancel_back_button = 2131953292;

	public static int security_separator_label = 2131953362;

	/**
	 * The investment_order_ fields take 2131952724 to 2131952735: six execution_ labels, then
	 * type_buy, type_saving, type_sell, then the three validity_ labels, custom, day and
	 * endofmonth.
	 */
	public static int investment_order_validity_endofmonth_label = 2131952735;

	public static int investment_order_validity_custom_label = 2131952733;

	public static int investment_order_validity_day_label = 2131952734;

	public static int investment_order_execution_best_label = 2131952724;

	public static int investment_order_execution_limit_label = 2131952725;

	public static int investment_order_execution_stopbuy_label = 2131952726;

	public static int investment_order_execution_stoplimit_label = 2131952727;

	public static int investment_order_execution_stoploss_label = 2131952728;

	public static int investment_order_execution_stoplossdynamic_label = 2131952729;

	/**
	 * type_sell holds 2131952732, above type_buy (2131952730) and type_saving (2131952731).
	 */
	public static int investment_order_type_sell = 2131952732;

	public static int investment_order_type_buy = 2131952730;

	public static int investment_order_type_saving = 2131952731;

	/**
	 * accounting_account (2131953288) is the lowest security_order_ value, just above
	 * security_marketvaluechange (2131953287).
	 */
	public static int security_order_accounting_account = 2131953288;

    public static int security_order_details_reduce_tax = 2131953312;

	public static int security_order_details_preferred_tax = 2131953311;

	public static int security_order_details_billing_pdf = 2131953296;

	public static int security_order_details_billing_title = 2131953297;

	public static int security_order_details_billing_info = 2131953295;

	public static int security_order_details_depot = 2131953300;

	public static int security_order_details_title = 2131953315;

	public static int security_order_details_tradecenter = 2131953316;

	public static int security_order_details_execution_type = 2131953302;

	public static int security_order_details_limit = 2131953303;

	public static int security_order_details_stop_limit = 2131953313;

	public static int security_order_details_date_from = 2131953298;

	public static int security_order_details_date_to = 2131953299;

	public static int security_order_details_time_label = 2131953314;

	public static int security_order_details_amount = 2131953294;

	public static int security_order_details_equivalent_value = 2131953301;

	/**
	 * The ownbond_info entries run base 2131953306, _e 2131953307, _f 2131953308, _w 2131953309;
	 * ownbond_checkbox_title sits below them at 2131953305 and ownbond_title above at 2131953310.
	 */
	public static int security_order_details_ownbond_info = 2131953306;

	public static int security_order_details_ownbond_info_e = 2131953307;

	public static int security_order_details_ownbond_info_f = 2131953308;

	public static int security_order_details_ownbond_info_w = 2131953309;

	public static int security_order_details_ownbond_title = 2131953310;

	public static int security_order_details_ownbond_checkbox_title = 2131953305;

	public static int security_order_bail_info = 2131953291;

	public static int security_order_stop_buy_info = 2131953339;

	/**
	 * execution_type_label (2131953317) and execution_types_select_header (2131953318) are
	 * adjacent and separate from security_order_details_execution_type (2131953302).
	 */
	public static int security_order_execution_type_label = 2131953317;

	public static int security_order_execution_types_select_header = 2131953318;

	/**
	 * The preferred pair takes 2131953327 and 2131953328, and the reduce pair 2131953331 and
	 * 2131953332; the two priip_ entries fall between them.
	 */
	public static int security_order_preferred_taxes_select_header = 2131953327;

	public static int security_order_preferredcapitalyieldstaxcoffers_label = 2131953328;

	public static int security_order_reduce_taxes_select_header = 2131953331;

	public static int security_order_reduceoldcapitalyieldstaxes_label = 2131953332;

	/**
	 * priip (2131953329) and priip_download_failed (2131953330) are adjacent.
	 */
	public static int security_order_priip = 2131953329;

	public static int security_order_priip_download_failed = 2131953330;

	/**
	 * The four tax_coffer_ fields take 2131953187 to 2131953190 in the order blank, clean, dirty,
	 * withoutprice.
	 */
	public static int preferred_capitaly_fields_tax_coffer_blank = 2131953187;

	public static int preferred_capitaly_fields_tax_coffer_clean = 2131953188;

	public static int preferred_capitaly_fields_tax_coffer_dirty = 2131953189;

	public static int preferred_capitaly_fields_tax_coffer_withoutprice = 2131953190;

	//--------------------------------------------------
	// STANDING ORDERS
	//--------------------------------------------------

	public static int standingorder_interval_weekly01 = 2131953669;

	/**
	 * The interval_ fields take 2131953659 to 2131953670: daily, individual, seven monthly
	 * entries, once, weekly01, weekly02.
	 */
	public static int standingorder_interval_weekly02 = 2131953670;

	public static int standingorder_interval_daily = 2131953659;

	public static int standingorder_interval_monthly01 = 2131953661;

	public static int standingorder_interval_monthly02 = 2131953662;

	public static int standingorder_interval_monthly03 = 2131953663;

	public static int standingorder_interval_monthly04 = 2131953664;

	/**
	 * Only monthly01 to 04, 06, 09 and 12 exist, so monthly06 is 2131953665, not monthly01 plus
	 * five (2131953666, which is monthly09); a value cannot be computed from a month count.
	 */
	public static int standingorder_interval_monthly06 = 2131953665;

	public static int standingorder_interval_monthly09 = 2131953666;

	public static int standingorder_interval_monthly12 = 2131953667;

	/**
	 * The dayofmonth suffixes are two zero-padded digits, so the value is 2131953586 plus the day:
	 * day 1 gives 2131953587, day 15 gives 2131953601, day 31 gives 2131953617.
	 */
	public static int standingorder_dayofmonth01 = 2131953587;

	public static int standingorder_dayofmonth02 = 2131953588;

	public static int standingorder_dayofmonth03 = 2131953589;

	public static int standingorder_dayofmonth04 = 2131953590;

	public static int standingorder_dayofmonth05 = 2131953591;

	public static int standingorder_dayofmonth06 = 2131953592;

	public static int standingorder_dayofmonth07 = 2131953593;

	public static int standingorder_dayofmonth08 = 2131953594;

	public static int standingorder_dayofmonth09 = 2131953595;

	public static int standingorder_dayofmonth10 = 2131953596;

	public static int standingorder_dayofmonth11 = 2131953597;

	public static int standingorder_dayofmonth12 = 2131953598;

	public static int standingorder_dayofmonth13 = 2131953599;

	public static int standingorder_dayofmonth14 = 2131953600;

	public static int standingorder_dayofmonth15 = 2131953601;

	public static int standingorder_dayofmonth16 = 2131953602;

	public static int standingorder_dayofmonth17 = 2131953603;

	public static int standingorder_dayofmonth18 = 2131953604;

	public static int standingorder_dayofmonth19 = 2131953605;

	public static int standingorder_dayofmonth20 = 2131953606;

	public static int standingorder_dayofmonth21 = 2131953607;

	public static int standingorder_dayofmonth22 = 2131953608;

	public static int standingorder_dayofmonth23 = 2131953609;

	public static int standingorder_dayofmonth24 = 2131953610;

	public static int standingorder_dayofmonth25 = 2131953611;

	public static int standingorder_dayofmonth26 = 2131953612;

	public static int standingorder_dayofmonth27 = 2131953613;

	public static int standingorder_dayofmonth28 = 2131953614;

	public static int standingorder_dayofmonth29 = 2131953615;

	public static int standingorder_dayofmonth30 = 2131953616;

	public static int standingorder_dayofmonth31 = 2131953617;

	/**
	 * interval_once (2131953668) and interval_individual (2131953660) sit where "o" and "in" fall
	 * among the interval_ names.
	 */
	public static int standingorder_interval_once = 2131953668;

	public static int standingorder_interval_individual = 2131953660;

	/**
	 * The weekdays are written Monday to Friday but hold friday 2131953687, monday 2131953688,
	 * thursday 2131953689, tuesday 2131953690, wednesday 2131953691.
	 */
	public static int standingorder_weekday_monday = 2131953688;

	public static int standingorder_weekday_tuesday = 2131953690;

	public static int standingorder_weekday_wednesday = 2131953691;

	public static int standingorder_weekday_thursday = 2131953689;

	public static int standingorder_weekday_friday = 2131953687;

	/**
	 * The months are written in calendar order but numbered alphabetically from april 2131953675
	 * to september 2131953686, so january is 2131953679 and february 2131953678; subtracting from
	 * january does not give a month index.
	 */
	public static int standingorder_month_january = 2131953679;

	public static int standingorder_month_february = 2131953678;

	public static int standingorder_month_march = 2131953682;

	public static int standingorder_month_april = 2131953675;

	public static int standingorder_month_may = 2131953683;

	public static int standingorder_month_june = 2131953681;

	public static int standingorder_month_july = 2131953680;

	public static int standingorder_month_august = 2131953676;

	public static int standingorder_month_september = 2131953686;

	public static int standingorder_month_october = 2131953685;

	public static int standingorder_month_november = 2131953684;

	public static int standingorder_month_december = 2131953677;

	/**
	 * The list_amounttype_ pair (2131953671, 2131953672) is separate from the amounttype_ fields
	 * at 2131953584 to 2131953586.
	 */
	public static int standingorder_list_amounttype_entire = 2131953671;

	public static int standingorder_list_amounttype_entireminus = 2131953672;

	public static int standingorder_list_empty = 2131953673;

	public static int standingorder_list_next_execution_date = 2131953674;

	/**
	 * The details_ fields take 2131953618 to 2131953633, from amounttype_label to weekday_label;
	 * the edit button is at 2131953622.
	 */
	public static int standingorder_details_edit_button = 2131953622;

	public static int standingorder_details_delete_button = 2131953621;

	public static int standingorder_details_pause_button = 2131953632;

	public static int standingorder_details_cancel_button = 2131953619;

	public static int standingorder_details_id_label = 2131953625;

	public static int standingorder_details_executiondate_label = 2131953623;

	public static int standingorder_details_nextexecutiondate_label = 2131953630;

	public static int standingorder_details_interval_label = 2131953626;

	public static int standingorder_details_dayofmonth_label = 2131953620;

	public static int standingorder_details_lastdayofmonth_label = 2131953627;

	public static int standingorder_details_months_label = 2131953629;

	public static int standingorder_details_weekday_label = 2131953633;

	public static int standingorder_details_amounttype_label = 2131953618;

	public static int standingorder_details_lastexecution_label = 2131953628;

	public static int standingorder_details_numberofexecutions_label = 2131953631;

	/**
	 * The edit_ fields take 2131953634 to 2131953649. Each default_label sits one below its
	 * error_label, for example interval default 2131953637 and error 2131953638.
	 */
	public static int standingorder_edit_interval_header = 2131953639;

	public static int standingorder_details_executiontype = 2131953624;

	public static int standingorder_edit_interval_default_label = 2131953637;

	public static int standingorder_edit_interval_error_label = 2131953638;

	public static int standingorder_edit_weekday_default_label = 2131953648;

	public static int standingorder_edit_weekday_error_label = 2131953649;

	public static int standingorder_edit_month_default_label = 2131953642;

	public static int standingorder_edit_month_error_label = 2131953643;

	public static int standingorder_edit_dayofmonth_default_label = 2131953634;

	public static int standingorder_edit_dayofmonth_error_label = 2131953635;

	public static int standingorder_edit_month_multiselection = 2131953644;

	public static int standingorder_edit_lastdayofmonth_label = 2131953640;

	public static int standingorder_edit_executiondate_hint = 2131953636;

	public static int standingorder_edit_numberofexecutions_toggle = 2131953646;

	public static int standingorder_edit_lastexecution_toggle = 2131953641;

	public static int standingorder_edit_transfer_header = 2131953647;

	public static int standingorder_edit_numberofexecutions_hint = 2131953645;

	/**
	 * The infobox_ values run confirm_description 2131953651, delete_description 2131953652,
	 * order_active 2131953653, order_deleted 2131953654, order_inactive 2131953655, order_paused
	 * 2131953656, pause_description 2131953657.
	 */
	public static int standingorder_infobox_order_active = 2131953653;

	public static int standingorder_infobox_order_inactive = 2131953655;

	public static int standingorder_infobox_order_deleted = 2131953654;

	public static int standingorder_infobox_order_paused = 2131953656;

	public static int standingorder_infobox_confirm_description = 2131953651;

	public static int standingorder_infobox_pause_description = 2131953657;

	public static int standingorder_infobox_delete_description = 2131953652;

	/**
	 * The amounttype_ values run amount 2131953584, entire 2131953585, entireminus 2131953586.
	 */
	public static int standingorder_amounttype_entire = 2131953585;

	public static int standingorder_amounttype_amount = 2131953584;

	public static int standingorder_amounttype_entireminus = 2131953586;

	/**
	 * instantpayment holds 2131953658, between infobox_pause_description (2131953657) and
	 * interval_daily (2131953659).
	 */
	public static int standingorder_instantpayment = 2131953658;

	/**
	 * filename holds 2131953650, between edit_weekday_error_label (2131953649) and
	 * infobox_confirm_description (2131953651).
	 */
	public static int standingorder_filename = 2131953650;

	//--------------------------------------------------
	// Stocks
	//--------------------------------------------------

    public static int security_pricebought_unavailable = 2131953353;

	/**
	 * The price entries run pricebought 2131953352, pricebought_unavailable 2131953353,
	 * pricecurrent 2131953354, pricecurrent_no_tradecenter 2131953355, purchaseprice_label
	 * 2131953356.
	 */
	public static int security_pricecurrent = 2131953354;

	public static int security_pricecurrent_no_tradecenter = 2131953355;

	public static int security_pricebought = 2131953352;

	public static int security_purchaseprice_label = 2131953356;

	/**
	 * financial_overview_securities_section_footer_text (2131952646) sorts before
	 * financialoverview_list_empty (2131952647) because the underscore comes before "o".
	 */
	public static int financial_overview_securities_section_footer_text = 2131952646;

	public static int turnover_securities_detail_positions_footer_text = 2131953877;

	/**
	 * The security_ values run account_balance 2131953283, gain_loss_unavailable 2131953284,
	 * intraday 2131953285, list_zero_securities 2131953286, marketvaluechange 2131953287.
	 */
	public static int security_account_balance = 2131953283;

	public static int security_gain_loss_unavailable = 2131953284;

	/**
	 * search_no_result (2131953357) and selection_alert_no_account (2131953358) follow
	 * purchaseprice_label (2131953356).
	 */
	public static int security_search_no_result = 2131953357;

	public static int security_selection_alert_no_account = 2131953358;
	
	public static int security_list_zero_securities = 2131953286;
	
	/**
	 * no_securities_available (2131953011) and no_settlement_accounts_for_this_depot_available
	 * (2131953012) follow no_more_entries (2131953010).
	 */
	public static int no_securities_available = 2131953011;

	public static int no_settlement_accounts_for_this_depot_available = 2131953012;

	public static int security_intraday = 2131953285;

    public static int security_marketvaluechange = 2131953287;

    public static int financialoverview_list_empty = 2131952647;

	//--------------------------------------------------
	// Investor Profile
	//--------------------------------------------------

	public static int investor_profile_section_header = 2131952752;

	public static int investor_profile_description = 2131952736;

	/**
	 * The capital "B" (66) sorts before lowercase "b", so the four infoBox_ fields (2131952739 to
	 * 2131952742) come before every infobox_ field (2131952743 to 2131952751).
	 */
	public static int investor_profile_infoBox_title = 2131952742;

	public static int investor_profile_infoBox_extend = 2131952741;

	public static int investor_profile_infoBox_close = 2131952739;

	public static int investor_profile_infoBox_description = 2131952740;

	public static int investor_profile_infobox_to_contact = 2131952751;

	public static int investor_profile_to_contact = 2131952753;

	public static int investor_profile_extend_cancel = 2131952737;

	public static int investor_profile_extend_success = 2131952738;

	/**
	 * Each infobox_ state pair puts description one below title: expired_extendable 2131952743 and
	 * 2131952744, expired_not_extendable 2131952745 and 2131952746, soon_extendable 2131952747 and
	 * 2131952748, soon_not_extendable 2131952749 and 2131952750.
	 */
	public static int investor_profile_infobox_soon_extendable_title = 2131952748;

	public static int investor_profile_infobox_soon_extendable_description = 2131952747;

    public static int investor_profile_infobox_expired_extendable_title = 2131952744;

	public static int investor_profile_infobox_expired_extendable_description = 2131952743;

    public static int investor_profile_infobox_soon_not_extendable_title = 2131952750;

	public static int investor_profile_infobox_soon_not_extendable_description = 2131952749;

    public static int investor_profile_infobox_expired_not_extendable_title = 2131952746;

	public static int investor_profile_infobox_expired_not_extendable_description = 2131952745;

	//--------------------------------------------------
	// News
	//--------------------------------------------------

	public static int no_more_entries = 2131953010;

	/**
	 * load_more_entries (2131952803) and load_more_sca_required (2131952804) are adjacent;
	 * no_more_entries is at 2131953010.
	 */
	public static int load_more_entries = 2131952803;

	public static int load_more_sca_required = 2131952804;

	//--------------------------------------------------
	// Adviser
	//--------------------------------------------------

	public static int adviser_technical_help = 2131951809;

	/**
	 * The adviser_ fields take 2131951795 to 2131951809, from branch to technical_help; the six
	 * mailtemplate entries fall in the middle at 2131951801 to 2131951806.
	 */
	public static int adviser_create_appointment = 2131951796;

	public static int adviser_meeting_request = 2131951807;

	public static int adviser_email = 2131951798;

	public static int adviser_phone = 2131951808;

	public static int adviser_branch = 2131951795;

	public static int adviser_date = 2131951797;

	public static int adviser_fixdate = 2131951799;

	public static int adviser_fixtime = 2131951800;

	//--------------------------------------------------
	// Adviser Meetinrequest
	//--------------------------------------------------

	public static int adviser_mailtemplatesubject = 2131951806;

	/**
	 * The mailtemplate values run bodypartone 2131951801, bodyparttwo 2131951802, closure
	 * 2131951803, salutation 2131951804, simplesubject 2131951805, subject 2131951806.
	 */
	public static int adviser_mailtemplatesimplesubject = 2131951805;

	public static int adviser_mailtemplatesalutation = 2131951804;

	public static int adviser_mailtemplatebodypartone = 2131951801;

	public static int adviser_mailtemplatebodyparttwo = 2131951802;

	public static int adviser_mailtemplateclosure = 2131951803;

	//--------------------------------------------------
	// WALKTHROUGH
	//--------------------------------------------------	

	//pfm
	public static int walkthrough_pfm_title = 2131953910;	
	
	/**
	 * Each walkthrough group runs description, main_button_title, subtitle, title; for the pfm
	 * group that is 2131953907 to 2131953910.
	 */
	public static int walkthrough_pfm_subtitle = 2131953909;
	
	public static int walkthrough_pfm_description = 2131953907;
	
	public static int walkthrough_pfm_main_button_title = 2131953908;
	
	//eShop
	public static int walkthrough_eShop_title = 2131953906;
	
	/**
	 * walkthrough_eShop_ takes 2131953903 to 2131953906, after walkthrough_eShop_SavingAccount_
	 * (2131953899 to 2131953902), because the capital "S" (83) sorts before lowercase "d".
	 */
	public static int walkthrough_eShop_subtitle = 2131953905;
	
	public static int walkthrough_eShop_description = 2131953903;
	
	public static int walkthrough_eShop_main_button_title = 2131953904;
	
	//eShop SavingAccount
	public static int walkthrough_eShop_SavingAccount_title = 2131953902;
	
	public static int walkthrough_eShop_SavingAccount_subtitle = 2131953901;
	
	public static int walkthrough_eShop_SavingAccount_description = 2131953899;
	
	public static int walkthrough_eShop_SavingAccount_main_button_title = 2131953900;

	//security
	public static int walkthrough_security_title = 2131953920;
	
	public static int walkthrough_security_subtitle = 2131953919;
	
	public static int walkthrough_security_description = 2131953917;
	
	public static int walkthrough_security_main_button_title = 2131953918;
	
	//standingorder
	public static int walkthrough_standingorder_title = 2131953924;
	
	public static int walkthrough_standingorder_subtitle = 2131953923;
	
	public static int walkthrough_standingorder_description = 2131953921;
	
	public static int walkthrough_standingorder_main_button_title = 2131953922;
	
	//Wallet
	public static int walkthrough_wallet_title = 2131953929;
	
	public static int walkthrough_wallet_subtitle = 2131953928;
	
	public static int walkthrough_wallet_description = 2131953926;
	
	public static int walkthrough_wallet_main_button_title = 2131953927;

	/**
	 * walkthrough_wallet_action holds 2131953925, the lowest wallet entry, and the other four
	 * follow up to 2131953929.
	 */
	public static int walkthrough_wallet_action = 2131953925;
	
	//Buttons
	public static int walkthrough_secondary_button_close_title = 2131953915;
	
	/**
	 * The two secondary_button_ fields take 2131953915 and 2131953916, between the
	 * pushnotifications group (ending at 2131953914) and the security group (starting at
	 * 2131953917).
	 */
	public static int walkthrough_secondary_button_next_title = 2131953916;

	//pushnotifications
	public static int walkthrough_pushnotifications_title = 2131953914;
	
	public static int walkthrough_pushnotifications_subtitle = 2131953913;
	
	public static int walkthrough_pushnotifications_description = 2131953911;
	
	public static int walkthrough_pushnotifications_main_button_title = 2131953912;

	//Apple Pay
	public static int walkthrough_applepay_title = 2131953894;

	public static int walkthrough_applepay_subtitle = 2131953893;

	public static int walkthrough_applepay_description = 2131953891;

	public static int walkthrough_applepay_main_button_title = 2131953892;

	//Privatra
	public static int walkthrough_privatra_title = 2131953898;

	/**
	 * The walkthrough_privatra_ fields take 2131953895 to 2131953898, between the walkthrough
	 * group at 2131953891 to 2131953894 and walkthrough_eShop_SavingAccount_, apart from where
	 * "privatra" falls alphabetically.
	 */
	public static int walkthrough_privatra_subtitle = 2131953897;

	public static int walkthrough_privatra_description = 2131953895;

	public static int walkthrough_privatra_main_button_title = 2131953896;
	
	//--------------------------------------------------
	// Finder
	//--------------------------------------------------

	public static int finder_search_error = 2131952661;

	/**
	 * The finder_ fields take 2131952648 to 2131952666, from actionbar_atms to staff_phone;
	 * addresssearchdialog_noresults (2131952651) sorts before addresssearchdialog_title
	 * (2131952652).
	 */
	public static int finder_addresssearchdialog_title = 2131952652;
	
	public static int finder_addresssearchdialog_noresults = 2131952651;
	
	public static int finder_find_route = 2131952659;
	
	public static int finder_label_address = 2131952660;

	/**
	 * The finder_actionbar_ values run atms 2131952648, listview 2131952649, mapview 2131952650.
	 */
	public static int finder_actionbar_atms = 2131952648;
    
    public static int finder_actionbar_listview = 2131952649;
	
	public static int finder_actionbar_mapview = 2131952650;
	
	public static int finder_segment_map = 2131952663;
	
	public static int finder_segment_list = 2131952662;
	
	public static int finder_showatms = 2131952664;
	
	public static int finder_showbranches = 2131952665;
	
	public static int finder_btn_phone_branch = 2131952658;
	
	public static int finder_btn_email_branch = 2131952657;
	
	public static int finder_atm_headline = 2131952653;
	
	public static int finder_branch_headline_business_times = 2131952654;
	
	public static int finder_branch_headline_equipment = 2131952656;
	
	public static int finder_branch_headline_employees = 2131952655;
	
	public static int finder_staff_phone = 2131952666;

	/**
	 * The ios_finder_ values run atm_hide 2131952754, atm_show 2131952755, branches_hide
	 * 2131952756, branches_show 2131952757, each hide one below its show.
	 */
	public static int ios_finder_branches_show = 2131952757;

	public static int ios_finder_branches_hide = 2131952756;

	public static int ios_finder_atm_show = 2131952755;

	public static int ios_finder_atm_hide = 2131952754;

    //--------------------------------------------------
    // Contact & Feedback
    //--------------------------------------------------

	public static int contact_feedback_adviser_headline = 2131952194;

	/**
	 * The contact_feedback_ fields take 2131952194 to 2131952198: adviser_headline,
	 * feedback_headline, finder, finder_headline, start_chat.
	 */
	public static int contact_feedback_finder_headline = 2131952197;

	public static int contact_feedback_finder = 2131952196;

	public static int contact_feedback_start_chat = 2131952198;

	public static int contact_feedback_feedback_headline = 2131952195;

	//--------------------------------------------------
	// HELP
	//--------------------------------------------------

	public static int help_contact_headline = 2131952691;

	/**
	 * The help_ values run contact_headline 2131952691, contact_label 2131952692, faq_headline
	 * 2131952693, faq_label 2131952694, feedback_headline 2131952695, feedback_label 2131952696,
	 * feedback_opinion 2131952697, feedback_opinion_text 2131952698, mail_send 2131952699,
	 * rate_app 2131952700.
	 */
	public static int help_contact_label = 2131952692;

	public static int help_faq_headline = 2131952693;

	public static int help_faq_label = 2131952694;

	public static int help_feedback_opinion_text = 2131952698;

	public static int help_feedback_opinion = 2131952697;

	public static int help_rate_app = 2131952700;

	public static int help_mail_send = 2131952699;

	public static int help_feedback_headline = 2131952695;

	public static int help_feedback_label = 2131952696;

	//--------------------------------------------------
	// FAQ & Imprint
	//--------------------------------------------------

	public static int faq_imprint_faq = 2131952628;

	/**
	 * The faq_imprint_ fields take 2131952628 to 2131952642. headline falls between the country
	 * codes de and hu, since "he" sorts between them: faq_de 2131952631, faq_headline 2131952632,
	 * faq_hu 2131952633.
	 */
	public static int faq_imprint_faq_at = 2131952629;

	public static int faq_imprint_faq_cz = 2131952630;

	public static int faq_imprint_faq_de = 2131952631;

	/**
	 * information_text (2131952634) sits between faq_hu and faq_sk, so the faq country variants
	 * are not consecutive.
	 */
	public static int faq_imprint_faq_headline = 2131952632;

	public static int faq_imprint_faq_hu = 2131952633;

	public static int faq_imprint_faq_information_text = 2131952634;

	public static int faq_imprint_faq_sk = 2131952635;

	public static int faq_imprint_imprint = 2131952636;

	public static int faq_imprint_imprint_at = 2131952637;

	public static int faq_imprint_imprint_cz = 2131952638;

	public static int faq_imprint_imprint_de = 2131952639;

	public static int faq_imprint_imprint_headline = 2131952640;

	public static int faq_imprint_imprint_hu = 2131952641;

	public static int faq_imprint_imprint_sk = 2131952642;

	//--------------------------------------------------
	// Depot
	//--------------------------------------------------

	public static int portfoliodetail_detail_depot_detail = 2131953154;

	/**
	 * The portfoliodetail_ fields take 2131953149 to 2131953184, from amount to typ; sell holds
	 * 2131953181, between securities and settlementaccounts.
	 */
	public static int portfoliodetail_sell = 2131953181;

	public static int portfoliodetail_buy = 2131953150;

	public static int portfoliodetail_amount = 2131953149;

	public static int portfoliodetail_detail_headline = 2131953155;

	public static int portfoliodetail_coupon_date = 2131953152;

	public static int portfoliodetail_country = 2131953151;

	public static int portfoliodetail_economic_sector = 2131953156;

	public static int portfoliodetail_risk_class = 2131953179;

	public static int portfoliodetail_purchasing_amount = 2131953175;

	public static int portfoliodetail_purchasing_exchange_rate = 2131953176;

	public static int portfoliodetail_exchange_rate = 2131953157;

    /**
     * The headline_ values run current_rating 2131953158, detail 2131953159, profit 2131953160,
     * purchasing_price 2131953161.
     */
    public static int portfoliodetail_headline_current_rating = 2131953158;

	public static int portfoliodetail_purchasing_market_value = 2131953177;

    public static int portfoliodetail_purchasing_market_value_original = 2131953178;

	public static int portfoliodetail_market_value = 2131953165;

	public static int portfoliodetail_typ = 2131953184;

	public static int portfoliodetail_price_change = 2131953169;

	public static int portfoliodetail_price_original = 2131953170;

	public static int portfoliodetail_current_price = 2131953153;

	public static int portfoliodetail_profit_per_unit = 2131953172;

	public static int portfoliodetail_profit_percent = 2131953173;

    public static int portfoliodetail_profit_sum = 2131953174;

    public static int portfoliodetail_loss_per_unit = 2131953162;

	public static int portfoliodetail_loss_percent = 2131953163;

	public static int portfoliodetail_loss_sum = 2131953164;

    public static int portfoliodetail_pricechangeinportfoliocurrency = 2131953171;

	public static int portfoliodetail_headline_profit = 2131953160;

	public static int portfoliodetail_marketvaluechangeinportfoliocurrency = 2131953166;
	
	public static int portfoliodetail_settlementaccounts = 2131953182;

	/**
	 * The currencyconverter entries run editingdone 2131952204, choosefavorites_actionbartitle
	 * 2131952205, then the favorites_ fields from 2131952206 to 2131952209. "currencyconverter_"
	 * sorts before "currencyconverterc", and that before "currencyconverterf".
	 */
	public static int currencyconverterfavorites_lastlistentry_headline = 2131952206;

	public static int currencyconverterfavorites_lastlistentry_text = 2131952208;

	public static int currencyconverterfavorites_lastlistentry_nodata = 2131952207;

	public static int currencyconverterfavorites_nodaterequest = 2131952209;

	public static int currencyconverter_editingdone = 2131952204;

	public static int currencyconverterchoosefavorites_actionbartitle = 2131952205;

	public static int portfoliodetail_headline_purchasing_price = 2131953161;

	public static int portfoliodetail_securities = 2131953180;

	public static int portfoliodetail_tradecenter = 2131953183;

    public static int portfoliodetail_headline_detail = 2131953159;

    public static int portfoliodetail_marketvaluechangepercent = 2131953167;

	public static int portfoliodetail_marketvaluesum = 2131953168;

	//--------------------------------------------------
	// eServices Cardlock
	//--------------------------------------------------

    public static int eservice_filename_geocontrol = 2131952610;
	
	//--------------------------------------------------
	// Transaction Limit Alert
	//--------------------------------------------------

	public static int transaction_limit_overview_description = 2131953771;

	/**
	 * The transaction_limit_overview_ pair takes 2131953771 and 2131953772, just below
	 * transaction_print_receipt (2131953773).
	 */
	public static int transaction_limit_overview_ip_tile_description = 2131953772;

    //--------------------------------------------------
    // PFM
    //--------------------------------------------------

    public static int pfm_overview_listitem_income_label = 2131953131;

    /**
     * The overview_listitem_ values run difference 2131953129, expenses 2131953130, income
     * 2131953131, sum 2131953132.
     */
    public static int pfm_overview_listitem_expenses_label = 2131953130;

    public static int pfm_overview_listitem_sum_label = 2131953132;

    public static int pfm_overview_listitem_difference_label = 2131953129;

    public static int pfm_overview_date_range_months = 2131953128;

    public static int pfm_overview_date_range_custom = 2131953127;

    public static int pfm_overview_account_selection_header = 2131953126;

    /**
     * The date_range_selection_ values run accept_button 2131953118, end_hint 2131953119, headline
     * 2131953120, reset_button 2131953121, start_hint 2131953122.
     */
    public static int pfm_date_range_selection_accept_button = 2131953118;

    public static int pfm_date_range_selection_reset_button = 2131953121;

    public static int pfm_date_range_selection_headline = 2131953120;

    public static int pfm_date_range_selection_start_hint = 2131953122;

    public static int pfm_date_range_selection_end_hint = 2131953119;

    public static int pfm_income_expenses_category_all = 2131953125;

    public static int pfm_settings_categories_title = 2131953134;

    public static int pfm_settings_categories_description = 2131953133;

    public static int pfm_settings_deactivation_title = 2131953136;

    public static int pfm_settings_deactivation_description = 2131953135;

    /**
     * The state_change_ fields take 2131953137 to 2131953147: the activation entries first, then
     * the deactivation entries, then default_checkbox and further_info_button.
     */
    public static int pfm_state_change_activation_headline = 2131953139;

    public static int pfm_state_change_activation_description = 2131953138;

    public static int pfm_state_change_default_checkbox = 2131953146;

    public static int pfm_state_change_further_info_button = 2131953147;

    public static int pfm_state_change_activation_canceled = 2131953137;

    public static int pfm_state_change_activation_success = 2131953140;

    public static int pfm_state_change_activation_success_message = 2131953141;

    public static int pfm_state_change_deactivation_headline = 2131953144;

    public static int pfm_state_change_deactivation_description = 2131953143;

    public static int pfm_state_change_deactivation_canceled = 2131953142;

    public static int pfm_state_change_deactivation_success = 2131953145;

    public static int pfm_expenses_chart_title = 2131953123;

    public static int pfm_income_chart_title = 2131953124;

    /**
     * The category entries run detail_ 2131953104 to 2131953106, edit_ 2131953107 to 2131953116,
     * and selection_description 2131953117, the lowest values of the pfm_ range.
     */
    public static int pfm_category_edit_delete_button = 2131953107;

    public static int pfm_category_edit_delete_dialog_title = 2131953111;

    public static int pfm_category_edit_delete_dialog_text = 2131953110;

    public static int pfm_category_edit_delete_dialog_negative = 2131953108;

    public static int pfm_category_edit_delete_dialog_positive = 2131953109;

    public static int pfm_category_edit_description = 2131953112;

    public static int pfm_category_edit_name_hint = 2131953114;

    public static int pfm_category_edit_save_button = 2131953115;

    public static int pfm_category_edit_error_empty_name = 2131953113;

    public static int pfm_category_edit_save_success = 2131953116;

    public static int pfm_category_selection_description = 2131953117;

    public static int pfm_category_detail_description = 2131953104;

    public static int pfm_category_detail_subcategories_headline = 2131953105;

    public static int pfm_category_detail_subcategory_deleted = 2131953106;

    //--------------------------------------------------
    // Biometrics
    //--------------------------------------------------

    public static int hint_pin = 2131952703;

    /**
     * pin holds 2131953148, one above pfm_state_change_further_info_button (2131953147) and one
     * below portfoliodetail_amount (2131953149).
     */
    public static int pin = 2131953148;

    /**
     * The biometric_ fields take 2131952086 to 2131952096, and the two biometrics_ fields continue
     * at 2131952097 and 2131952098, because "biometric_" sorts before "biometrics".
     */
    public static int biometric_activate_dialog_description = 2131952086;

    public static int biometric_activate_no = 2131952087;

    public static int biometric_activate_yes = 2131952088;

    public static int biometric_fallback_title = 2131952089;

    public static int biometric_lockpattern_dialog_description = 2131952090;

    public static int biometric_lockpattern_dialog_title = 2131952091;

    public static int biometric_login_cancel = 2131952092;

    public static int biometric_login_dialog_description = 2131952093;

    public static int biometric_login_dialog_title = 2131952094;

    public static int biometric_login_do_not_ask = 2131952095;

    public static int biometric_settings_dialog_title = 2131952096;

    public static int biometrics_configure_biometrics = 2131952097;

    public static int biometrics_open_settings = 2131952098;

    //--------------------------------------------------
    // Lock Screen
    //--------------------------------------------------

    public static int lock_screen_title = 2131952808;

    /**
     * lock_screen_description (2131952807) sorts before lock_screen_title (2131952808).
     */
    public static int lock_screen_description = 2131952807;

    //--------------------------------------------------
    // Rooting Detection
    //--------------------------------------------------

    public static int rooting_detection_title = 2131953268;

    /**
     * rooting_detection_text (2131953267) sorts before rooting_detection_title (2131953268).
     */
    public static int rooting_detection_text = 2131953267;

    //--------------------------------------------------
    // eInvoices
    //--------------------------------------------------

    public static int eInvoices_title = 2131952423;

    /**
     * The eInvoices_ fields take 2131952351 to 2131952423, lower than every e-field with a
     * lowercase second letter, because capital "I" sorts first. eInvoices_title holds the top
     * value, 2131952423, and eam_ begins at 2131952424.
     */
    public static int eInvoices_search_title = 2131952413;

    public static int eInvoices_search_period = 2131952410;

    public static int eInvoices_notAvailable_title = 2131952396;

    public static int eInvoices_notAvailable_text1 = 2131952394;

    public static int eInvoices_notAvailable_text2 = 2131952395;

    public static int eInvoices_notAvailable_unsubscribe = 2131952397;

    public static int eInvoices_notAvailable_reject = 2131952392;

    public static int eInvoices_notAvailable_subscribe = 2131952393;

    /**
     * The status entries run status 2131952417, all 2131952418, delivered 2131952419, paid
     * 2131952420, rejected 2131952421, viewed 2131952422.
     */
    public static int eInvoices_status = 2131952417;

    public static int eInvoices_status_all = 2131952418;

    public static int eInvoices_status_delivered = 2131952419;

    public static int eInvoices_status_paid = 2131952420;

    public static int eInvoices_status_rejected = 2131952421;

    public static int eInvoices_status_viewed = 2131952422;

    /**
     * The paymentMethod entries run base 2131952398, all 2131952399, directDebit 2131952400, other
     * 2131952401, paid 2131952402, toPay 2131952403.
     */
    public static int eInvoices_paymentMethod = 2131952398;

    public static int eInvoices_paymentMethod_all = 2131952399;

    public static int eInvoices_paymentMethod_directDebit = 2131952400;

    public static int eInvoices_paymentMethod_other = 2131952401;

    public static int eInvoices_paymentMethod_paid = 2131952402;

    public static int eInvoices_paymentMethod_toPay = 2131952403;

    public static int eInvoices_search_account = 2131952404;

    public static int eInvoices_search_chooseAccount = 2131952407;

    public static int eInvoices_search_searchFor = 2131952412;

    public static int eInvoices_search_from = 2131952409;

    public static int eInvoices_search_to = 2131952414;

    public static int eInvoices_search_allAccounts = 2131952405;

    public static int eInvoices_search_btn = 2131952406;

    public static int eInvoices_search_reset = 2131952411;

    public static int eInvoices_search_empty = 2131952408;

    /**
     * The detail_ fields take 2131952352 to 2131952389. detail_title holds 2131952389, above
     * taxNumber (2131952388), since "ta" sorts before "ti".
     */
    public static int eInvoices_detail_title = 2131952389;

    public static int eInvoices_detail_orderId = 2131952376;

    public static int eInvoices_detail_receiver = 2131952383;

    public static int eInvoices_detail_creditor = 2131952362;

    public static int eInvoices_detail_debtor = 2131952363;

    public static int eInvoices_detail_sender = 2131952386;

    public static int eInvoices_detail_documentId = 2131952364;

    public static int eInvoices_detail_documentType = 2131952366;

    /**
     * The documentType_ values run credit 2131952367, debit 2131952368, invoice 2131952369,
     * proforma 2131952370, reminder 2131952371, below the plain documentType entry at 2131952366.
     */
    public static int eInvoices_detail_documentType_invoice = 2131952369;

    public static int eInvoices_detail_documentType_proforma = 2131952370;

    public static int eInvoices_detail_documentType_credit = 2131952367;

    public static int eInvoices_detail_documentType_reminder = 2131952371;

    public static int eInvoices_detail_documentType_debit = 2131952368;

    public static int eInvoices_detail_startDate = 2131952387;

    public static int eInvoices_detail_endDate = 2131952373;

    public static int eInvoices_detail_bic = 2131952359;

    public static int eInvoices_detail_accountNumber = 2131952352;

    public static int eInvoices_detail_dueDate = 2131952372;

    public static int eInvoices_detail_name = 2131952375;

    public static int eInvoices_detail_taxNumber = 2131952388;

    public static int eInvoices_detail_address = 2131952354;

    public static int eInvoices_detail_city = 2131952360;

    public static int eInvoices_detail_country = 2131952361;

    public static int eInvoices_detail_amount = 2131952356;

    public static int eInvoices_detail_documentState = 2131952365;

    public static int eInvoices_detail_paymentMethod = 2131952380;

    public static int eInvoices_detail_purposecode = 2131952382;

    public static int eInvoices_detail_paymentReference = 2131952381;

    public static int eInvoices_detail_additionalInformation = 2131952353;

    public static int eInvoices_detail_paymentDetails = 2131952379;

    public static int eInvoices_detail_allInformation = 2131952355;

    public static int eInvoices_detail_paymentData = 2131952378;

    public static int eInvoices_detail_attachments = 2131952357;

    public static int eInvoices_detail_pay = 2131952377;

    public static int eInvoices_detail_backToWaiting = 2131952358;

    public static int eInvoices_detail_markAsCompleted = 2131952374;

    public static int eInvoices_detail_rejection_headline = 2131952384;

    public static int eInvoices_detail_rejection_subheadline = 2131952385;

    /**
     * section_completed (2131952415) sorts before section_waiting (2131952416).
     */
    public static int eInvoices_section_waiting = 2131952416;

    public static int eInvoices_section_completed = 2131952415;

    public static int eInvoices_empty = 2131952391;

    public static int eInvoices_btn_more = 2131952351;

    public static int eInvoices_due_date = 2131952390;

    /** FaceID, TouchID Authentication Labels **/
    public static int touchid_authentication_reason = 2131953768;

    /**
     * The three reason families share one suffix order, authentication, tan_request, unlock_app:
     * touchid 2131953768 to 2131953770, faceid 2131952625 to 2131952627, passcode 2131953082 to
     * 2131953084.
     */
    public static int touchid_tan_request_reason = 2131953769;

    public static int touchid_unlock_app_reason = 2131953770;

    public static int faceid_authentication_reason = 2131952625;

    public static int faceid_tan_request_reason = 2131952626;

    public static int faceid_unlock_app_reason = 2131952627;

    public static int passcode_authentication_reason = 2131953082;

    public static int passcode_tan_request_reason = 2131953083;

    public static int passcode_unlock_app_reason = 2131953084;

    //--------------------------------------------------
    // eKYC
    //--------------------------------------------------

    public static int error_ekyc_invalid = 2131952595;

    /**
     * The error_ekyc_ values run base 2131952595, days 2131952596, expired 2131952597, warning
     * 2131952598.
     */
    public static int error_ekyc_invalid_expired = 2131952597;

    public static int error_ekyc_invalid_days = 2131952596;

    public static int error_ekyc_invalid_warning = 2131952598;

    /**
     * Being private and the only constructor, it keeps code outside the class from creating an
     * instance, so the fields are used only statically.
     */
    private R$string() {}
}
