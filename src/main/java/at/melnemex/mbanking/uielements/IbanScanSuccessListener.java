/*
 * Passes a successful text-recognition result to the IBAN scanner. One instance can serve as
 * either an ML Kit or a Huawei task listener. The source value chosen at construction decides
 * whether the result is cast to an ML Kit Text or a Huawei MLText. Its plain string then goes to
 * processRecognizedText.
 */
package at.melnemex.mbanking.uielements;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.text.Text;
import com.huawei.hms.mlsdk.text.MLText;

public final class IbanScanSuccessListener implements OnSuccessListener, com.huawei.hmf.tasks.OnSuccessListener {

    public final IbanScannerView scanner;

    // 0: ML Kit text result, otherwise Huawei ML text result
    public final int source;

    public IbanScanSuccessListener(IbanScannerView scanner, int source) {

        this.source = source;
        this.scanner = scanner;
    }

    @Override
    public final void onSuccess(Object object) {
        switch (source) {
            case 0:
                Text result = (Text) object;
                scanner.processRecognizedText(result.getText());
                break;
            default:
                MLText text = (MLText) object;
                scanner.processRecognizedText(text.getStringValue());
                break;
        }
    }
}
