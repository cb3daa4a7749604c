package at.privatra.sdk.token;

import androidx.annotation.Nullable;

/**
 * A payment or merchant token request received over the websocket. It is kept by notification id
 * until the user approves or cancels it; code is the order code (the merchant token for a merchant
 * token request).
 */
public final class PaymentRequestData {
    public final String code;
    public final int amount;
    public final String currency;
    public final String currencySymbol;
    public final String merchantName;
    public final boolean acceptTips;
    @Nullable
    public final int[] tipHints;

    public PaymentRequestData(String code, int amount, String currency, String currencySymbol, String merchantName, boolean acceptTips, @Nullable int[] tipHints) {
        this.code = code;
        this.amount = amount;
        this.currency = currency;
        this.currencySymbol = currencySymbol;
        this.merchantName = merchantName;
        this.acceptTips = acceptTips;
        this.tipHints = tipHints;
    }
}
