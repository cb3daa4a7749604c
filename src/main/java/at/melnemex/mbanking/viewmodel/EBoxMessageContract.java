package at.melnemex.mbanking.viewmodel;

/**
 * The e-box message detail screen's view model, as its fragment and binding know it.
 */
public interface EBoxMessageContract {
    void delete(String messageUuid);
}
