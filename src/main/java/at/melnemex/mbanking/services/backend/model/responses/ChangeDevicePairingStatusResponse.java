package at.melnemex.mbanking.services.backend.model.responses;

/**
 * ChangeDevicePairingStatusResponse
 */
public class ChangeDevicePairingStatusResponse extends AbstractTransactionResponse {

}
