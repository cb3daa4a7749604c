package at.privatra.sdk.bluetooth

/**
 * The steps of a vending machine session, from connecting to a dropped product. The names are
 * written to parcels, so they must stay as they are.
 */
enum class BCVendingMachineState {
    NOT_CONNECTED,
    TRYING_TO_CONNECT,
    CONNECTED,
    SESSION_STARTED,
    APP_PRODUCT_SELECTION,
    PRODUCT_SELECTED,
    APP_PRODUCT_SELECTED,
    PAYMENT_DONE,
    VENDING_COMPLETE,
    NOT_CONNECTED_DUE_TO_ERROR
}
