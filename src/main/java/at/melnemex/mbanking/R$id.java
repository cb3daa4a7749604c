/*
 * Maps readable names to fixed int view IDs, so other code can refer to a widget as R$id.amount
 * rather than by a raw hexadecimal number. The class has no behaviour of its own. It is final, its
 * only constructor is private, and each field is a public static int given its value when the
 * class is first initialised. The dollar sign is part of this top-level class's identifier, so
 * references spell R$id, not a nested name. Because the fields are not final, callers read each
 * value from the class at run time instead of having it copied into their own code at compile
 * time.
 */
package at.melnemex.mbanking;

/**
 * <p>Stores IDs of widgets.
 *
 */
public final class R$id {

    /**
     * 0x7f0a0009 is 2131361801 in decimal (0x7f0a0000 is 2131361792, plus 9), which is how a log
     * or debugger prints this int. Its leading byte 0x7f keeps the value positive in a signed
     * 32-bit int, and that holds for every field here because each one starts 0x7f0a.
     */
    public static int QrHelpTitle = 0x7f0a0009;

    /**
     * Values do not have to be consecutive: this field ends in 0x13 and the next ends in 0x35, so
     * the 33 numbers in between belong to no field in this class. Never derive one ID by adding an
     * offset to another.
     */
    public static int accept_button = 0x7f0a0013;

    /**
     * 0x7f0a0035 is 2131361845 in decimal. From here down to account_settings_fragment at
     * 0x7f0a0045, each field is exactly one above the field before it, so this stretch has no
     * gaps.
     */
    public static int accessibility_spinner = 0x7f0a0035;

    /**
     * This field is separate from accountName, account_name and account_number further down. Names
     * that differ only in case, underscores or a suffix hold unrelated values, so choosing the
     * wrong spelling quietly gives a different ID instead of a compile error.
     */
    public static int account = 0x7f0a0036;

    public static int accountIdPrefix = 0x7f0a0037;

    public static int accountImg = 0x7f0a0038;

    public static int accountLabel = 0x7f0a0039;

    /**
     * This is 0x7f0a003a, eight below account_name at 0x7f0a0042. The camel-case and underscore
     * spellings are two distinct IDs, and using one where the other is meant compares unequal.
     */
    public static int accountName = 0x7f0a003a;

    public static int accountNumber = 0x7f0a003b;

    public static int accountNumberContainer = 0x7f0a003c;

    public static int accountOwner = 0x7f0a003d;

    /**
     * accountPrefix is 0x7f0a003e and accountIdPrefix above is 0x7f0a0037. The two names share a
     * stem but have no numeric link, so rename or use either one only on its own.
     */
    public static int accountPrefix = 0x7f0a003e;

    public static int accountStatementPager = 0x7f0a003f;

    public static int account_holder_name = 0x7f0a0040;

    public static int account_list = 0x7f0a0041;

    public static int account_name = 0x7f0a0042;

    /**
     * account_number is 0x7f0a0043 and accountNumber is 0x7f0a003b, eight apart. As with the name
     * fields, the two spellings are not interchangeable.
     */
    public static int account_number = 0x7f0a0043;

    public static int account_selection = 0x7f0a0044;

    public static int account_settings_fragment = 0x7f0a0045;

    /**
     * After account_settings_fragment at 0x45 the run jumps to 0x49, leaving 0x46 to 0x48 without
     * a field in this class.
     */
    public static int actionLabel = 0x7f0a0049;

    public static int actionState = 0x7f0a004a;

    /**
     * activateButton ends in 0x5e and actionState just above ends in 0x4a. The 19 values between
     * them belong to no field listed here, which is another reason never to compute neighbouring
     * IDs.
     */
    public static int activateButton = 0x7f0a005e;

    public static int activationCode = 0x7f0a005f;

    public static int addPushAlert_fragment = 0x7f0a0062;

    public static int address = 0x7f0a0063;

    /**
     * address_line_1, _2 and _3 hold 0x64, 0x65 and 0x66, so the values happen to rise with the
     * suffix digit. The digit is only part of the name, though, and nothing in this class lets
     * code build address_line_n from a number n.
     */
    public static int address_line_1 = 0x7f0a0064;

    public static int address_line_2 = 0x7f0a0065;

    public static int address_line_3 = 0x7f0a0066;

    public static int adviserLabel = 0x7f0a0069;

    public static int adviser_container = 0x7f0a006a;

    public static int adviser_fragment = 0x7f0a006b;

    public static int adviser_loading_progress = 0x7f0a006c;

    public static int adviser_photo = 0x7f0a006d;

    /**
     * agreeCheckbox (0x7f0a006e) and notAgreeCheckbox (0x7f0a03b1) are independent fields far
     * apart in value. Code that handles both must compare against each one explicitly.
     */
    public static int agreeCheckbox = 0x7f0a006e;

    public static int amount = 0x7f0a0074;

    public static int amountBalance = 0x7f0a0075;

    /**
     * amountContainer is 0x7f0a0076 and amount_container further down is 0x7f0a007b. These are two
     * distinct IDs whose names differ only in case and underscore.
     */
    public static int amountContainer = 0x7f0a0076;

    public static int amountInputLayout = 0x7f0a0077;

    public static int amountLabel = 0x7f0a0078;

    public static int amountType = 0x7f0a0079;

    public static int amountTypeLabel = 0x7f0a007a;

    public static int amount_container = 0x7f0a007b;

    public static int amount_order_select = 0x7f0a007c;

    /**
     * app_toolbar (0x7f0a0083) and toolbar (0x7f0a0532) are separate IDs. A lookup written with
     * one name never matches the other.
     */
    public static int app_toolbar = 0x7f0a0083;

    public static int arrow = 0x7f0a0085;

    public static int arrowImg = 0x7f0a0086;

    public static int atm_address = 0x7f0a0089;

    public static int atm_button_directions = 0x7f0a008a;

    public static int atm_distance = 0x7f0a008b;

    public static int atm_headercontainer = 0x7f0a008c;

    public static int atm_headline = 0x7f0a008d;

    public static int atm_icon = 0x7f0a008e;

    public static int attachmentImg = 0x7f0a008f;

    public static int attachmentName = 0x7f0a0090;

    public static int attachmentProgress = 0x7f0a0091;

    public static int attachment_container = 0x7f0a0092;

    public static int authorizationDevice = 0x7f0a0093;

    public static int availableAmount = 0x7f0a0098;

    public static int balance = 0x7f0a009b;

    public static int bankLogo = 0x7f0a009c;

    public static int bankTransferLabel = 0x7f0a009d;

    /**
     * Holds 0x7f0a009e, which is 2131361950 in decimal (2131361792 + 158).
     */
    public static int barr = 0x7f0a009e;

    public static int bic = 0x7f0a00a4;

    public static int big_data_settings_explanation = 0x7f0a00a5;

    public static int big_data_settings_label = 0x7f0a00a6;

    public static int big_data_settings_rl = 0x7f0a00a7;

    public static int bla = 0x7f0a00a8;

    public static int block_card_confirmation_error = 0x7f0a00a9;

    public static int block_card_confirmation_information = 0x7f0a00aa;

    public static int block_card_confirmation_order_header = 0x7f0a00ab;

    public static int block_card_confirmation_order_status = 0x7f0a00ac;

    public static int block_card_widget = 0x7f0a00ad;

    public static int bottomButtonBar = 0x7f0a00b2;

    public static int bottom_separator = 0x7f0a00b3;

    /**
     * These fields are not final, so none of them is a compile-time constant. A Java switch cannot
     * use R$id values as case labels, and code has to compare IDs with == in if/else chains
     * instead.
     */
    public static int btn_authorize = 0x7f0a00b8;

    public static int btn_cancel = 0x7f0a00b9;

    public static int btn_sylator = 0x7f0a00ba;

    public static int btn_edit_data = 0x7f0a00bb;

    public static int btn_finish_activation = 0x7f0a00bc;

    public static int btn_select_auth_device = 0x7f0a00bd;

    public static int btn_skip = 0x7f0a00be;

    public static int btn_submit_changes = 0x7f0a00bf;

    public static int buttonCopyAccountNumber = 0x7f0a00c1;

    /**
     * buttonNegative is 0x7f0a00c2 and buttonPositive below is 0x7f0a00c4. Nothing here holds
     * 0x7f0a00c3, so the pair is not adjacent.
     */
    public static int buttonNegative = 0x7f0a00c2;

    public static int buttonPositive = 0x7f0a00c4;

    public static int buttonPositive_vertical = 0x7f0a00c5;

    public static int button_categorize = 0x7f0a00c6;

    public static int button_category = 0x7f0a00c7;

    public static int button_delete = 0x7f0a00c8;

    public static int button_directdebitreturn = 0x7f0a00c9;

    public static int button_directions = 0x7f0a00ca;

    /**
     * This is a third negative-button ID, apart from buttonNegative (0x00c2) and negative
     * (0x039d). Each of the three spellings compares unequal to the other two.
     */
    public static int button_eam_Negative_vertical = 0x7f0a00cb;

    public static int button_email_branch = 0x7f0a00cc;

    public static int button_lock = 0x7f0a00cd;

    public static int button_newstandingorder = 0x7f0a00ce;

    public static int button_overview = 0x7f0a00cf;

    public static int button_pdf = 0x7f0a00d0;

    public static int button_phone_branch = 0x7f0a00d1;

    public static int button_reset_review = 0x7f0a00d2;

    public static int button_reset_welcome = 0x7f0a00d3;

    public static int button_save = 0x7f0a00d4;

    public static int button_save_category = 0x7f0a00d5;

    public static int button_save_vertical = 0x7f0a00d6;

    public static int button_take_changes = 0x7f0a00d7;

    public static int buttonbar = 0x7f0a00d8;

    /**
     * card and the card-prefixed fields below are independent values. card is 0x7f0a00de and
     * cardIndex is 0x7f0a00df, one apart only because of where they fall in the list.
     */
    public static int card = 0x7f0a00de;

    public static int cardIndex = 0x7f0a00df;

    public static int cardInformation = 0x7f0a00e0;

    public static int cardServices = 0x7f0a00e1;

    public static int cardSwipeView = 0x7f0a00e2;

    public static int card_background = 0x7f0a00e3;

    public static int card_functions = 0x7f0a00e4;

    public static int card_lock_button = 0x7f0a00e5;

    public static int card_owner = 0x7f0a00e6;

    /**
     * The container, label and text fields here take three consecutive values, 0xe7, 0xe8 and
     * 0xe9. The iban_, name_, owner_, state_ and valid_ groups follow the same three-in-a-row
     * pattern further down.
     */
    public static int cardnumber_container = 0x7f0a00e7;

    public static int cardnumber_label = 0x7f0a00e8;

    public static int cardnumber_text = 0x7f0a00e9;

    public static int category = 0x7f0a00eb;

    public static int categoryNameInput = 0x7f0a00ec;

    public static int categoryNameInputLayout = 0x7f0a00ed;

    public static int category_amount = 0x7f0a00ee;

    public static int category_container = 0x7f0a00ef;

    public static int category_icon = 0x7f0a00f0;

    public static int category_label = 0x7f0a00f1;

    public static int category_name = 0x7f0a00f2;

    public static int category_recycler = 0x7f0a00f3;

    public static int category_title = 0x7f0a00f4;

    /**
     * Within each ccstmt_ group, block, label and value are consecutive, for example 0xf5, 0xf6
     * and 0xf7 here. The group prefix keeps these apart from the general amount and date fields
     * above.
     */
    public static int ccstmt_CcCurrencyAmount_block = 0x7f0a00f5;

    public static int ccstmt_CcCurrencyAmount_label = 0x7f0a00f6;

    public static int ccstmt_CcCurrencyAmount_value = 0x7f0a00f7;

    public static int ccstmt_amount_block = 0x7f0a00f8;

    public static int ccstmt_amount_label = 0x7f0a00f9;

    public static int ccstmt_amount_value = 0x7f0a00fa;

    public static int ccstmt_date_block = 0x7f0a00fb;

    public static int ccstmt_date_label = 0x7f0a00fc;

    public static int ccstmt_date_value = 0x7f0a00fd;

    public static int ccstmt_exchange_block = 0x7f0a00fe;

    public static int ccstmt_exchange_label = 0x7f0a00ff;

    /**
     * The label field beside this one is named ccstmt_exchange_label, but this value field is
     * named ccstmt_exchangerate_value, so a search for ccstmt_exchange_value finds nothing. Its
     * value 0x7f0a0100 (2131362048) is one above 0x7f0a00ff (2131362047), where the low part
     * passes one byte.
     */
    public static int ccstmt_exchangerate_value = 0x7f0a0100;

    public static int ccstmt_info_block = 0x7f0a0101;

    public static int ccstmt_processingfee_block = 0x7f0a0102;

    public static int ccstmt_processingfee_label = 0x7f0a0103;

    public static int ccstmt_processingfee_value = 0x7f0a0104;

    /**
     * The totalamount group has a label and a value field but no _block field, unlike the amount,
     * date, exchange and processingfee groups above. Code must not assume every ccstmt_ group has
     * all three.
     */
    public static int ccstmt_totalamount_label = 0x7f0a0105;

    public static int ccstmt_totalamount_value = 0x7f0a0106;

    /**
     * chart (0x7f0a010f) is distinct from overview_chart (0x7f0a03d9).
     */
    public static int chart = 0x7f0a010f;

    public static int checkAccountNumber = 0x7f0a0110;

    public static int checkCharge = 0x7f0a0111;

    public static int checkCredit = 0x7f0a0112;

    public static int checkDate = 0x7f0a0113;

    public static int checkIban = 0x7f0a0114;

    /**
     * checkNumber is 0x7f0a0115 and check_number just below is 0x7f0a0116, exactly one apart. A
     * slip between the two spellings gives a plausible neighbouring ID rather than an obviously
     * wrong value.
     */
    public static int checkNumber = 0x7f0a0115;

    public static int check_number = 0x7f0a0116;

    public static int check_number_info = 0x7f0a0117;

    public static int checkboxRememberCategorization = 0x7f0a0119;

    public static int checkbox_block_card = 0x7f0a011a;

    public static int checkbox_instantpayment = 0x7f0a011b;

    public static int checkbox_lastDayOfMonth = 0x7f0a011c;

    public static int checkbox_order_card = 0x7f0a011d;

    public static int checkbox_save_login = 0x7f0a011e;

    public static int checkbox_save_recipient = 0x7f0a011f;

    public static int checkedImg = 0x7f0a0121;

    public static int circle_category_icon = 0x7f0a0123;

    public static int city = 0x7f0a0125;

    public static int city_input = 0x7f0a0126;

    /**
     * column1 and column2 hold 0x130 and 0x131. The trailing digits are only part of each name.
     */
    public static int column1 = 0x7f0a0130;

    public static int column2 = 0x7f0a0131;

    public static int confirmCheckBox = 0x7f0a0135;

    public static int confirmUntil = 0x7f0a0136;

    public static int confirmed = 0x7f0a0138;

    public static int constantSymbol = 0x7f0a0139;

    public static int constantSymbolLabel = 0x7f0a013a;

    public static int constantSymbolLayout = 0x7f0a013b;

    /**
     * This search field is one of several separate search IDs, alongside ebox_menu_search
     * (0x01bf), finder_menu_search (0x0218) and the plain menu_search (0x0360). Each one compares
     * unequal to the others.
     */
    public static int constantsymbol_menu_search = 0x7f0a013c;

    public static int contact_button_container = 0x7f0a013f;

    public static int contact_label = 0x7f0a0140;

    public static int contact_placeholder = 0x7f0a0141;

    public static int contact_sublabel = 0x7f0a0142;

    /**
     * container (0x143) and content (0x144) are adjacent values whose short names are easily
     * confused.
     */
    public static int container = 0x7f0a0143;

    public static int content = 0x7f0a0144;

    public static int contentContainer = 0x7f0a0145;

    public static int contentline = 0x7f0a0148;

    public static int country = 0x7f0a014e;

    public static int country_input = 0x7f0a014f;

    public static int cur = 0x7f0a0151;

    public static int currency = 0x7f0a0152;

    public static int currencyFrom = 0x7f0a0153;

    public static int currencyTo = 0x7f0a0154;

    public static int currencyconverter_fragment = 0x7f0a0155;

    public static int currencyconverterchoosefavorites_menu_accept = 0x7f0a0156;

    /**
     * Fields with this long prefix are distinct from the short forms iv_flag, tv_currency,
     * tv_currencyname and tv_currencysymbol further down. For example, this group's flag field is
     * 0x7f0a0158 while iv_flag is 0x7f0a02a1.
     */
    public static int currencyconverterchoosefavoriteslistitem_cb_checkbox = 0x7f0a0157;

    public static int currencyconverterchoosefavoriteslistitem_iv_flag = 0x7f0a0158;

    public static int currencyconverterchoosefavoriteslistitem_rl_amount = 0x7f0a0159;

    public static int currencyconverterchoosefavoriteslistitem_tv_currency = 0x7f0a015a;

    public static int currencyconverterchoosefavoriteslistitem_tv_currencyname = 0x7f0a015b;

    public static int currencyconverterchoosefavoriteslistitem_tv_currencysymbol = 0x7f0a015c;

    public static int currencyconverterfavorites_lastlistentry_dateandtime = 0x7f0a015d;

    public static int currencyconverterfavorites_lastlistentry_progressbar = 0x7f0a015e;

    public static int currencyconverterfavorites_menu_favorites = 0x7f0a015f;

    /**
     * currentLimit, minAtm, newLimit and the seekbar_limit_ fields form four parallel sets of
     * four. Within a set the values are consecutive, 0x160 to 0x163 here, but the sets start at
     * 0x160, 0x367, 0x3a1 and 0x464. No single offset maps one set onto another, so each ID must
     * be named directly.
     */
    public static int currentLimit = 0x7f0a0160;

    public static int currentLimitCashpoint = 0x7f0a0161;

    public static int currentLimitFoyer = 0x7f0a0162;

    public static int currentLimitOnlineBankingCz = 0x7f0a0163;

    public static int currentStatusLabel = 0x7f0a0165;

    /**
     * dateFromPickerWidget (0x16b), fromDatePicker (0x247) and date_input_start (0x16e) are three
     * unrelated start-date IDs. The same holds for their end-date counterparts.
     */
    public static int dateFromPickerWidget = 0x7f0a016b;

    public static int dateToPickerWidget = 0x7f0a016c;

    public static int date_input_end = 0x7f0a016d;

    public static int date_input_start = 0x7f0a016e;

    public static int date_range = 0x7f0a0170;

    /**
     * The four date_range_button fields run 0x171 to 0x174. Their suffix digits match that order
     * only as a naming convention.
     */
    public static int date_range_button1 = 0x7f0a0171;

    public static int date_range_button2 = 0x7f0a0172;

    public static int date_range_button3 = 0x7f0a0173;

    public static int date_range_button4 = 0x7f0a0174;

    public static int date_range_selection = 0x7f0a0175;

    public static int datesLayout = 0x7f0a0176;

    /**
     * dayInMonth and dayInWeek, with their Label fields, hold 0x177 to 0x17a. day_select at 0x17b
     * is a separate ID.
     */
    public static int dayInMonth = 0x7f0a0177;

    public static int dayInMonthLabel = 0x7f0a0178;

    public static int dayInWeek = 0x7f0a0179;

    public static int dayInWeekLabel = 0x7f0a017a;

    public static int day_select = 0x7f0a017b;

    /**
     * deleteButton (0x180) is distinct from button_delete (0x0c8) and delete_icon (0x182).
     */
    public static int deleteButton = 0x7f0a0180;

    public static int deleteButtonContainer = 0x7f0a0181;

    public static int delete_icon = 0x7f0a0182;

    public static int description = 0x7f0a0185;

    public static int descriptionContent = 0x7f0a0186;

    public static int detail_view_pager = 0x7f0a018c;

    public static int details_container = 0x7f0a018d;

    public static int detailsfragment_container = 0x7f0a018e;

    /**
     * deviceName, deviceName_input, device_name and device_name_input take four consecutive
     * values, 0x18f to 0x192. Each spelling is its own ID, so choosing between them matters even
     * though the numbers sit next to each other.
     */
    public static int deviceName = 0x7f0a018f;

    public static int deviceName_input = 0x7f0a0190;

    public static int device_name = 0x7f0a0191;

    public static int device_name_input = 0x7f0a0192;

    /**
     * The device_pairing_settings explanation, label and rl fields are consecutive (0x193 to
     * 0x195), like the big_data_settings and transaction_limit_settings groups. The settings_
     * groups further down do not keep their three fields together.
     */
    public static int device_pairing_settings_explanation = 0x7f0a0193;

    public static int device_pairing_settings_label = 0x7f0a0194;

    public static int device_pairing_settings_rl = 0x7f0a0195;

    public static int difference = 0x7f0a0197;

    public static int displayName = 0x7f0a019f;

    public static int disposer = 0x7f0a01a0;

    public static int distance = 0x7f0a01a1;

    public static int documentCheckbox = 0x7f0a01a2;

    public static int documentName = 0x7f0a01a3;

    public static int documentsContainer = 0x7f0a01a4;

    public static int documentsProgress = 0x7f0a01a5;

    public static int door_number = 0x7f0a01a6;

    public static int door_number_input = 0x7f0a01a7;

    public static int dots_indicator = 0x7f0a01a9;

    public static int dummyButton = 0x7f0a01b4;

    public static int duration = 0x7f0a01b5;

    public static int durationLabel = 0x7f0a01b6;

    /**
     * eBoxSearchButtonContainer (0x1b7) and ebox_fragment (0x1be) share a stem but differ in case.
     * A search that respects case will list only one of them.
     */
    public static int eBoxSearchButtonContainer = 0x7f0a01b7;

    /**
     * e_mail (0x1b8) is distinct from email_container (0x1d2) and material_drawer_email (0x2fc).
     */
    public static int e_mail = 0x7f0a01b8;

    public static int e_mail_input = 0x7f0a01b9;

    public static int ebox_fragment = 0x7f0a01be;

    public static int ebox_menu_search = 0x7f0a01bf;

    public static int editButton = 0x7f0a01c1;

    public static int editIcon = 0x7f0a01c2;

    public static int electroniccash_geocontrol_from_changestate = 0x7f0a01c6;

    public static int electroniccash_geocontrol_scheduled_deactivation_status = 0x7f0a01c7;

    public static int electroniccash_geocontrol_status = 0x7f0a01c8;

    /**
     * The elv_ fields run 0x1c9 to 0x1d1 with no gaps. The error, loading and list parts of that
     * prefix each have their own ID.
     */
    public static int elv_error_message_button = 0x7f0a01c9;

    public static int elv_error_message_label = 0x7f0a01ca;

    public static int elv_frame_error = 0x7f0a01cb;

    public static int elv_frame_loading = 0x7f0a01cc;

    public static int elv_list = 0x7f0a01cd;

    public static int elv_list_frame = 0x7f0a01ce;

    public static int elv_loading_progressbar = 0x7f0a01cf;

    public static int elv_loading_progressbar_label = 0x7f0a01d0;

    public static int elv_no_data_label = 0x7f0a01d1;

    public static int email_container = 0x7f0a01d2;

    public static int emptyInfoText = 0x7f0a01d4;

    public static int emptyList = 0x7f0a01d5;

    /**
     * error (0x1dc) is distinct from error_message (0x1dd) and errormessage_container (0x1df). The
     * last of these is spelled without an underscore between error and message.
     */
    public static int error = 0x7f0a01dc;

    public static int error_message = 0x7f0a01dd;

    public static int error_message_button = 0x7f0a01de;

    public static int errormessage_container = 0x7f0a01df;

    public static int et_amount = 0x7f0a01e1;

    public static int ets_codes = 0x7f0a01e2;

    public static int executionDate = 0x7f0a01e3;

    public static int executionDateLabel = 0x7f0a01e4;

    public static int executionDateValue = 0x7f0a01e5;

    public static int executionTimeLabel = 0x7f0a01e6;

    public static int executionType = 0x7f0a01e7;

    public static int executionTypeLabel = 0x7f0a01e8;

    public static int explanation_text = 0x7f0a01ec;

    public static int fab = 0x7f0a01ed;

    /**
     * faq (0x1ef) and faq_button (0x1f1) are separate IDs, with faqImprint_fragment between them
     * at 0x1f0.
     */
    public static int faq = 0x7f0a01ef;

    public static int faqImprint_fragment = 0x7f0a01f0;

    public static int faq_button = 0x7f0a01f1;

    public static int faq_explanation_text = 0x7f0a01f2;

    public static int feedbackLabel = 0x7f0a01f5;

    public static int feedback_opinion_button = 0x7f0a01f6;

    public static int feedback_rate_button = 0x7f0a01f7;

    public static int finderLabel = 0x7f0a01ff;

    public static int finder_atm_checkbox_container = 0x7f0a0200;

    public static int finder_branch_additionalInfo = 0x7f0a0201;

    public static int finder_branch_additionalInfo_textview = 0x7f0a0202;

    public static int finder_branch_annotation_busines_times = 0x7f0a0203;

    public static int finder_branch_facility_icon = 0x7f0a0204;

    public static int finder_branch_facility_name = 0x7f0a0205;

    public static int finder_branch_headline_business_times = 0x7f0a0206;

    public static int finder_branch_headline_equipment = 0x7f0a0207;

    public static int finder_branch_ll_busines_times = 0x7f0a0208;

    public static int finder_branch_ll_equipment = 0x7f0a0209;

    public static int finder_branch_ll_staff = 0x7f0a020a;

    /**
     * The opening-hours fields hold am at 0x20b, day at 0x20c and pm at 0x20d. Their numeric order
     * does not follow how the names read.
     */
    public static int finder_branch_openinghours_am = 0x7f0a020b;

    public static int finder_branch_openinghours_day = 0x7f0a020c;

    public static int finder_branch_openinghours_pm = 0x7f0a020d;

    public static int finder_branch_staff_name = 0x7f0a020e;

    public static int finder_branch_staff_picture = 0x7f0a020f;

    public static int finder_branch_staff_position = 0x7f0a0210;

    public static int finder_branch_staff_rl_mail = 0x7f0a0211;

    public static int finder_branch_staff_rl_phone = 0x7f0a0212;

    public static int finder_button = 0x7f0a0213;

    public static int finder_dialog_address = 0x7f0a0214;

    public static int finder_dialog_distance = 0x7f0a0215;

    public static int finder_fragment = 0x7f0a0216;

    public static int finder_list_fragment = 0x7f0a0217;

    public static int finder_menu_search = 0x7f0a0218;

    public static int finder_navigation_layer = 0x7f0a0219;

    public static int finder_navigation_separator = 0x7f0a021a;

    public static int finder_navigator = 0x7f0a021b;

    public static int finder_navigator_label = 0x7f0a021c;

    public static int finder_poi_address = 0x7f0a021d;

    public static int finder_poi_distance = 0x7f0a021e;

    public static int finder_poi_icon = 0x7f0a021f;

    public static int finder_poi_list = 0x7f0a0220;

    public static int finder_poi_name = 0x7f0a0221;

    public static int first_name = 0x7f0a0226;

    public static int first_name_input = 0x7f0a0227;

    public static int floor = 0x7f0a0232;

    public static int floor_input = 0x7f0a0233;

    public static int footerIcon = 0x7f0a0236;

    public static int formSeparator = 0x7f0a0238;

    public static int formSeparatorFirst = 0x7f0a0239;

    public static int form_contact_data = 0x7f0a023a;

    /**
     * fragment is 0x23b, fragmentContainerView is 0x23d and fragment_container is 0x23e, with
     * nothing here at 0x23c. These are three similar names with three distinct values.
     */
    public static int fragment = 0x7f0a023b;

    public static int fragmentContainerView = 0x7f0a023d;

    public static int fragment_container = 0x7f0a023e;

    public static int frame_branch = 0x7f0a0240;

    public static int frame_contact_item = 0x7f0a0241;

    public static int frame_email = 0x7f0a0242;

    public static int frame_ms_bookings = 0x7f0a0243;

    public static int frame_phone = 0x7f0a0244;

    public static int fromAccount = 0x7f0a0245;

    public static int fromCard = 0x7f0a0246;

    public static int fromDatePicker = 0x7f0a0247;

    public static int fromInputLayout = 0x7f0a0248;

    public static int fromLabel = 0x7f0a0249;

    public static int fromName = 0x7f0a024a;

    public static int fromSaldo = 0x7f0a024b;

    public static int further_infos_button = 0x7f0a024e;

    public static int geoControlLabel = 0x7f0a024f;

    public static int geocontrol_change_button = 0x7f0a0250;

    /**
     * guideline33 and guideline66 are one apart (0x25a and 0x25b). The digits in their names are
     * not used as numbers anywhere in this class.
     */
    public static int guideline33 = 0x7f0a025a;

    public static int guideline66 = 0x7f0a025b;

    public static int header = 0x7f0a025c;

    public static int header_title_big_data = 0x7f0a025f;

    public static int header_title_device_pairing = 0x7f0a0260;

    public static int headercontainer = 0x7f0a0261;

    public static int headline = 0x7f0a0262;

    public static int high_limit_warning = 0x7f0a0267;

    public static int hotlineLabel = 0x7f0a026c;

    public static int house_number = 0x7f0a026d;

    public static int house_number_input = 0x7f0a026e;

    public static int ib_grab = 0x7f0a0270;

    public static int iban = 0x7f0a0271;

    /**
     * ibanCamera (0x272) and reasonOfPaymentCamera (0x421) are separate IDs with the same suffix.
     */
    public static int ibanCamera = 0x7f0a0272;

    public static int ibanInputLayout = 0x7f0a0273;

    public static int iban_container = 0x7f0a0274;

    public static int iban_label = 0x7f0a0275;

    public static int iban_text = 0x7f0a0276;

    public static int icon = 0x7f0a0277;

    public static int icon_container = 0x7f0a0278;

    public static int image = 0x7f0a027f;

    public static int imageView = 0x7f0a0280;

    public static int imprint = 0x7f0a0282;

    public static int imprintLabel = 0x7f0a0283;

    public static int imprint_button = 0x7f0a0284;

    /**
     * incomingCashSwitch (0x286) and outgoingCashSwitch (0x3d1) are far apart in value. The
     * incoming and outgoing field families elsewhere are not paired by any fixed offset either.
     */
    public static int incomingCashSwitch = 0x7f0a0286;

    public static int incoming_amount = 0x7f0a0287;

    public static int incoming_label = 0x7f0a0288;

    public static int incoming_limit_layout = 0x7f0a0289;

    public static int incoming_limit_text = 0x7f0a028a;

    /**
     * infoBoxWidget and infoBoxWidget2 are consecutive (0x28d and 0x28e). The 2 is only part of
     * the name.
     */
    public static int infoBoxWidget = 0x7f0a028d;

    public static int infoBoxWidget2 = 0x7f0a028e;

    public static int infoLabel = 0x7f0a028f;

    public static int infoText = 0x7f0a0290;

    public static int infoValue = 0x7f0a0291;

    public static int info_message = 0x7f0a0292;

    public static int infobox_root = 0x7f0a0293;

    public static int initiatorLabel = 0x7f0a0294;

    public static int initiatorValue = 0x7f0a0295;

    public static int intervalLabel = 0x7f0a0297;

    public static int interval_select = 0x7f0a0298;

    /**
     * iv_flag is 0x7f0a02a1, which is not the same value as
     * currencyconverterchoosefavoriteslistitem_iv_flag at 0x7f0a0158.
     */
    public static int iv_flag = 0x7f0a02a1;

    public static int label = 0x7f0a02a4;

    public static int labelFromEditTextWidget = 0x7f0a02a5;

    public static int labelToEditTextWidget = 0x7f0a02a6;

    public static int label_authorize_with = 0x7f0a02a7;

    public static int label_authorize_with_security_app = 0x7f0a02a8;

    public static int label_difference = 0x7f0a02a9;

    public static int label_incoming_amount = 0x7f0a02aa;

    public static int label_outgoing_amount = 0x7f0a02ab;

    public static int lastDate = 0x7f0a02ad;

    public static int lastDateLabel = 0x7f0a02ae;

    public static int lastExecutionDate = 0x7f0a02af;

    public static int last_name = 0x7f0a02b0;

    public static int last_name_input = 0x7f0a02b1;

    public static int layoutContainer = 0x7f0a02b3;

    public static int lbl_select_auth_device = 0x7f0a02b4;

    public static int legalNote = 0x7f0a02b8;

    public static int license_fragment = 0x7f0a02b9;

    public static int limit_change_button = 0x7f0a02bb;

    public static int limitsContainer = 0x7f0a02bc;

    public static int line = 0x7f0a02bd;

    public static int list_divider = 0x7f0a02c2;

    public static int loadMore = 0x7f0a02c4;

    public static int loadMoreButton = 0x7f0a02c5;

    /**
     * loadingView is 0x7f0a02c7 and loadingview is 0x7f0a02c8. The names differ by one letter's
     * case and the values by one.
     */
    public static int loadingView = 0x7f0a02c7;

    public static int loadingview = 0x7f0a02c8;

    public static int lockImg = 0x7f0a02ca;

    public static int lock_screen_image = 0x7f0a02cb;

    public static int lock_screen_view = 0x7f0a02cc;

    public static int login = 0x7f0a02cd;

    public static int login_container = 0x7f0a02ce;

    public static int login_form = 0x7f0a02cf;

    public static int login_fragment = 0x7f0a02d0;

    public static int login_progress = 0x7f0a02d1;

    public static int login_scroll_container = 0x7f0a02d2;

    public static int logout = 0x7f0a02d3;

    /**
     * lowerLabel, lowerLimitSwitch, lower_limit and lower_limit_text run 0x2d4 to 0x2d7. The upper
     * group has the same four-field shape at 0x55a to 0x55d.
     */
    public static int lowerLabel = 0x7f0a02d4;

    public static int lowerLimitSwitch = 0x7f0a02d5;

    public static int lower_limit = 0x7f0a02d6;

    public static int lower_limit_text = 0x7f0a02d7;

    public static int map = 0x7f0a02da;

    public static int mapfragment_container = 0x7f0a02db;

    public static int mapfragment_container_container = 0x7f0a02dc;

    /**
     * The material_drawer_ fields are not consecutive: 0x2e9, 0x2f8, 0x2f9, 0x2fc, 0x311 and
     * 0x312. The values skipped between them belong to no field in this class.
     */
    public static int material_drawer_account_header = 0x7f0a02e9;

    public static int material_drawer_badge = 0x7f0a02f8;

    public static int material_drawer_barrier = 0x7f0a02f9;

    public static int material_drawer_email = 0x7f0a02fc;

    public static int material_drawer_name = 0x7f0a0311;

    public static int material_drawer_profileIcon = 0x7f0a0312;

    /**
     * The menu_ fields draw from the same numeric run as every other field, between 0x35b and
     * 0x361. They have no separate range, so a value alone does not tell which kind of name it
     * came from.
     */
    public static int menu_delete_push_alert = 0x7f0a035b;

    public static int menu_help = 0x7f0a035c;

    public static int menu_item_add_device = 0x7f0a035d;

    public static int menu_item_delete_ebox_message = 0x7f0a035e;

    public static int menu_license = 0x7f0a035f;

    public static int menu_search = 0x7f0a0360;

    public static int menu_settings = 0x7f0a0361;

    public static int message_big_data = 0x7f0a0363;

    public static int message_device_pairing = 0x7f0a0364;

    public static int middle_separator = 0x7f0a0366;

    public static int minAtm = 0x7f0a0367;

    public static int minCashpoint = 0x7f0a0368;

    public static int minFoyer = 0x7f0a0369;

    public static int minOnlineBankingCz = 0x7f0a036a;

    public static int mobilenumber = 0x7f0a036c;

    public static int mobilenumber_input = 0x7f0a036d;

    public static int month_select = 0x7f0a0373;

    public static int months = 0x7f0a0375;

    public static int monthsLabel = 0x7f0a0376;

    public static int name = 0x7f0a0390;

    public static int name_container = 0x7f0a0391;

    public static int name_label = 0x7f0a0392;

    public static int name_text = 0x7f0a0393;

    /**
     * negative (0x39d) and positive (0x3f9) are distinct from buttonNegative (0x0c2) and
     * buttonPositive (0x0c4).
     */
    public static int negative = 0x7f0a039d;

    public static int newLimit = 0x7f0a03a1;

    public static int newLimitCashpoint = 0x7f0a03a2;

    public static int newLimitFoyer = 0x7f0a03a3;

    public static int newLimitOnlineBankingCz = 0x7f0a03a4;

    public static int nextButton = 0x7f0a03a5;

    public static int nextDate = 0x7f0a03a6;

    public static int nextExecution = 0x7f0a03a7;

    public static int nextExecutionLabel = 0x7f0a03a8;

    public static int no_contact_spacer = 0x7f0a03ab;

    public static int no_limit_change_allowed = 0x7f0a03ac;

    public static int no_limit_change_allowed_header = 0x7f0a03ad;

    public static int notAgreeCheckbox = 0x7f0a03b1;

    /**
     * nrOfExecutions (0x3b5) and numberOfExecutions (0x3b8) are two different IDs for similar
     * wording.
     */
    public static int nrOfExecutions = 0x7f0a03b5;

    public static int nrOfExecutionsLabel = 0x7f0a03b6;

    public static int number = 0x7f0a03b7;

    public static int numberOfExecutions = 0x7f0a03b8;

    public static int on_boarding_root_layout = 0x7f0a03be;

    public static int onboardingPager = 0x7f0a03bf;

    public static int orderTransferWidget = 0x7f0a03ce;

    public static int orderWidgetContainer = 0x7f0a03cf;

    public static int originator = 0x7f0a03d0;

    public static int outgoingCashSwitch = 0x7f0a03d1;

    public static int outgoing_amount = 0x7f0a03d2;

    public static int outgoing_label = 0x7f0a03d3;

    public static int outgoing_limit_amount = 0x7f0a03d4;

    public static int outgoing_limit_layout = 0x7f0a03d5;

    public static int overview_chart = 0x7f0a03d9;

    public static int overview_fragment = 0x7f0a03da;

    public static int overview_recycler = 0x7f0a03db;

    public static int ownerName = 0x7f0a03dc;

    public static int owner_container = 0x7f0a03dd;

    public static int owner_label = 0x7f0a03de;

    public static int owner_text = 0x7f0a03df;

    public static int pauseButton = 0x7f0a03e9;

    public static int paymentReference = 0x7f0a03ea;

    public static int paymentReferenceOrReasonOfPayment = 0x7f0a03eb;

    public static int pdfImg = 0x7f0a03ec;

    public static int personal_data_fragment = 0x7f0a03f0;

    public static int pfm_activation_info = 0x7f0a03f1;

    public static int pfm_activiation_headline = 0x7f0a03f2;

    public static int pfm_state_default_checkbox = 0x7f0a03f3;

    public static int pin = 0x7f0a03f4;

    public static int pin_reorder_button = 0x7f0a03f5;

    public static int pin_reorder_confirmation_information = 0x7f0a03f6;

    public static int positive = 0x7f0a03f9;

    public static int postingText = 0x7f0a03fb;

    public static int postingText_input = 0x7f0a03fc;

    public static int postingText_input_Label = 0x7f0a03fd;

    public static int preview = 0x7f0a0401;

    public static int printReceipt = 0x7f0a0402;

    /**
     * Four spellings give four IDs: progessbar 0x403, progressBar 0x405, progress_bar 0x406 and
     * progressbar 0x40b. Note that progessbar is spelled without the r, so a search for progress
     * misses it.
     */
    public static int progessbar = 0x7f0a0403;

    public static int progressBar = 0x7f0a0405;

    public static int progress_bar = 0x7f0a0406;

    public static int progress_transfer_detail = 0x7f0a0409;

    public static int progress_view = 0x7f0a040a;

    public static int progressbar = 0x7f0a040b;

    public static int progressbar_loading = 0x7f0a040c;

    public static int progressbar_loading_statement_detail = 0x7f0a040d;

    public static int progressbar_loading_transfer_detail = 0x7f0a040e;

    public static int pushAlertSwitch = 0x7f0a040f;

    public static int pushAlert_activation_container = 0x7f0a0410;

    public static int pushAlert_fragment = 0x7f0a0411;

    /**
     * qrHelp is 0x7f0a0412, while QrHelpTitle at the top of the class is 0x7f0a0009. A change of
     * case in the first letter places the two fields far apart.
     */
    public static int qrHelp = 0x7f0a0412;

    public static int qrImage = 0x7f0a0413;

    public static int qrInfoFragment = 0x7f0a0414;

    public static int qrReader = 0x7f0a0415;

    public static int qrScanStart = 0x7f0a0416;

    public static int radioCreditCharge = 0x7f0a0418;

    public static int radioIbanAccountNumber = 0x7f0a0419;

    public static int radio_button_order_confirm = 0x7f0a041a;

    public static int radio_button_order_deny = 0x7f0a041b;

    public static int readText = 0x7f0a041d;

    public static int reason = 0x7f0a041e;

    public static int reasonLabel = 0x7f0a041f;

    public static int reasonOfPayment = 0x7f0a0420;

    public static int reasonOfPaymentCamera = 0x7f0a0421;

    public static int reasonOfPaymentInputLayout = 0x7f0a0422;

    public static int reasonValue = 0x7f0a0423;

    public static int recipient = 0x7f0a0424;

    public static int recipientAccountNumber = 0x7f0a0425;

    public static int recipientLabel = 0x7f0a0426;

    public static int recipientName = 0x7f0a0427;

    public static int recipientValue = 0x7f0a0428;

    public static int recipient_text_container = 0x7f0a0429;

    /**
     * recyclerView is 0x42b and recycler_view is 0x42c. These are adjacent values for two
     * spellings that are easily swapped.
     */
    public static int recyclerView = 0x7f0a042b;

    public static int recycler_view = 0x7f0a042c;

    public static int referenceReason = 0x7f0a042d;

    public static int referenceReasonLabel = 0x7f0a042e;

    public static int repeatOrder = 0x7f0a042f;

    public static int result_view = 0x7f0a0431;

    public static int rl_amount = 0x7f0a0437;

    public static int rl_iban = 0x7f0a0438;

    public static int rl_reasonOfPayment = 0x7f0a0439;

    public static int root = 0x7f0a043a;

    public static int rootingInfoBox = 0x7f0a043b;

    public static int saveButton = 0x7f0a0440;

    public static int saveButtonContainer = 0x7f0a0441;

    public static int save_push_alert_button = 0x7f0a0444;

    public static int scan_button = 0x7f0a0447;

    public static int scan_iban_reader_hint = 0x7f0a0448;

    public static int scan_text_reader_hint = 0x7f0a0449;

    public static int scannerView = 0x7f0a044a;

    public static int scrollContainer = 0x7f0a044d;

    public static int scrollview = 0x7f0a0452;

    public static int searchText = 0x7f0a0453;

    public static int searchText_input = 0x7f0a0454;

    public static int secondaryId = 0x7f0a045f;

    public static int secondaryIdType = 0x7f0a0460;

    public static int secure_login = 0x7f0a0461;

    public static int secure_login_container = 0x7f0a0462;

    public static int security_app_info = 0x7f0a0463;

    /**
     * The four seekbar_limit_ fields run 0x464 to 0x467, in the same channel order as the
     * currentLimit and newLimit sets.
     */
    public static int seekbar_limit_atm = 0x7f0a0464;

    public static int seekbar_limit_cashpoint = 0x7f0a0465;

    public static int seekbar_limit_foyer = 0x7f0a0466;

    public static int seekbar_limit_onlinebankingcz = 0x7f0a0467;

    public static int select_auth_device_info = 0x7f0a0468;

    public static int select_backend = 0x7f0a0469;

    public static int select_backend_header = 0x7f0a046a;

    public static int separatorContainer = 0x7f0a046e;

    /**
     * This field is spelled setting_, not settings_, so it does not sort or search alongside the
     * settings_ fields. Its value 0x46f sits just below settings at 0x470.
     */
    public static int setting_lock_screen = 0x7f0a046f;

    public static int settings = 0x7f0a0470;

    public static int settings_backend_selector_item = 0x7f0a0471;

    /**
     * The settings_ explanation and label pairs interleave from 0x472 to 0x47c, and the
     * settings_rl_ fields follow from 0x47d to 0x481. One group's three fields are therefore not
     * adjacent: for biometrics they are 0x472, 0x473 and 0x47e.
     */
    public static int settings_biometrics_explanation = 0x7f0a0472;

    public static int settings_biometrics_label = 0x7f0a0473;

    public static int settings_contactdata_explanation = 0x7f0a0474;

    public static int settings_contactdata_label = 0x7f0a0475;

    public static int settings_devices_explanation = 0x7f0a0476;

    public static int settings_devices_label = 0x7f0a0477;

    public static int settings_fragment = 0x7f0a0478;

    public static int settings_lock_screen_explanation = 0x7f0a0479;

    public static int settings_lock_screen_label = 0x7f0a047a;

    public static int settings_orderrecipients_explanation = 0x7f0a047b;

    public static int settings_orderrecipients_label = 0x7f0a047c;

    public static int settings_rl_backend = 0x7f0a047d;

    public static int settings_rl_biometrics = 0x7f0a047e;

    public static int settings_rl_contactdata = 0x7f0a047f;

    public static int settings_rl_devices = 0x7f0a0480;

    public static int settings_rl_orderrecipients = 0x7f0a0481;

    public static int setup_elements = 0x7f0a0482;

    public static int shortcutContainer = 0x7f0a0486;

    public static int shortcutIconLeft = 0x7f0a0487;

    public static int shortcutIconRight = 0x7f0a0488;

    /**
     * shortcutLeft and shortcutRight (0x489 and 0x48a) are distinct from the icon and text fields
     * for each side.
     */
    public static int shortcutLeft = 0x7f0a0489;

    public static int shortcutRight = 0x7f0a048a;

    public static int shortcutTextLeft = 0x7f0a048b;

    public static int shortcutTextRight = 0x7f0a048c;

    public static int signing_bottom_container = 0x7f0a0490;

    public static int slider = 0x7f0a0495;

    public static int sourceAccountSelection = 0x7f0a049c;

    public static int space = 0x7f0a049e;

    public static int space_infobox = 0x7f0a049f;

    public static int spacing = 0x7f0a04a1;

    public static int specificSymbol = 0x7f0a04a3;

    public static int specificSymbolLabel = 0x7f0a04a4;

    public static int specificSymbolLayout = 0x7f0a04a5;

    public static int splashnews_fragment = 0x7f0a04a6;

    public static int stairs = 0x7f0a04b1;

    public static int stairs_input = 0x7f0a04b2;

    public static int standingOrderExecutionTimeLabel = 0x7f0a04b4;

    public static int standingOrderExecutionType = 0x7f0a04b5;

    public static int standingOrderExecutionTypeLabel = 0x7f0a04b6;

    public static int standingOrderInterval = 0x7f0a04b7;

    public static int standingOrderNumber = 0x7f0a04b8;

    public static int standingOrderNumberLabel = 0x7f0a04b9;

    public static int standingOrderViewPager = 0x7f0a04ba;

    public static int startDate = 0x7f0a04bc;

    public static int startDateLabel = 0x7f0a04bd;

    public static int startExecutionDate = 0x7f0a04be;

    /**
     * state1 and state2 are 0x4c2 and 0x4c3, separate from state_container, state_label and
     * state_text.
     */
    public static int state1 = 0x7f0a04c2;

    public static int state2 = 0x7f0a04c3;

    public static int state_container = 0x7f0a04c4;

    public static int state_label = 0x7f0a04c5;

    public static int state_text = 0x7f0a04c6;

    public static int statement_additionalinfo = 0x7f0a04c7;

    public static int statement_amount = 0x7f0a04c8;

    public static int statement_booking_date_label = 0x7f0a04c9;

    public static int statement_booking_date_value = 0x7f0a04ca;

    public static int statement_booking_originator_label = 0x7f0a04cb;

    public static int statement_booking_originator_name = 0x7f0a04cc;

    public static int statement_booking_recipient_label = 0x7f0a04cd;

    public static int statement_booking_recipient_name = 0x7f0a04ce;

    public static int statement_date = 0x7f0a04cf;

    public static int statement_quantifier = 0x7f0a04d0;

    public static int statement_recipient = 0x7f0a04d1;

    public static int statement_search_fragment = 0x7f0a04d2;

    public static int statement_text = 0x7f0a04d3;

    public static int statement_value_container = 0x7f0a04d4;

    public static int statement_value_date_label = 0x7f0a04d5;

    public static int statement_value_date_value = 0x7f0a04d6;

    /**
     * The name begins statment_, so a search for statement_ fields does not list it. Its value is
     * 0x4d9.
     */
    public static int statment_postingtext_label = 0x7f0a04d9;

    public static int status = 0x7f0a04da;

    public static int statusBar = 0x7f0a04db;

    public static int statusContainer = 0x7f0a04dc;

    public static int statusImg = 0x7f0a04dd;

    public static int statusText = 0x7f0a04de;

    public static int status_label = 0x7f0a04e0;

    public static int status_value = 0x7f0a04e1;

    public static int street = 0x7f0a04e3;

    public static int street_input = 0x7f0a04e4;

    public static int subcategory_label = 0x7f0a04e6;

    public static int subject = 0x7f0a04e7;

    public static int submissionDate = 0x7f0a04e9;

    public static int submissionDateLabel = 0x7f0a04ea;

    /**
     * swipey_tab (0x4ed) and swipeytabs (0x4ee) are adjacent values whose names differ by an
     * underscore and a plural.
     */
    public static int swipey_tab = 0x7f0a04ed;

    public static int swipeytabs = 0x7f0a04ee;

    public static int symbol_name = 0x7f0a04ef;

    public static int tabHeader = 0x7f0a04f0;

    public static int targetAccountSelection = 0x7f0a04ff;

    public static int target_overlay = 0x7f0a0500;

    public static int taskProgress = 0x7f0a0501;

    public static int tb = 0x7f0a0502;

    public static int telephone_container = 0x7f0a0503;

    public static int template_list = 0x7f0a0504;

    public static int template_name = 0x7f0a0505;

    public static int templatesButton = 0x7f0a0506;

    public static int termsLabel = 0x7f0a0507;

    /**
     * text (0x509), textContainer (0x50b), textView (0x511) and textcontainer (0x517) are four
     * separate IDs. Two of them differ only in the case of one letter.
     */
    public static int text = 0x7f0a0509;

    public static int textContainer = 0x7f0a050b;

    public static int textView = 0x7f0a0511;

    public static int textcontainer = 0x7f0a0517;

    public static int timespan = 0x7f0a0524;

    public static int title = 0x7f0a0525;

    public static int toAccount = 0x7f0a0528;

    public static int toDatePicker = 0x7f0a0529;

    public static int toInputLayout = 0x7f0a052a;

    public static int toLabel = 0x7f0a052b;

    public static int toName = 0x7f0a052c;

    public static int toSaldo = 0x7f0a052d;

    public static int toggleNumberDate = 0x7f0a052f;

    public static int toggle_biometrics = 0x7f0a0530;

    public static int toggle_lock_screen = 0x7f0a0531;

    public static int toolbar = 0x7f0a0532;

    public static int top_separator = 0x7f0a0535;

    public static int transaction_limit_settings_explanation = 0x7f0a0537;

    public static int transaction_limit_settings_label = 0x7f0a0538;

    public static int transaction_limit_settings_rl = 0x7f0a0539;

    public static int transferButtonContainer = 0x7f0a053a;

    public static int transferButtons = 0x7f0a053b;

    public static int transferFromLabel = 0x7f0a053c;

    public static int transferStateViewPager = 0x7f0a053d;

    public static int transferStepWidget = 0x7f0a053e;

    public static int transferWidget = 0x7f0a053f;

    public static int transfer_details = 0x7f0a0540;

    public static int transfer_details_wrapper = 0x7f0a0541;

    /**
     * tvStep1 and tvStep2 are consecutive (0x54d and 0x54e). Their digits are only part of the
     * names.
     */
    public static int tvStep1 = 0x7f0a054d;

    public static int tvStep2 = 0x7f0a054e;

    public static int tv_currency = 0x7f0a054f;

    public static int tv_currencyname = 0x7f0a0550;

    public static int tv_currencysymbol = 0x7f0a0551;

    /**
     * txtinput_edittext and txtinput_layout are adjacent (0x552 and 0x553) and separate from
     * labelFromEditTextWidget and labelToEditTextWidget.
     */
    public static int txtinput_edittext = 0x7f0a0552;

    public static int txtinput_layout = 0x7f0a0553;

    public static int ultimo = 0x7f0a0554;

    public static int ultimoLabel = 0x7f0a0555;

    public static int upperLabel = 0x7f0a055a;

    public static int upperLimitSwitch = 0x7f0a055b;

    public static int upper_limit = 0x7f0a055c;

    public static int upper_limit_text = 0x7f0a055d;

    /**
     * validUntil (0x55f) stands apart from the valid_container, valid_label and valid_text group
     * that follows at 0x560 to 0x562.
     */
    public static int validUntil = 0x7f0a055f;

    public static int valid_container = 0x7f0a0560;

    public static int valid_label = 0x7f0a0561;

    public static int valid_text = 0x7f0a0562;

    public static int variableSymbol = 0x7f0a0564;

    public static int variableSymbolLabel = 0x7f0a0565;

    public static int variableSymbolLayout = 0x7f0a0566;

    public static int version_info = 0x7f0a0569;

    /**
     * viewBackground is 0x56b and view_background is 0x56d. The two spellings are distinct IDs,
     * and view_container at 0x56e is a third.
     */
    public static int viewBackground = 0x7f0a056b;

    public static int viewForeground = 0x7f0a056c;

    public static int view_background = 0x7f0a056d;

    public static int view_container = 0x7f0a056e;

    public static int viewpager = 0x7f0a0575;

    public static int vopInfoBox = 0x7f0a0578;

    public static int webview = 0x7f0a057b;

    public static int weekday_select = 0x7f0a057c;

    public static int white_filler = 0x7f0a057e;

    /**
     * zip_code (0x590) and zip_code_input (0x591) are the last two IDs. 0x7f0a0591 is 2131363217
     * in decimal, 1416 above QrHelpTitle at the top.
     */
    public static int zip_code = 0x7f0a0590;

    public static int zip_code_input = 0x7f0a0591;

    /**
     * Private and empty, so no instance can be made outside this class. Every field is static, so
     * an instance would carry no data anyway.
     */
    private R$id() {
    }
}
