package at.melnemex.mbanking;

/**
 * The data binding ids of the bindable properties, as the data binding compiler numbers them; the
 * names match BindingKeyNames.
 */
public class BR {
    public static final int _all = 0;
    public static final int accountName = 1;
    public static final int accountNumber = 2;
    public static final int accountOwner = 3;
    public static final int amountBalance = 4;
    public static final int amountColor = 5;
    public static final int availableAmount = 6;
    public static final int fragment = 7;
    public static final int icon = 8;
    public static final int lineColor = 9;
    public static final int loading = 10;
    public static final int negativeText = 11;
    public static final int positiveText = 12;
    public static final int showArrow = 13;
    public static final int showCheckmark = 14;
    public static final int showIcon = 15;
    public static final int viewModel = 16;
}
