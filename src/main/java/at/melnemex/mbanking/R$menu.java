/*
 * Holds the IDs of fifteen menu resources, which are passed to MenuInflater.inflate to fill an
 * options or toolbar menu from its XML.
 */
package at.melnemex.mbanking;

public final class R$menu {
    /**
     * Values run without a gap from 2131689472 to 2131689486, one per field, in declaration order.
     */
    public static int account_menu = 2131689472;
    public static int constantsymbol_menu = 2131689473;
    public static int currencyconverterchoosefavorites_menu = 2131689474;
    public static int currencyconverterfavorites_menu = 2131689475;
    public static int ebox_menu = 2131689476;
    public static int finder_menu = 2131689477;
    public static int imprint_menu = 2131689478;
    public static int login_menu = 2131689479;
    public static int menu_authorization_device_list = 2131689480;
    public static int menu_delete_push_alert = 2131689481;
    public static int menu_ebox_message_detail = 2131689482;
    public static int menu_pfm_overview = 2131689483;
    public static int qr_menu = 2131689484;
    public static int splashmenu = 2131689485;
    public static int template_selection_menu = 2131689486;

    private R$menu() {
    }
}
