package at.melnemex.mbanking.services.disposer;

/**
 * Declares no methods. It exists as an injection type, such as for the REST client factory.
 */
public interface DisposerService {
}
