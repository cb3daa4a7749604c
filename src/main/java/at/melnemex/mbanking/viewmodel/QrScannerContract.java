/*
 * Empty interface that declares no methods for implementers to provide.
 */
package at.melnemex.mbanking.viewmodel;

public interface QrScannerContract {
}
