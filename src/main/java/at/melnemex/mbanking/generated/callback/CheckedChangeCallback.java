/*
 * Receives a checked-state change tagged with the integer id of its source.
 */
package at.melnemex.mbanking.generated.callback;

public interface CheckedChangeCallback {
    void onCheckedChanged(int sourceId , boolean isChecked);
}
