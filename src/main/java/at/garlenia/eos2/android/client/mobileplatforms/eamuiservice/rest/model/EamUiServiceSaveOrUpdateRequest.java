/*
 * Request body for saving or updating an EAM, which CustomerResourceApi.saveOrUpdateEam sends as
 * JSON. It holds an EAM transaction id, a transaction amount and a detail text, under the keys
 * given by its public constants. Values are set by chaining the fluent methods or through the void
 * setters; equals and hashCode use all three fields, and toString prints them one per line.
 */
package at.garlenia.eos2.android.client.mobileplatforms.eamuiservice.rest.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * EamUiServiceSaveOrUpdateRequest
 */
public class EamUiServiceSaveOrUpdateRequest implements Serializable
{

    private static final long serialVersionUID = 1L;
    public static final String SERIALIZED_NAME_EAM_TRANSACTION_ID = "eamTransactionId";
    @SerializedName( SERIALIZED_NAME_EAM_TRANSACTION_ID )
    private String eamTransactionId;
    public static final String SERIALIZED_NAME_TRANSACTION_AMOUNT = "transactionAmount";
    /**
     * A boxed Double, so null leaves the amount unset rather than sending 0.0.
     */
    @SerializedName( SERIALIZED_NAME_TRANSACTION_AMOUNT )
    private Double transactionAmount;
    public static final String SERIALIZED_NAME_TRANSACTION_DETAIL_TEXT = "transactionDetailText";
    @SerializedName( SERIALIZED_NAME_TRANSACTION_DETAIL_TEXT )
    private String transactionDetailText;


    private String toIndentedString( Object o )
    {
        if ( o == null )
        {
            return "null";
        }
        // A multi-line detail text such as "a\nb" prints as "a\n    b", keeping continuation lines
        // indented under the field label.
        return o.toString().replace( "\n", "\n    " );
    }

    /**
     * Returns this so calls chain, e.g. new
     * EamUiServiceSaveOrUpdateRequest().eamTransactionId("t1").transactionAmount(5.0).
     */
    public EamUiServiceSaveOrUpdateRequest eamTransactionId( String eamTransactionId )
    {
        this.eamTransactionId = eamTransactionId;
        return this;
    }

    public String getEamTransactionId()
    {
        return eamTransactionId;
    }

    public Double getTransactionAmount()
    {
        return transactionAmount;
    }

    public String getTransactionDetailText()
    {
        return transactionDetailText;
    }

    @Override
    public boolean equals( Object o )
    {
        if ( this == o )
        {
            return true;
        }
        // Compares getClass, so a subclass instance is never equal to a base instance.
        if ( o == null || getClass() != o.getClass() )
        {
            return false;
        }
        
        EamUiServiceSaveOrUpdateRequest that = (EamUiServiceSaveOrUpdateRequest) o;
        
        // Two requests with null in the same field count as equal there. Amounts compare through
        // Double.equals, so 0.0 and -0.0 differ.
        return Objects.equals( this.eamTransactionId, that.eamTransactionId )
                && Objects.equals( this.transactionDetailText, that.transactionDetailText )
                && Objects.equals( this.transactionAmount, that.transactionAmount );
    }

    @Override
    public int hashCode()
    {
        // Uses the same three fields as equals; changing a field after the request is stored in a
        // hash-based collection leaves it under the old hash.
        return Objects.hash( eamTransactionId, transactionDetailText, transactionAmount );
    }

    public void setEamTransactionId( String eamTransactionId )
    {
        this.eamTransactionId = eamTransactionId;
    }

    /**
     * Writes the same field as the fluent transactionAmount method but returns nothing.
     */
    public void setTransactionAmount( Double transactionAmount )
    {
        this.transactionAmount = transactionAmount;
    }

    public void setTransactionDetailText( String transactionDetailText )
    {
        this.transactionDetailText = transactionDetailText;
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append( "class EamUiServiceSaveOrUpdateRequest {\n" );
        sb.append( "    eamTransactionId: " ).append( toIndentedString( eamTransactionId ) ).append( "\n" );
        sb.append( "    transactionDetailText: " ).append( toIndentedString( transactionDetailText ) ).append( "\n" );
        sb.append( "    transactionAmount: " ).append( toIndentedString( transactionAmount ) ).append( "\n" );
        sb.append( "}" );
        return sb.toString();
    }

    public EamUiServiceSaveOrUpdateRequest transactionAmount( Double transactionAmount )
    {
        this.transactionAmount = transactionAmount;
        return this;
    }

    public EamUiServiceSaveOrUpdateRequest transactionDetailText( String transactionDetailText )
    {
        this.transactionDetailText = transactionDetailText;
        return this;
    }
}
