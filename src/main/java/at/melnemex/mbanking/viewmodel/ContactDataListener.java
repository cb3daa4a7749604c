/*
 * Setters a contact data form implements to receive email, phone number, agreement and marketing
 * consent.
 */
package at.melnemex.mbanking.viewmodel;

import at.melnemex.mbanking.models.ContactDataAgreement;

public interface ContactDataListener {
    void setEmailAddress(String str);

    void setPhoneNumber(String str);

    void setAgreement(ContactDataAgreement contactDataAgreement);

    void setMarketingConsent(boolean z);
}
