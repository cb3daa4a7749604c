/*
 * Callback pair through which a host receives a primary and a secondary action.
 */
package at.melnemex.mbanking.fragments;

public interface ActionCallbacks {
    void onPrimaryAction();

    void onSecondaryAction();
}
