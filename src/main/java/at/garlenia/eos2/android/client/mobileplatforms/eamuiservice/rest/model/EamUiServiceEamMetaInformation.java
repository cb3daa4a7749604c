/*
 * Data model of an EAM's meta information: a creditor transaction id, plus the QR creation time
 * and the validity end as OffsetDateTime values. Each field's JSON key comes from a public name
 * constant. Fluent methods that return this and void setters write the same three fields. equals,
 * hashCode and toString cover all three, and EamUiServiceEam embeds this toString, indented,
 * inside its own.
 */
package at.garlenia.eos2.android.client.mobileplatforms.eamuiservice.rest.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.time.OffsetDateTime;
import java.util.Objects;

/**
 * EamMetaInformation
 */
public class EamUiServiceEamMetaInformation implements Serializable
{

    private static final long serialVersionUID = 1L;
    
    public static final String SERIALIZED_NAME_CREDITOR_TRANSACTION_ID = "creditorTransactionId";
    @SerializedName( SERIALIZED_NAME_CREDITOR_TRANSACTION_ID )
    private String creditorTransactionId;

    public static final String SERIALIZED_NAME_QR_CREATED = "qrCreated";
    /**
     * OffsetDateTime keeps the offset it was built or parsed with, alongside the local date and
     * time.
     */
    @SerializedName( SERIALIZED_NAME_QR_CREATED )
    private OffsetDateTime qrCreated;

    public static final String SERIALIZED_NAME_VALID_UNTIL = "validUntil";
    @SerializedName( SERIALIZED_NAME_VALID_UNTIL )
    private OffsetDateTime validUntil;


    /*
     * Methods
     */

    private String toIndentedString( Object o )
    {
        if ( o == null )
        {
            return "null";
        }
        
        // OffsetDateTime text has no line breaks, so its values print unchanged; only a string
        // containing newlines would be altered, and null prints as "null".
        return o.toString().replace( "\n", "\n    " );
    }

    /**
     * Returns this so the fluent methods chain, e.g. new
     * EamUiServiceEamMetaInformation().creditorTransactionId("t1").validUntil(time).
     */
    public EamUiServiceEamMetaInformation creditorTransactionId( String creditorTransactionId )
    {
        this.creditorTransactionId = creditorTransactionId;
        return this;
    }

    /**
     * Get creditorTransactionId
     *
     * @return creditorTransactionId
     */
    public String getCreditorTransactionId()
    {
        return creditorTransactionId;
    }

    /**
     * Get qrCreated
     *
     * @return qrCreated
     */
    public OffsetDateTime getQrCreated()
    {
        return qrCreated;
    }

    /**
     * Get validUntil
     *
     * @return validUntil
     */
    public OffsetDateTime getValidUntil()
    {
        return validUntil;
    }

    @Override
    public boolean equals( Object o )
    {
        if ( this == o )
        {
            return true;
        }
        // Compares getClass, so a subclass instance never equals a base instance, even when all
        // fields match.
        if ( o == null || getClass() != o.getClass() )
        {
            return false;
        }
        
        EamUiServiceEamMetaInformation that = (EamUiServiceEamMetaInformation) o;
        
        // OffsetDateTime.equals compares both the local date-time and the offset. So 10:00+01:00
        // and 09:00Z, the same instant, count as different here.
        return Objects.equals( this.creditorTransactionId, that.creditorTransactionId )
                && Objects.equals( this.validUntil, that.validUntil )
                && Objects.equals( this.qrCreated, that.qrCreated );
    }

    @Override
    public int hashCode()
    {
        // Hashes the same three fields as equals, so equal objects give equal hashes; changing a
        // field afterwards changes the hash.
        return Objects.hash( creditorTransactionId, validUntil, qrCreated );
    }

    public EamUiServiceEamMetaInformation qrCreated( OffsetDateTime qrCreated )
    {
        this.qrCreated = qrCreated;
        return this;
    }

    public void setCreditorTransactionId( String creditorTransactionId )
    {
        this.creditorTransactionId = creditorTransactionId;
    }

    public void setQrCreated( OffsetDateTime qrCreated )
    {
        this.qrCreated = qrCreated;
    }

    public void setValidUntil( OffsetDateTime validUntil )
    {
        this.validUntil = validUntil;
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append( "class EamUiServiceEamMetaInformation {\n" );
        sb.append( "    creditorTransactionId: " ).append( toIndentedString( creditorTransactionId ) ).append( "\n" );
        sb.append( "    validUntil: " ).append( toIndentedString( validUntil ) ).append( "\n" );
        sb.append( "    qrCreated: " ).append( toIndentedString( qrCreated ) ).append( "\n" );
        sb.append( "}" );
        return sb.toString();
    }

    public EamUiServiceEamMetaInformation validUntil( OffsetDateTime validUntil )
    {
        this.validUntil = validUntil;
        return this;
    }
}
