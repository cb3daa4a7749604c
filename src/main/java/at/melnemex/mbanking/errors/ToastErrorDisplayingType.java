package at.melnemex.mbanking.errors;

/**
 * How an error toast is shown; error toasts are the only kind the error handling raises.
 */
public enum ToastErrorDisplayingType {
    ERROR
}
