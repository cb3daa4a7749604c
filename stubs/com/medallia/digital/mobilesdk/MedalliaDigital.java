// Stand-in for the Medallia Digital SDK (Medallia's own repository, not on Maven Central). No
// feedback form can be shown here: showForm reports an error to the callback.
package com.medallia.digital.mobilesdk;

public class MedalliaDigital {

    public static void showForm(String formId, MDResultCallback callback) {
        if (callback != null) {
            callback.onError(new MDExternalError("Medallia SDK is not available, form " + formId + " not shown"));
        }
    }
}
