/*
 * Holds the IDs of the app's style and theme resources. Calls such as Activity.setTheme,
 * ContextThemeWrapper or TextView.setTextAppearance take these IDs to apply a look to a screen or
 * view. The 79 fields are ordered so that both their names, by character code with capital-initial
 * names first, and their values ascend. The fields are not final, so they are read at run time and
 * cannot serve as switch case labels.
 */
package at.melnemex.mbanking;

public final class R$style {
    /**
     * This is the smallest value. The next field, CheckboxCompat at 2132017462, is 299 higher, so
     * neighbouring styles are not numbered one apart.
     */
    public static int AppTheme_AppBarOverlay = 2132017163;
    public static int CheckboxCompat = 2132017462;
    public static int CheckboxCompat_InForm = 2132017463;
    public static int DatePickerTheme = 2132017465;
    public static int DatePickerTheme_ButtonBarButtonStyle = 2132017466;
    public static int FloatingActionButton = 2132017468;
    public static int MaterialSnackbarTextButtonTheme = 2132017493;
    public static int MaterialSnackbarTextViewTheme = 2132017494;
    public static int MaterialSnackbarTheme = 2132017495;
    public static int RadioButton = 2132017524;
    public static int SeekbarCompat = 2132017542;
    public static int SplashDrawerArrowStyle = 2132017605;
    public static int SwitchCompat = 2132017606;
    /**
     * The largest step in the class, from SwitchCompat at 2132017606 to 2132018336, a gap of 730.
     * It is also where names change from capital-initial to lower-case-initial.
     */
    public static int Widget_MaterialDrawerCustomStyle = 2132018336;
    public static int Widget_MaterialDrawerHeaderCustomStyle = 2132018337;
    /**
     * From here through mbanking_base_theme at 2132018392 the values rise by one per field, except
     * for a gap of five between 2132018337 and 2132018342.
     */
    public static int alertDialogStyle = 2132018342;
    public static int autocompleteLabelText = 2132018343;
    public static int autocompleteTextInput = 2132018344;
    public static int block_separator = 2132018345;
    public static int block_separator_variable_line = 2132018346;
    public static int block_separator_without_line = 2132018347;
    public static int block_separator_without_line_pfm = 2132018348;
    public static int block_sub_header = 2132018349;
    public static int block_sub_header_accountnav = 2132018350;
    public static int block_swiper_header = 2132018351;
    public static int block_swiper_header_tab_indicator = 2132018352;
    public static int checkboxStyle = 2132018353;
    public static int defaultText = 2132018354;
    public static int dialogButtonStyle = 2132018355;
    public static int editTextStyle = 2132018356;
    public static int errorText = 2132018357;
    public static int error_view = 2132018358;
    /**
     * An underscore sorts after capital letters by character code, so errorText (2132018357) comes
     * before error_view (2132018358), and the values follow that same order.
     */
    public static int font_amount_large_scaling = 2132018359;
    public static int font_content = 2132018360;
    public static int font_content_dark = 2132018361;
    public static int font_content_dark_bold = 2132018362;
    public static int font_content_dark_bold_inverted = 2132018363;
    public static int font_content_dark_inverted = 2132018364;
    public static int font_content_dark_inverted_xs = 2132018365;
    public static int font_content_light = 2132018366;
    public static int font_content_light_bold = 2132018367;
    public static int font_content_light_small = 2132018368;
    public static int font_content_small = 2132018369;
    public static int font_dark_bold_xl = 2132018370;
    public static int font_dark_bold_xl_inverted = 2132018371;
    public static int font_headline_dark_bold = 2132018372;
    public static int font_headline_dark_bold_inverted = 2132018373;
    public static int font_headline_dark_inverted_bold = 2132018374;
    public static int font_list_swipe_to_delete = 2132018375;
    public static int headerText = 2132018376;
    public static int icon_mat_button2 = 2132018377;
    public static int infoblock_label = 2132018378;
    public static int infoblock_label_emphasis = 2132018379;
    public static int infoblock_label_light = 2132018380;
    public static int listitem_header = 2132018381;
    public static int listitem_header_financial_overview = 2132018382;
    public static int listitem_header_push = 2132018383;
    public static int mat_button1 = 2132018384;
    public static int mat_button1_overlay = 2132018385;
    public static int mat_button2 = 2132018386;
    public static int mat_button2_overlay = 2132018387;
    public static int mat_button3 = 2132018388;
    public static int mat_card = 2132018389;
    public static int mat_text_button = 2132018390;
    public static int material_toggle_button = 2132018391;
    public static int mbanking_base_theme = 2132018392;
    /**
     * The values jump by ten here, from mbanking_base_theme at 2132018392 to 2132018402.
     */
    public static int splash_toolbar_theme = 2132018402;
    public static int stylabletoast_error = 2132018403;
    public static int stylabletoast_info = 2132018404;
    public static int stylabletoast_warning = 2132018405;
    public static int textInput = 2132018406;
    public static int textInputEditText = 2132018407;
    public static int textInputOverlay = 2132018408;
    public static int toolbar_theme = 2132018409;
    public static int typo_content_highlight = 2132018410;
    public static int typo_content_info = 2132018411;
    public static int typo_content_light = 2132018412;
    public static int typo_debitcard = 2132018413;
    /**
     * This is the largest value. From splash_toolbar_theme at 2132018402 up to here, the thirteen
     * fields are consecutive.
     */
    public static int typo_swiper_header = 2132018414;

    private R$style() {
    }
}
