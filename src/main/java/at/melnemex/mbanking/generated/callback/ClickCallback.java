/*
 * Handles a click identified only by the integer id of its source.
 */
package at.melnemex.mbanking.generated.callback;

public interface ClickCallback {
    void onClick(int id);
}
