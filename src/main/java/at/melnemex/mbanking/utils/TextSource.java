package at.melnemex.mbanking.utils;

/**
 * The app's dispatcher provider as the object graph hands it out (see DefaultTextSource).
 */
public interface TextSource extends DispatcherProvider {
}
