/*
 * Holds the integer IDs of the app's layout resources, one public static field per layout. Callers
 * pass these IDs to Android inflation calls such as Activity.setContentView or
 * LayoutInflater.inflate to build a screen, row or widget from its XML. The 220 values strictly
 * ascend in declaration order but skip some numbers, so each ID belongs to exactly one field here
 * and no ID can be computed from a neighbour. The fields are not final, so every use reads the
 * current value at run time, and an assignment anywhere would change what all later callers
 * inflate.
 */
package at.melnemex.mbanking;

/**
 * Declared final and given only a private constructor, so the class is never subclassed or
 * instantiated and acts purely as a namespace for static reads.
 */
public final class R$layout {
    /**
     * This is the smallest value in the class. From here the IDs rise by exactly one per field
     * through activity_ebox_search_result at 2131558446, which is nineteen consecutive numbers.
     */
    public static int account_activity = 2131558428;
    public static int account_card_layout = 2131558429;
    public static int account_fragment = 2131558430;
    public static int account_selection_fragment = 2131558431;
    public static int account_selection_item = 2131558432;
    public static int activity_account_balance_push_notification = 2131558433;
    public static int activity_account_push_notification = 2131558434;
    public static int activity_account_settings = 2131558435;
    public static int activity_add_authorization_device = 2131558436;
    public static int activity_add_push_alert = 2131558437;
    public static int activity_authorization_device_detail = 2131558438;
    public static int activity_authorization_device_selection = 2131558439;
    public static int activity_authorization_devices_list = 2131558440;
    public static int activity_privatra_onboarding = 2131558441;
    public static int activity_compose_container = 2131558442;
    public static int activity_delete_pause_standingorder = 2131558443;
    public static int activity_ebox = 2131558444;
    public static int activity_ebox_message_detail = 2131558445;
    public static int activity_ebox_search_result = 2131558446;
    /**
     * The first break in the sequence: the previous field is 2131558446 and this one is
     * 2131558448, so 2131558447 belongs to no field here. Stepping through IDs by adding one would
     * reach a number with no layout named in this class.
     */
    public static int activity_finish_privatra_onboarding = 2131558448;
    public static int activity_iban_scanner = 2131558449;
    /**
     * An ID that names no layout in the installed resources makes inflation throw
     * Resources.NotFoundException, so these values must stay in step with the compiled resource
     * table.
     */
    public static int activity_logout = 2131558450;
    public static int activity_pfm_activation = 2131558451;
    public static int activity_pfm_categories = 2131558452;
    public static int activity_pfm_category_edit = 2131558453;
    public static int activity_pfm_date_selection = 2131558454;
    public static int activity_pfm_expenses = 2131558455;
    public static int activity_pfm_income = 2131558456;
    public static int activity_pfm_overview = 2131558457;
    public static int activity_pfm_overview_detail = 2131558458;
    public static int activity_pfm_settings = 2131558459;
    public static int activity_push_notification = 2131558460;
    public static int activity_qr_scanner = 2131558461;
    public static int activity_settings_contactdata = 2131558462;
    public static int activity_standing_order_detail = 2131558463;
    public static int activity_standingorder_list = 2131558464;
    public static int activity_text_scanner = 2131558465;
    public static int activity_update_contact_data = 2131558466;
    public static int adviser_activity = 2131558467;
    public static int adviser_fragment = 2131558468;
    public static int adviser_fragment_hms = 2131558469;
    public static int agreement_document = 2131558470;
    public static int app_bar = 2131558471;
    public static int app_toolbar = 2131558472;
    /**
     * The value jumps by ten here, from app_toolbar at 2131558472 to 2131558482, another place
     * where neighbouring fields are not one apart.
     */
    public static int block_card_order_widget = 2131558482;
    /**
     * Its value, 2131558483, places it between block_card_order_widget and card_swipe_item even
     * though its name sorts far later. Declaration order therefore tracks the number, not the
     * name, so look fields up by search rather than by alphabetical position.
     */
    public static int privatra_onboarding_document = 2131558483;
    public static int card_swipe_item = 2131558484;
    public static int circular_background_image_view = 2131558485;
    public static int constant_symbol_list_fragment = 2131558487;
    public static int contactdata_verification_textview = 2131558488;
    public static int credit_card_detail_fragment = 2131558489;
    public static int creditcard_view = 2131558490;
    public static int currencyconverterchoosefavorites_listitem = 2131558491;
    public static int currencyconverterfavorites_activity = 2131558492;
    public static int currencyconverterfavorites_lastlistentry = 2131558493;
    public static int currencyconverterfavorites_list = 2131558494;
    public static int currencyconverterfavorites_listitem = 2131558495;
    public static int debitcard_view = 2131558497;
    public static int default_error_view = 2131558498;
    public static int default_error_view_with_button = 2131558499;
    /**
     * A jump of sixteen, from default_error_view_with_button at 2131558499 to 2131558515. Because
     * these fields are not final, they are not compile-time constants, so Java rejects them as
     * switch case labels; compare a layout ID against them with == instead.
     */
    public static int directdebitreturn_order_details = 2131558515;
    public static int drawer_sticky_header = 2131558517;
    public static int ebox_message_item_attachment = 2131558518;
    public static int ebox_search_activity = 2131558519;
    public static int ebox_search_fragment = 2131558520;
    public static int electroniccash_detail_fragment = 2131558521;
    public static int electroniccash_overview_activity = 2131558522;
    public static int electroniccash_overview_fragment = 2131558523;
    public static int eservice_contract_document = 2131558524;
    public static int eservice_limit_contract_document = 2131558525;
    public static int eservice_limit_row = 2131558526;
    public static int eservice_order_listitem = 2131558527;
    public static int eservice_orderstate_details_fragment = 2131558528;
    public static int eservice_submit_fragment = 2131558529;
    public static int extended_list_view = 2131558530;
    public static int faq_imprint_activity = 2131558531;
    public static int finder_activity = 2131558532;
    public static int finder_address_dialog_container = 2131558533;
    public static int finder_address_dialog_item = 2131558534;
    public static int finder_atm_fragment = 2131558535;
    public static int finder_branch_employeerow = 2131558536;
    public static int finder_branch_facilityrow = 2131558537;
    public static int finder_branch_fragment = 2131558538;
    public static int finder_branch_openinghourrow = 2131558539;
    public static int finder_list_activity = 2131558540;
    public static int finder_list_fragment = 2131558541;
    public static int finder_navigator = 2131558542;
    public static int finder_poi_listitem = 2131558543;
    public static int finder_settings_fragment = 2131558544;
    /**
     * The values skip one number here, from finder_settings_fragment at 2131558544 to 2131558546.
     */
    public static int form_contact_data = 2131558546;
    /**
     * From this field at 2131558547 through fragment_update_contact_data at 2131558592, the values
     * run without a break: 46 consecutive numbers over 46 fields.
     */
    public static int fragment_account_balance_push_notification = 2131558547;
    public static int fragment_account_turnover_push_alert = 2131558548;
    public static int fragment_add_authorization_device = 2131558549;
    public static int fragment_affirmation_agreement = 2131558550;
    public static int fragment_affirmation_netigate_agreement = 2131558551;
    public static int fragment_authorization_device_detail = 2131558552;
    public static int fragment_authorization_device_list = 2131558553;
    public static int fragment_authorization_device_selection = 2131558554;
    public static int fragment_big_data_settings = 2131558555;
    public static int fragment_bigdata_agreement = 2131558556;
    public static int fragment_block_card = 2131558557;
    public static int fragment_block_card_confirmation = 2131558558;
    public static int fragment_block_card_submit = 2131558559;
    public static int fragment_block_credit_card = 2131558560;
    public static int fragment_block_credit_card_signing_completion = 2131558561;
    public static int fragment_block_credit_card_widget = 2131558562;
    public static int fragment_privatra_onboarding = 2131558563;
    public static int fragment_device_pairing_agreement = 2131558564;
    public static int fragment_device_pairing_settings = 2131558565;
    public static int fragment_ebox = 2131558566;
    public static int fragment_ebox_agreement = 2131558567;
    public static int fragment_ebox_message_detail = 2131558568;
    public static int fragment_ebox_message_list = 2131558569;
    public static int fragment_ebox_push_alert = 2131558570;
    public static int fragment_finish_privatra_onboarding = 2131558571;
    public static int fragment_iban_scanner = 2131558572;
    public static int fragment_limit = 2131558573;
    public static int fragment_list_standingorder = 2131558574;
    public static int fragment_on_boarding = 2131558575;
    public static int fragment_pfm_category_detail = 2131558576;
    public static int fragment_pfm_category_edit = 2131558577;
    public static int fragment_pfm_date_selection = 2131558578;
    public static int fragment_pfm_overview = 2131558579;
    public static int fragment_pfm_overview_detail = 2131558580;
    public static int fragment_pfm_top_categories = 2131558581;
    public static int fragment_pfm_top_category_detail = 2131558582;
    public static int fragment_pin_reorder = 2131558583;
    public static int fragment_pin_reorder_signing = 2131558584;
    public static int fragment_pin_reorder_signing_completion = 2131558585;
    public static int fragment_push_notification = 2131558586;
    public static int fragment_qr_scanner = 2131558587;
    public static int fragment_settings_contactdata = 2131558588;
    public static int fragment_standing_order_detail = 2131558589;
    public static int fragment_text_scanner = 2131558590;
    public static int fragment_transfer_new = 2131558591;
    public static int fragment_update_contact_data = 2131558592;
    /**
     * A gap of two, from 2131558592 to 2131558594, ends that unbroken run.
     */
    public static int geocontrol_activity = 2131558594;
    public static int geocontrol_confirm_fragment = 2131558595;
    public static int geocontrol_form = 2131558596;
    public static int geocontrol_order_widget = 2131558597;
    public static int geocontrol_orderstate_widget = 2131558598;
    public static int help_contact_item = 2131558599;
    public static int help_faq_button_item = 2131558600;
    public static int help_imprint_button_item = 2131558601;
    public static int icon_text_header_item = 2131558603;
    /**
     * This field follows icon_text_header_item at 2131558603 with a gap of three. From here
     * through login_fragment at 2131558639 the values are again consecutive, 34 numbers in a row.
     */
    public static int infobox = 2131558606;
    public static int item_creditcard_swiper = 2131558607;
    public static int item_debitcard_swiper = 2131558608;
    public static int item_headline_text = 2131558609;
    public static int item_onboarding = 2131558610;
    public static int license_activity = 2131558611;
    public static int license_fragment = 2131558612;
    public static int limit_initial_fragment = 2131558613;
    public static int limit_order_widget = 2131558614;
    public static int limit_orderstate_widget = 2131558615;
    public static int listfooter_placeholder = 2131558616;
    public static int listitem_account = 2131558617;
    public static int listitem_authorization_device = 2131558618;
    public static int listitem_authorization_device_selection = 2131558619;
    public static int listitem_ebox_conversation_header = 2131558620;
    public static int listitem_ebox_message = 2131558621;
    public static int listitem_ebox_message_detail = 2131558622;
    public static int listitem_generic_single_line = 2131558623;
    public static int listitem_header = 2131558624;
    public static int listitem_header_push = 2131558625;
    public static int listitem_orderrecipient_autocomplete = 2131558626;
    public static int listitem_pfm_detail_category = 2131558627;
    public static int listitem_pfm_overview = 2131558628;
    public static int listitem_push_alert_account_balance = 2131558629;
    public static int listitem_push_alert_account_turnover = 2131558630;
    public static int listitem_push_alert_ebox = 2131558631;
    public static int listitem_standingorder = 2131558632;
    public static int listitem_transfer_state = 2131558633;
    public static int load_more_widget = 2131558634;
    public static int loading_view = 2131558635;
    public static int lock_screen_filler = 2131558636;
    public static int login_activity = 2131558637;
    public static int login_form = 2131558638;
    public static int login_fragment = 2131558639;
    /**
     * This is the widest step so far, from login_fragment at 2131558639 to 2131558664, a gap of
     * 25.
     */
    public static int material_drawer_item_profile = 2131558664;
    /**
     * From 2131558664 to 2131558733 the value jumps by 69, the largest step between neighbouring
     * fields anywhere in this class.
     */
    public static int nav_header_main = 2131558733;
    /**
     * Another jump of sixteen, from 2131558733 to 2131558749, after which nine fields run
     * consecutively to 2131558757.
     */
    public static int on_boarding_activity = 2131558749;
    public static int order_transfer_widget = 2131558750;
    public static int personal_finance_manager_activiation_fragment = 2131558751;
    public static int pfm_account_statements_header = 2131558752;
    public static int pfm_activation_signing_view = 2131558753;
    public static int qr_info_activity = 2131558754;
    public static int qr_info_fragment = 2131558755;
    public static int secure_login_activity = 2131558756;
    public static int secure_login_fragment = 2131558757;
    /**
     * The values resume at 2131558761 after 2131558757, a gap of four.
     */
    public static int self_transfer_activity = 2131558761;
    public static int selftransfer_confirm_fragment = 2131558762;
    public static int selftransfer_submit_fragment = 2131558763;
    public static int sepa_confirm_fragment = 2131558764;
    public static int sepa_submit_fragment = 2131558765;
    public static int sepa_template_selection_fragment = 2131558766;
    public static int sepa_vop_fragment = 2131558767;
    public static int settings_activity = 2131558768;
    public static int settings_backend_selector = 2131558769;
    public static int settings_fragment = 2131558770;
    public static int signing_activity = 2131558771;
    public static int signing_completion_fragment = 2131558772;
    public static int signing_fragment = 2131558773;
    /**
     * The values skip one number here, from signing_fragment at 2131558773 to 2131558775.
     */
    public static int statement_detail_activity = 2131558775;
    public static int statement_detail_fragment = 2131558776;
    public static int statement_search_activity = 2131558777;
    public static int statement_search_fragment = 2131558778;
    public static int swipey_tab_indicator = 2131558781;
    public static int symbol_listitem = 2131558782;
    public static int template_listitem = 2131558783;
    public static int transfer_activity_new = 2131558784;
    public static int transfer_buttons = 2131558785;
    public static int transfer_buttons_vertical = 2131558786;
    public static int transfer_container = 2131558787;
    public static int transfer_details_activity = 2131558788;
    public static int transfer_details_fragment = 2131558789;
    public static int transfer_widget = 2131558790;
    public static int transfers_activity = 2131558791;
    public static int transfers_state_fragment = 2131558792;
    /**
     * This is the largest value. The 220 fields span 2131558428 to 2131558793, a range of 366
     * numbers, so 146 numbers in that range belong to no field here.
     */
    public static int webview_activity = 2131558793;

    /**
     * Private and empty, so no instance can be created outside this class and all access goes
     * through the static fields.
     */
    private R$layout() {
    }
}
