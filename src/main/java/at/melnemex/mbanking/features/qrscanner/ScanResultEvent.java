/*
 * Scanner event that carries one Scan value in its action field.
 */
package at.melnemex.mbanking.features.qrscanner;

public final class ScanResultEvent extends CameraScannerEvent {
    public final Scan action;

    public ScanResultEvent(Scan action) {
        this.action = action;
    }
}
