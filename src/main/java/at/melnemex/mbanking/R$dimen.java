/*
 * Names each dimension resource by a static int identifier, covering margins, button sizing, card
 * and drawer measurements, splash layout and text field padding. The class is final with a private
 * constructor, so only its static fields are used. The fields are not final, so each read sees the
 * current value and none can be a switch case label.
 */
package at.melnemex.mbanking;

/**
 * Dimen resource identifiers.
 */
public final class R$dimen {
    private R$dimen() {}

    public static int activity_horizontal_margin = 2131165265;
    public static int activity_vertical_margin = 2131165266;
    public static int corner_radius = 2131165286;
    /**
     * Border stroke widths for mat_2 and mat_3 buttons are two separate identifiers, so each can
     * be sized without affecting the other.
     */
    public static int default_button_border_stroke_mat_2 = 2131165288;
    public static int default_button_border_stroke_mat_3 = 2131165289;
    public static int default_button_min_height = 2131165290;
    public static int default_button_textsize = 2131165291;
    public static int divider_height = 2131165344;
    public static int fab_margin = 2131165346;
    public static int footer_placeholder_height = 2131165351;
    /**
     * Identifiers jump after this entry, from 2131165363 to 2131165752 for mat_card_corner_radius,
     * a gap of 389 values, so no identifier can be found by counting from another.
     */
    public static int logo_marginBottom = 2131165363;
    public static int mat_card_corner_radius = 2131165752;
    public static int mat_card_elevation = 2131165753;
    /**
     * Drawer dimensions cover the account header, primary and secondary items with their icon and
     * text sizes, section text and shadow height.
     */
    public static int material_drawer_account_header_height = 2131165777;
    public static int material_drawer_account_header_title = 2131165785;
    public static int material_drawer_item_primary = 2131165795;
    public static int material_drawer_item_primary_icon_padding = 2131165798;
    public static int material_drawer_item_primary_text = 2131165800;
    public static int material_drawer_item_secondary = 2131165809;
    public static int material_drawer_item_secondary_icon = 2131165812;
    public static int material_drawer_item_secondary_text = 2131165815;
    public static int material_drawer_item_section_text = 2131165816;
    public static int material_drawer_shadow_height = 2131165822;
    public static int nav_header_height = 2131166109;
    public static int nav_header_vertical_spacing = 2131166110;
    public static int news_headline_marginLeft = 2131166111;
    public static int news_image_marginBottom = 2131166112;
    /**
     * The splash bank logo has bottom, right and top margins but no left margin entry.
     */
    public static int splash_banklogo_margin_bottom = 2131166129;
    public static int splash_banklogo_margin_right = 2131166130;
    public static int splash_banklogo_margin_top = 2131166131;
    public static int splash_news_dotsindicator_top_margin = 2131166132;
    public static int toolbar_shadow = 2131166141;
    /**
     * Text field content padding is given only for top and bottom; there is no start or end entry.
     */
    public static int txtf_default_content_padding_bottom = 2131166150;
    public static int txtf_default_content_padding_top = 2131166151;
}
