/*
 * Empty abstract base type for scanner events; ScanResultEvent is one subclass.
 */
package at.melnemex.mbanking.features.qrscanner;

public abstract class CameraScannerEvent {
}
