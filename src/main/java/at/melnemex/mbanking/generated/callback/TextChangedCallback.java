/*
 * Receives changed text tagged with the integer id of its source.
 */
package at.melnemex.mbanking.generated.callback;

public interface TextChangedCallback {
    void onTextChanged(int sourceId , java.lang.CharSequence text);
}
