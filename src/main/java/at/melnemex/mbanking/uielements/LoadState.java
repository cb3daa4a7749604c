/*
 * Names three screen states: showing a list, loading, or error.
 */
package at.melnemex.mbanking.uielements;

public enum LoadState {
    LIST,
    LOADING,
    ERROR
}
