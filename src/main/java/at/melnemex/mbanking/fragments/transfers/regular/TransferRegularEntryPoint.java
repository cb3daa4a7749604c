package at.melnemex.mbanking.fragments.transfers.regular;

/**
 * Entry point through which ConstantSymbolFragment receives its session service.
 */
public interface TransferRegularEntryPoint {
}
