/*
 * Names each colour resource by a static int identifier so code can refer to it by field rather
 * than by raw number. The class is final with a private constructor, so it is never instantiated
 * and its only use is reading the static fields. None of the fields is final, so each value is
 * read at run time rather than copied into callers at compile time, and any code may reassign one;
 * a reassigned field changes what every later reader gets. For the same reason none of these
 * fields can serve as a switch case label.
 */
package at.melnemex.mbanking;

/**
 * Color resource identifiers.
 */
public final class R$color {
    /**
     * Private so no instance can be built outside the class; all state lives in the static fields.
     */
    private R$color() {}

    /**
     * Identifiers increase down the list but are not contiguous, for example accent is 2131099673
     * and the next field, accent_shortcuts, is 2131099676, so no identifier may be derived from
     * another by adding an offset.
     */
    public static int accent = 2131099673;
    public static int accent_shortcuts = 2131099676;
    public static int accountselector_stroke = 2131099677;
    /**
     * The negative, positive and very_positive amount colours are three separate identifiers; this
     * class holds no rule for choosing among them by an amount's sign or size.
     */
    public static int amount_value_negative = 2131099678;
    public static int amount_value_positive = 2131099679;
    public static int amount_value_very_positive = 2131099680;
    public static int autocomplete_orderrecipient_highlight = 2131099683;
    /**
     * backgroundColor, background_dark, background_inverted and background_light are distinct
     * identifiers despite the shared prefix, so editing the resource behind one does not touch the
     * others.
     */
    public static int backgroundColor = 2131099684;
    public static int background_dark = 2131099685;
    public static int background_inverted = 2131099688;
    public static int background_light = 2131099689;
    public static int badge_background = 2131099692;
    public static int badge_text = 2131099693;
    public static int bar_value_negative = 2131099694;
    public static int bar_value_positive = 2131099695;
    public static int category_head_background = 2131099730;
    public static int category_head_bottomline = 2131099731;
    public static int category_head_textcolor = 2131099732;
    /**
     * The checkbox colours come in three parallel sets, Compat, Compat_inform and style, each with
     * the same five states: checked, unchecked, disabled_checked, disabled_unchecked and
     * disabled_indeterminate; a change to one set leaves the other two as they were.
     */
    public static int checkbox_Compat_checked_color = 2131099733;
    public static int checkbox_Compat_disabled_checked_color = 2131099734;
    public static int checkbox_Compat_disabled_indeterminate_color = 2131099735;
    public static int checkbox_Compat_disabled_unchecked_color = 2131099736;
    public static int checkbox_Compat_inform_checked_color = 2131099737;
    public static int checkbox_Compat_inform_disabled_checked_color = 2131099738;
    public static int checkbox_Compat_inform_disabled_indeterminate_color = 2131099739;
    public static int checkbox_Compat_inform_disabled_unchecked_color = 2131099740;
    public static int checkbox_Compat_inform_unchecked_color = 2131099741;
    public static int checkbox_Compat_unchecked_color = 2131099742;
    public static int checkbox_enabled_selector = 2131099743;
    public static int checkbox_stroke_selector = 2131099744;
    public static int checkbox_style_checked_color = 2131099745;
    public static int checkbox_style_disabled_checked_color = 2131099746;
    public static int checkbox_style_disabled_indeterminate_color = 2131099747;
    public static int checkbox_style_disabled_unchecked_color = 2131099748;
    public static int checkbox_style_unchecked_color = 2131099749;
    /**
     * Checkbox text colours follow the same Compat, Compat_inform and Style split for the enabled
     * state, while the disabled text entries are shared rather than split per set.
     */
    public static int checkbox_text_Compat_enabled = 2131099750;
    public static int checkbox_text_Compat_inform_enabled = 2131099751;
    public static int checkbox_text_Style_enabled = 2131099752;
    public static int checkbox_text_disabled = 2131099753;
    public static int checkbox_text_disabled_color = 2131099754;
    public static int checkbox_text_selector = 2131099755;
    /**
     * checked, unchecked, disabledChecked and disabledUnchecked each have a Border, Thumb and
     * Track entry, twelve fields in all, and the unchecked trio sits near the end of the list
     * rather than beside these.
     */
    public static int checkedBorderColor = 2131099756;
    public static int checkedThumbColor = 2131099757;
    public static int checkedTrackColor = 2131099758;
    public static int circular_progress_indicator_color = 2131099759;
    public static int circular_progress_pdf_indicator_color = 2131099760;
    /**
     * The clock dial has a base colour plus separate content colours for selected and unselected
     * positions.
     */
    public static int clockDialColor = 2131099761;
    public static int clockDialSelectedContentColor = 2131099762;
    public static int clockDialUnselectedContentColor = 2131099763;
    public static int containerColor = 2131099776;
    public static int content_default_textcolor = 2131099777;
    public static int content_info_textcolor = 2131099778;
    /**
     * corporate, corporate_dark, corporate_menu and corporate_opacity are four independent
     * identifiers; nothing here ties their values to one another.
     */
    public static int corporate = 2131099779;
    public static int corporate_dark = 2131099780;
    public static int corporate_menu = 2131099781;
    public static int corporate_opacity = 2131099782;
    public static int currency_converter_burger_icon = 2131099783;
    public static int default_button_font = 2131099785;
    public static int disabledCheckedBorderColor = 2131099829;
    public static int disabledCheckedThumbColor = 2131099830;
    public static int disabledCheckedTrackColor = 2131099831;
    public static int disabledUncheckedBorderColor = 2131099832;
    public static int disabledUncheckedThumbColor = 2131099833;
    public static int disabledUncheckedTrackColor = 2131099834;
    /**
     * These plain dots colours are separate from the worm_dots pair further down, which has only
     * fill and stroke and no secondary fill.
     */
    public static int dots_fill_color = 2131099835;
    public static int dots_fill_color_secondary = 2131099836;
    public static int dots_stroke_color = 2131099837;
    public static int ebox_detail_confirmation_background = 2131099838;
    /**
     * error, text_error and validation_error are three distinct identifiers, so code must pick the
     * one it means; swapping them changes which resource is looked up.
     */
    public static int error = 2131099842;
    public static int facilities_bullet_icon_color = 2131099845;
    /**
     * The finder action bar has its own background, pressed and separator colours, separate from
     * the toolbar entries later in the list.
     */
    public static int finder_actionbar_background_dark = 2131099846;
    public static int finder_actionbar_pressed = 2131099847;
    public static int finder_actionbar_separator = 2131099848;
    public static int floating_button_background_tint = 2131099849;
    public static int floating_button_tint = 2131099850;
    public static int header_text_emphasis = 2131099853;
    public static int header_text_normal = 2131099854;
    public static int icon_color_on_background = 2131099858;
    /**
     * Infobox colours form a grid of seven states, accepted, canceled, delayed, deleted, executed,
     * failed and info, by three roles, background, icon and text, giving 21 fields grouped by
     * role; adding a state means adding one field in each of the three groups.
     */
    public static int infobox_background_color_accepted = 2131099859;
    public static int infobox_background_color_canceled = 2131099860;
    public static int infobox_background_color_delayed = 2131099861;
    public static int infobox_background_color_deleted = 2131099862;
    public static int infobox_background_color_executed = 2131099863;
    public static int infobox_background_color_failed = 2131099864;
    public static int infobox_background_color_info = 2131099865;
    public static int infobox_icon_color_accepted = 2131099866;
    public static int infobox_icon_color_canceled = 2131099867;
    public static int infobox_icon_color_delayed = 2131099868;
    public static int infobox_icon_color_deleted = 2131099869;
    public static int infobox_icon_color_executed = 2131099870;
    public static int infobox_icon_color_failed = 2131099871;
    public static int infobox_icon_color_info = 2131099872;
    public static int infobox_text_color_accepted = 2131099873;
    public static int infobox_text_color_canceled = 2131099874;
    public static int infobox_text_color_delayed = 2131099875;
    public static int infobox_text_color_deleted = 2131099876;
    public static int infobox_text_color_executed = 2131099877;
    public static int infobox_text_color_failed = 2131099878;
    public static int infobox_text_color_info = 2131099879;
    public static int inputform_default = 2131099880;
    public static int inputform_hint = 2131099881;
    /**
     * Investment order status has one colour per status, six in all: accepted, canceled,
     * completed, expired, partlycompleted and valid; there is no background or icon split as with
     * the infobox entries.
     */
    public static int investment_order_status_color_accepted = 2131099882;
    public static int investment_order_status_color_canceled = 2131099883;
    public static int investment_order_status_color_completed = 2131099884;
    public static int investment_order_status_color_expired = 2131099885;
    public static int investment_order_status_color_partlycompleted = 2131099886;
    public static int investment_order_status_color_valid = 2131099887;
    /**
     * List item colours cover default, active and pressed rows plus separate header colours, with
     * the financial overview header given its own background and text pair.
     */
    public static int listitem_active = 2131099889;
    public static int listitem_default = 2131099890;
    public static int listitem_header_background = 2131099891;
    public static int listitem_header_financial_overview_background = 2131099892;
    public static int listitem_header_financial_overview_textcolor = 2131099893;
    public static int listitem_header_textcolor = 2131099894;
    public static int listitem_pressed = 2131099895;
    /**
     * The identifiers jump here, from 2131099895 for listitem_pressed to 2131100331, a gap of 436
     * values, which shows again that the sequence cannot be walked by counting.
     */
    public static int mat_button_secondary_background_disabled = 2131100331;
    public static int mat_button_secondary_background_enabled = 2131100332;
    public static int mat_button_secondary_text_disabled = 2131100333;
    public static int mat_button_secondary_text_enabled = 2131100334;
    public static int mat_card_stroke_color = 2131100335;
    /**
     * Icon button sets are numbered 1 to 4 and are not uniform: set 1 has no stroke container
     * entry, set 2 has no enabled or disabled icon entries, and sets 3 and 4 have all seven roles,
     * so code that loops over the sets must not assume every role exists.
     */
    public static int mat_icon_button_1_container_color = 2131100336;
    public static int mat_icon_button_1_content_color = 2131100337;
    public static int mat_icon_button_1_disabled_container_color = 2131100338;
    public static int mat_icon_button_1_disabled_content_color = 2131100339;
    public static int mat_icon_button_1_disabled_icon_color = 2131100340;
    public static int mat_icon_button_1_enabled_icon_color = 2131100341;
    public static int mat_icon_button_2_container_color = 2131100342;
    public static int mat_icon_button_2_content_color = 2131100343;
    public static int mat_icon_button_2_disabled_container_color = 2131100344;
    public static int mat_icon_button_2_disabled_content_color = 2131100345;
    public static int mat_icon_button_2_stroke_container_color = 2131100346;
    public static int mat_icon_button_3_container_color = 2131100347;
    public static int mat_icon_button_3_content_color = 2131100348;
    public static int mat_icon_button_3_disabled_container_color = 2131100349;
    public static int mat_icon_button_3_disabled_content_color = 2131100350;
    public static int mat_icon_button_3_disabled_icon_color = 2131100351;
    public static int mat_icon_button_3_enabled_icon_color = 2131100352;
    public static int mat_icon_button_3_stroke_container_color = 2131100353;
    public static int mat_icon_button_4_container_color = 2131100354;
    public static int mat_icon_button_4_content_color = 2131100355;
    public static int mat_icon_button_4_disabled_container_color = 2131100356;
    public static int mat_icon_button_4_disabled_content_color = 2131100357;
    public static int mat_icon_button_4_disabled_icon_color = 2131100358;
    public static int mat_icon_button_4_enabled_icon_color = 2131100359;
    public static int mat_icon_button_4_stroke_container_color = 2131100360;
    /**
     * The text button has container and content colours, each with a disabled counterpart, and no
     * stroke entry.
     */
    public static int mat_text_button_container_color = 2131100361;
    public static int mat_text_button_content_color = 2131100362;
    public static int mat_text_button_disabled_container_color = 2131100363;
    public static int mat_text_button_disabled_content_color = 2131100364;
    /**
     * The text input box has a background, a border selector, three stroke colours for default,
     * disabled and focused, and a hint text colour.
     */
    public static int mat_textinput_box_background = 2131100365;
    public static int mat_textinput_box_border_selector = 2131100366;
    public static int mat_textinput_box_stroke_color = 2131100367;
    public static int mat_textinput_box_stroke_color_disabled = 2131100368;
    public static int mat_textinput_box_stroke_color_focused = 2131100369;
    public static int mat_textinput_hint_text_color = 2131100370;
    /**
     * Drawer colours cover the account header icon tint, background, burger icon, dividers,
     * header, text in three levels and separators; the two separator entries name a background and
     * a line colour separately.
     */
    public static int material_drawer_account_header_icon_tint = 2131100378;
    public static int material_drawer_background = 2131100379;
    public static int material_drawer_burger_icon_color = 2131100380;
    public static int material_drawer_divider = 2131100381;
    public static int material_drawer_header_background = 2131100382;
    public static int material_drawer_header_selection_text = 2131100383;
    public static int material_drawer_header_shadow = 2131100384;
    public static int material_drawer_primary_dark = 2131100385;
    public static int material_drawer_primary_text = 2131100386;
    public static int material_drawer_secondary_text = 2131100387;
    public static int material_drawer_section_header_text = 2131100388;
    public static int material_drawer_selected_background = 2131100390;
    public static int material_drawer_separator_background_color = 2131100391;
    public static int material_drawer_separator_line_color = 2131100392;
    /**
     * The toggle button has three properties, background tint, stroke and text, each with a base
     * entry plus checked and unchecked entries, nine fields in all.
     */
    public static int material_toggle_button_background_tint = 2131100550;
    public static int material_toggle_button_background_tint_checked = 2131100551;
    public static int material_toggle_button_background_tint_unchecked = 2131100552;
    public static int material_toggle_button_stroke = 2131100553;
    public static int material_toggle_button_stroke_checked = 2131100554;
    public static int material_toggle_button_stroke_unchecked = 2131100555;
    public static int material_toggle_button_text = 2131100556;
    public static int material_toggle_button_text_checked = 2131100557;
    public static int material_toggle_button_text_unchecked = 2131100558;
    public static int menu_icon = 2131100613;
    public static int navigation_arrow_icon_color = 2131100669;
    public static int navigation_arrow_icon_color_inverted = 2131100670;
    /**
     * The navigation bar has container, content and indicator colours plus selected and deselected
     * pairs for both icon and text.
     */
    public static int navigation_bar_container_color = 2131100671;
    public static int navigation_bar_content_color = 2131100672;
    public static int navigation_bar_deselected_icon_color = 2131100673;
    public static int navigation_bar_deselected_text_color = 2131100674;
    public static int navigation_bar_indicator_color = 2131100675;
    public static int navigation_bar_selected_icon_color = 2131100676;
    public static int navigation_bar_selected_text_color = 2131100677;
    /**
     * Onboarding colours cover background, divider, indicator, primary button and two text levels.
     */
    public static int onboarding_background = 2131100682;
    public static int onboarding_divider = 2131100683;
    public static int onboarding_indicator = 2131100684;
    public static int onboarding_primary_button = 2131100685;
    public static int onboarding_text1 = 2131100686;
    public static int onboarding_text2 = 2131100687;
    /**
     * The period selector has a border colour plus selected and unselected container and content
     * colours; the time selector entries further down have the same four but no border.
     */
    public static int periodSelectorBorderColor = 2131100688;
    public static int periodSelectorSelectedContainerColor = 2131100689;
    public static int periodSelectorSelectedContentColor = 2131100690;
    public static int periodSelectorUnselectedContainerColor = 2131100691;
    public static int periodSelectorUnselectedContentColor = 2131100692;
    /**
     * The seekbar has separate active, inactive and thumb colours.
     */
    public static int seekbar_active = 2131100709;
    public static int seekbar_inactive = 2131100710;
    public static int seekbar_thumb = 2131100711;
    public static int selectorColor = 2131100712;
    /**
     * separator_background_color, separator_line, separator_line_color and
     * separator_line_padding_color are four distinct identifiers, and the drawer keeps its own
     * separator pair apart from these.
     */
    public static int separator_background_color = 2131100713;
    public static int separator_line = 2131100714;
    public static int separator_line_color = 2131100715;
    public static int separator_line_padding_color = 2131100716;
    public static int separator_textcolor = 2131100717;
    public static int splash_toolbar_background_color = 2131100718;
    /**
     * status_failed is its own identifier, distinct from infobox_background_color_failed,
     * infobox_icon_color_failed and infobox_text_color_failed.
     */
    public static int status_failed = 2131100719;
    public static int step = 2131100720;
    public static int step_highlighted = 2131100721;
    public static int sticky_header_background = 2131100722;
    /**
     * Toast colours come in three kinds, error, info and warning, each with a background and a
     * foreground entry.
     */
    public static int stylabletoast_error_background = 2131100723;
    public static int stylabletoast_error_foreground = 2131100724;
    public static int stylabletoast_info_background = 2131100725;
    public static int stylabletoast_info_foreground = 2131100726;
    public static int stylabletoast_warning_background = 2131100727;
    public static int stylabletoast_warning_foreground = 2131100728;
    public static int success = 2131100729;
    public static int swiper_head_textcolor_inactive = 2131100730;
    public static int swipey_background = 2131100731;
    public static int text_error = 2131100738;
    /**
     * textcolor_dark, textcolor_dark_inverted and textcolor_light are separate identifiers; there
     * is no inverted entry for light.
     */
    public static int textcolor_dark = 2131100739;
    public static int textcolor_dark_inverted = 2131100740;
    public static int textcolor_light = 2131100741;
    public static int timeSelectorSelectedContainerColor = 2131100742;
    public static int timeSelectorSelectedContentColor = 2131100743;
    public static int timeSelectorUnselectedContainerColor = 2131100744;
    public static int timeSelectorUnselectedContentColor = 2131100745;
    /**
     * Toolbar colours cover the background, hint text, primary text and a text box background.
     */
    public static int toolbar_background = 2131100746;
    public static int toolbar_hint_text = 2131100747;
    public static int toolbar_textColorPrimary = 2131100748;
    public static int toolbar_text_box_background = 2131100749;
    /**
     * Text field colours cover focused, unfocused, disabled and error states, and not every state
     * has every role: focused and unfocused have five entries each, error has six including a
     * cursor colour, and disabled has seven including placeholder and text colours; the remaining
     * fields are unprefixed base entries.
     */
    public static int txt_field_backgrondColor = 2131100752;
    public static int txt_field_containerColor = 2131100753;
    public static int txt_field_cursorColor = 2131100754;
    public static int txt_field_disabledBorderColor = 2131100755;
    public static int txt_field_disabledLabelColor = 2131100756;
    public static int txt_field_disabledLeadingIconColor = 2131100757;
    public static int txt_field_disabledPlaceholderColor = 2131100758;
    public static int txt_field_disabledSupportingTextColor = 2131100759;
    public static int txt_field_disabledTextColor = 2131100760;
    public static int txt_field_disabledTrailingIconColor = 2131100761;
    public static int txt_field_errorBorderColor = 2131100762;
    public static int txt_field_errorCursorColor = 2131100763;
    public static int txt_field_errorLabelColor = 2131100764;
    public static int txt_field_errorLeadingIconColor = 2131100765;
    public static int txt_field_errorSupportingTextColor = 2131100766;
    public static int txt_field_errorTrailingIconColor = 2131100767;
    public static int txt_field_focusedBorderColor = 2131100768;
    public static int txt_field_focusedLabelColor = 2131100769;
    public static int txt_field_focusedLeadingIconColor = 2131100770;
    public static int txt_field_focusedSupportingTextColor = 2131100771;
    public static int txt_field_focusedTrailingIconColor = 2131100772;
    public static int txt_field_placeholderColor = 2131100773;
    public static int txt_field_selectionColors = 2131100774;
    public static int txt_field_textColor = 2131100775;
    public static int txt_field_unfocusedBorderColor = 2131100776;
    public static int txt_field_unfocusedLabelColor = 2131100777;
    public static int txt_field_unfocusedLeadingIconColor = 2131100778;
    public static int txt_field_unfocusedSupportingTextColor = 2131100779;
    public static int txt_field_unfocusedTrailingIconColor = 2131100780;
    public static int uncheckedBorderColor = 2131100781;
    public static int uncheckedThumbColor = 2131100782;
    public static int uncheckedTrackColor = 2131100783;
    public static int validation_error = 2131100784;
    /**
     * Verification result colours cover five states, close_match, match, no_match,
     * no_verification_necessary and not_applicable, each with background, icon, text and title
     * entries, 20 fields in all, grouped by role rather than by state.
     */
    public static int vop_background_color_close_match = 2131100790;
    public static int vop_background_color_match = 2131100791;
    public static int vop_background_color_no_match = 2131100792;
    public static int vop_background_color_no_verification_necessary = 2131100793;
    public static int vop_background_color_not_applicable = 2131100794;
    public static int vop_icon_color_close_match = 2131100795;
    public static int vop_icon_color_match = 2131100796;
    public static int vop_icon_color_no_match = 2131100797;
    public static int vop_icon_color_no_verification_necessary = 2131100798;
    public static int vop_icon_color_not_applicable = 2131100799;
    public static int vop_text_color_close_match = 2131100800;
    public static int vop_text_color_match = 2131100801;
    public static int vop_text_color_no_match = 2131100802;
    public static int vop_text_color_no_verification_necessary = 2131100803;
    public static int vop_text_color_not_applicable = 2131100804;
    public static int vop_title_color_close_match = 2131100805;
    public static int vop_title_color_match = 2131100806;
    public static int vop_title_color_no_match = 2131100807;
    public static int vop_title_color_no_verification_necessary = 2131100808;
    public static int vop_title_color_not_applicable = 2131100809;
    /**
     * warning, success and error each have a single entry here, unlike the infobox and toast
     * groups that split by role.
     */
    public static int warning = 2131100810;
    public static int white = 2131100811;
    public static int worm_dots_fill_color = 2131100812;
    public static int worm_dots_stroke_color = 2131100813;
}
