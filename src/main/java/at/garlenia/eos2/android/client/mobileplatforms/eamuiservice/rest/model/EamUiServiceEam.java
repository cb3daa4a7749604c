/*
 * Data model of one EAM record: creditor details, amount, currency, detail text, callback URL, two
 * modifiable flags and nested meta information, mapped to JSON through @SerializedName. Each field
 * has a public constant holding its JSON key, and the annotation uses that constant. Values are
 * set either by chaining the fluent methods, which return this, or by the void setters; both write
 * the same fields. equals, hashCode and toString cover all ten fields, and toString nests the meta
 * information's own multi-line text.
 */
package at.garlenia.eos2.android.client.mobileplatforms.eamuiservice.rest.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class EamUiServiceEam implements Serializable
{

    /**
     * A fixed serialization version keeps Java-serialized instances readable while the field
     * layout stays compatible. The nested meta information type is also Serializable, so a whole
     * record can be serialized.
     */
    private static final long serialVersionUID = 1L;
    
    /**
     * Public so callers can refer to the JSON key without repeating the literal; changing a value
     * changes the name used on the wire.
     */
    public static final String SERIALIZED_NAME_AMOUNT = "amount";
    /**
     * A boxed Double, so null means the amount is absent, which differs from 0.0.
     */
    @SerializedName( SERIALIZED_NAME_AMOUNT )
    private Double amount;

    public static final String SERIALIZED_NAME_AMOUNT_MODIFIABLE = "amountModifiable";
    /**
     * A boxed Boolean, so null (not sent) differs from false.
     */
    @SerializedName( SERIALIZED_NAME_AMOUNT_MODIFIABLE )
    private Boolean amountModifiable;

    public static final String SERIALIZED_NAME_CALL_BACK_URL = "callBackUrl";
    @SerializedName( SERIALIZED_NAME_CALL_BACK_URL )
    private String callBackUrl;

    public static final String SERIALIZED_NAME_CREDITOR_ACCOUNT = "creditorAccount";
    @SerializedName( SERIALIZED_NAME_CREDITOR_ACCOUNT )
    private String creditorAccount;

    public static final String SERIALIZED_NAME_CREDITOR_BIC = "creditorBic";
    @SerializedName( SERIALIZED_NAME_CREDITOR_BIC )
    private String creditorBic;

    public static final String SERIALIZED_NAME_CREDITOR_NAME = "creditorName";
    @SerializedName( SERIALIZED_NAME_CREDITOR_NAME )
    private String creditorName;

    public static final String SERIALIZED_NAME_CURRENCY = "currency";
    @SerializedName( SERIALIZED_NAME_CURRENCY )
    private String currency;

    public static final String SERIALIZED_NAME_DETAIL = "detail";
    @SerializedName( SERIALIZED_NAME_DETAIL )
    private String detail;

    public static final String SERIALIZED_NAME_DETAIL_MODIFIABLE = "detailModifiable";
    @SerializedName( SERIALIZED_NAME_DETAIL_MODIFIABLE )
    private Boolean detailModifiable;

    public static final String SERIALIZED_NAME_EAM_META_INFORMATION = "eamMetaInformation";
    @SerializedName( SERIALIZED_NAME_EAM_META_INFORMATION )
    private EamUiServiceEamMetaInformation eamMetaInformation;

    
    /*
     * Methods
     */

    private String toIndentedString( Object o )
    {
        // Indents every line after the first by four spaces, so a nested object's multi-line
        // toString lines up inside this object's block. Null becomes the text "null" instead of
        // throwing.
        if ( o == null )
        {
            return "null";
        }
        
        // For "a\nb" the result is "a\n    b". The first line gets no prefix because the caller
        // has already written the label in front of it.
        return o.toString().replace( "\n", "\n    " );
    }

    /**
     * Fluent form of setAmount that returns this so calls chain, e.g. new
     * EamUiServiceEam().amount(12.5).currency("EUR").creditorName("x").
     */
    public EamUiServiceEam amount( Double amount )
    {
        this.amount = amount;
        return this;
    }

    public EamUiServiceEam amountModifiable( Boolean amountModifiable )
    {
        this.amountModifiable = amountModifiable;
        return this;
    }

    public EamUiServiceEam callBackUrl( String callBackUrl )
    {
        this.callBackUrl = callBackUrl;
        return this;
    }

    public EamUiServiceEam creditorAccount( String creditorAccount )
    {
        this.creditorAccount = creditorAccount;
        return this;
    }

    public EamUiServiceEam creditorBic( String creditorBic )
    {
        this.creditorBic = creditorBic;
        return this;
    }

    public EamUiServiceEam creditorName( String creditorName )
    {
        this.creditorName = creditorName;
        return this;
    }

    public EamUiServiceEam currency( String currency )
    {
        this.currency = currency;
        return this;
    }

    public EamUiServiceEam detail( String detail )
    {
        this.detail = detail;
        return this;
    }

    public EamUiServiceEam detailModifiable( Boolean detailModifiable )
    {
        this.detailModifiable = detailModifiable;
        return this;
    }

    /**
     * Stores the passed reference without copying it. Later changes to that meta information
     * object therefore show up in this record, including its equals and hashCode.
     */
    public EamUiServiceEam eamMetaInformation( EamUiServiceEamMetaInformation eamMetaInformation )
    {
        this.eamMetaInformation = eamMetaInformation;
        return this;
    }

    public Double getAmount()
    {
        return amount;
    }

    public Boolean getAmountModifiable()
    {
        return amountModifiable;
    }

    public String getCallBackUrl()
    {
        return callBackUrl;
    }

    public String getCreditorAccount()
    {
        return creditorAccount;
    }

    public String getCreditorBic()
    {
        return creditorBic;
    }

    public String getCreditorName()
    {
        return creditorName;
    }

    public String getCurrency()
    {
        return currency;
    }

    public String getDetail()
    {
        return detail;
    }

    public Boolean getDetailModifiable()
    {
        return detailModifiable;
    }

    /**
     * Returns the eam meta information
     *
     * @return eamMetaInformation
     */
    public EamUiServiceEamMetaInformation getEamMetaInformation()
    {
        return eamMetaInformation;
    }

    @Override
    public boolean equals( Object o )
    {
        if ( this == o )
        {
            return true;
        }
        // Compares getClass, so an instance of a subclass never equals a base instance, even when
        // all fields match.
        if ( o == null || getClass() != o.getClass() )
        {
            return false;
        }
        EamUiServiceEam that = (EamUiServiceEam) o;
        // Objects.equals counts two null fields as equal. For amount it delegates to
        // Double.equals, so 0.0 and -0.0 differ while NaN equals NaN.
        return Objects.equals( this.eamMetaInformation, that.eamMetaInformation )
                && Objects.equals( this.creditorBic, that.creditorBic )
                && Objects.equals( this.creditorName, that.creditorName )
                && Objects.equals( this.creditorAccount, that.creditorAccount )
                && Objects.equals( this.currency, that.currency )
                && Objects.equals( this.amount, that.amount )
                && Objects.equals( this.detail, that.detail )
                && Objects.equals( this.callBackUrl, that.callBackUrl )
                && Objects.equals( this.detailModifiable, that.detailModifiable )
                && Objects.equals( this.amountModifiable, that.amountModifiable );
    }

    @Override
    public int hashCode()
    {
        // Hashes the same ten fields that equals compares, so equal records get equal hashes. The
        // fields are mutable, so a record changed after being put into a hash-based set or used as
        // a map key stays filed under its old hash.
        return Objects.hash( eamMetaInformation, creditorBic, creditorName, creditorAccount, currency, amount, detail, callBackUrl, detailModifiable, amountModifiable );
    }

    /**
     * Writes the same field as the fluent amount method but returns nothing.
     */
    public void setAmount( Double amount )
    {
        this.amount = amount;
    }

    public void setAmountModifiable( Boolean amountModifiable )
    {
        this.amountModifiable = amountModifiable;
    }

    public void setCallBackUrl( String callBackUrl )
    {
        this.callBackUrl = callBackUrl;
    }

    public void setCreditorAccount( String creditorAccount )
    {
        this.creditorAccount = creditorAccount;
    }

    public void setCreditorBic( String creditorBic )
    {
        this.creditorBic = creditorBic;
    }

    public void setCreditorName( String creditorName )
    {
        this.creditorName = creditorName;
    }

    public void setCurrency( String currency )
    {
        this.currency = currency;
    }

    public void setDetail( String detail )
    {
        this.detail = detail;
    }

    public void setDetailModifiable( Boolean detailModifiable )
    {
        this.detailModifiable = detailModifiable;
    }

    public void setEamMetaInformation( EamUiServiceEamMetaInformation eamMetaInformation )
    {
        this.eamMetaInformation = eamMetaInformation;
    }

    @Override
    public String toString()
    {
        // The fields print in the same order that equals and hashCode use, not in declaration
        // order.
        StringBuilder sb = new StringBuilder();
        sb.append( "class EamUiServiceEam {\n" );
        // The meta information's lines come back indented. Its field lines end up eight spaces in
        // and its closing brace four spaces in.
        sb.append( "    eamMetaInformation: " ).append( toIndentedString( eamMetaInformation ) ).append( "\n" );
        sb.append( "    creditorBic: " ).append( toIndentedString( creditorBic ) ).append( "\n" );
        sb.append( "    creditorName: " ).append( toIndentedString( creditorName ) ).append( "\n" );
        sb.append( "    creditorAccount: " ).append( toIndentedString( creditorAccount ) ).append( "\n" );
        sb.append( "    currency: " ).append( toIndentedString( currency ) ).append( "\n" );
        // Printed through Double.toString, so 12.5 shows as "12.5" and 10000000.0 as "1.0E7".
        sb.append( "    amount: " ).append( toIndentedString( amount ) ).append( "\n" );
        sb.append( "    detail: " ).append( toIndentedString( detail ) ).append( "\n" );
        sb.append( "    callBackUrl: " ).append( toIndentedString( callBackUrl ) ).append( "\n" );
        sb.append( "    detailModifiable: " ).append( toIndentedString( detailModifiable ) ).append( "\n" );
        sb.append( "    amountModifiable: " ).append( toIndentedString( amountModifiable ) ).append( "\n" );
        sb.append( "}" );
        return sb.toString();
    }
}
