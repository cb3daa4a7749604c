/*
 * Wraps a single Adviser object in an AbstractResponse subtype; the field starts null and is read
 * and replaced only through its getter and setter.
 */
package at.melnemex.mbanking.services.backend.model.responses;

import at.melnemex.mbanking.services.backend.model.Adviser;

public class AdviserResponse extends AbstractResponse {


    private Adviser adviser;

    /*
     ********************************
     * PUBLIC
     ********************************
     */


    public Adviser getAdviser() {
        return adviser;
    }

    public void setAdviser(Adviser adviser) {
        this.adviser = adviser;
    }



}
